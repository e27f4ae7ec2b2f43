// Minecraft stand-in. Reads assets/NAMESPACE/PATH from the first pack that has it.
package net.minecraft.server.packs.resources;
import java.io.*;
import java.nio.file.*;
public record ResourceManager(java.util.List<net.minecraft.server.packs.repository.Pack> packs) {
    public BufferedReader m_215597_(net.minecraft.resources.ResourceLocation id) throws IOException {
        for (var pack : packs) {
            Path file = pack.root().resolve("assets/" + id.m_135827_() + "/" + id.m_135815_());
            if (Files.isRegularFile(file)) return Files.newBufferedReader(file);
        }
        throw new FileNotFoundException(id.toString());
    }
}
