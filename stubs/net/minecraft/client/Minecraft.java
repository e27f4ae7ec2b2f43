// Minecraft stand-in.
package net.minecraft.client;
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final net.minecraft.client.renderer.entity.ItemRenderer itemRenderer = new net.minecraft.client.renderer.entity.ItemRenderer();
    public static Minecraft m_91087_() { return INSTANCE; }
    public net.minecraft.client.renderer.entity.ItemRenderer m_91291_() { return itemRenderer; }
}
