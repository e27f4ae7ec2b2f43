// Minecraft stand-in. Reads assets/<namespace>/<path> from the packs' folders, the first pack that has it.
package net.minecraft.server.packs.resources;
import java.io.*;
import java.nio.file.*;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.repository.Pack;
public class ResourceManager {
    private final List<Pack> packs;
    public ResourceManager(List<Pack> packs) { this.packs = packs; }
    public BufferedReader m_215597_(ResourceLocation id) throws IOException {
        for (Pack pack : packs) {
            Path file = pack.root().resolve("assets/" + id.m_135827_() + "/" + id.m_135815_());
            if (Files.isRegularFile(file)) return Files.newBufferedReader(file);
        }
        throw new FileNotFoundException(id.toString());
    }
}
