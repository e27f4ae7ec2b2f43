// Minecraft stand-in. A pack is a folder.
package net.minecraft.server.packs.repository;
public record Pack(String id, boolean required, java.nio.file.Path root) {}
