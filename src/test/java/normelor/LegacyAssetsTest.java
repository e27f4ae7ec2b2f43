package normelor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.zip.*;
import net.minecraft.server.packs.PackType;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.fml.loading.FMLPaths;
import normelor.client.ClientModels;
import normelor.resources.LegacyAssets;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LegacyAssetsTest {
    @TempDir Path game;

    static Map<String, String> original() throws IOException {
        var files = new TreeMap<String, String>();
        LegacyAssets.definitions().mapping().values().forEach(name -> files.put(name, name));
        files.put("assets/thaumicbases/textures/gui/revolver.png.mcmeta", "{}");
        files.put("assets/thaumicbases/lang/en_US.lang", "tile.thaumicbases.overchanter.name=Overchanter\n"
                + "tc.research_category.THAUMICBASES=Bases");
        files.put("assets/thaumicbases/lang/zh_CN.lang", "");
        return files;
    }

    static byte[] zip(Map<String, String> files) throws IOException {
        var bytes = new ByteArrayOutputStream();
        try (var zip = new ZipOutputStream(bytes)) {
            for (var file : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(file.getKey()));
                zip.write(file.getValue().getBytes(StandardCharsets.UTF_8));
            }
        }
        return bytes.toByteArray();
    }

    @Test
    void packFinderAddsTheFirstJarThatReads() throws IOException {
        Path originals = Files.createDirectories(game.resolve("thaumcraft-originals"));
        Files.writeString(originals.resolve("a.jar"), "broken");
        Files.write(originals.resolve("b.jar"), zip(original()));
        FMLPaths.GAMEDIR.path = game;
        var server = new AddPackFindersEvent(PackType.SERVER_DATA);
        ClientModels.packs(server);
        assertEquals(List.of(), server.packs);
        var client = new AddPackFindersEvent(PackType.CLIENT_RESOURCES);
        ClientModels.packs(client);
        Path root = client.packs.get(0).root().resolve("assets/thaumicbases");
        assertEquals(1, client.packs.size());
        assertTrue(root.startsWith(game.resolve(".thaumcraft-cache")) && client.packs.get(0).required());
        assertEquals("assets/thaumicbases/models/revolver.obj", Files.readString(root.resolve("models/revolver.obj")));
        assertEquals("{}", Files.readString(root.resolve("textures/gui/revolver.png.mcmeta")));
        String english = Files.readString(root.resolve("lang/en_us.json"));
        assertTrue(english.contains("\"block.thaumicbases.overchanter\":\"Overchanter\""));
        assertTrue(english.contains("\"itemGroup.thaumicbases\":\"Bases\""));
        assertTrue(Files.readString(root.resolve("lang/zh_cn.json")).contains("\"itemGroup.thaumicbases\":\"Thaumic Bases\""));
        assertTrue(Files.exists(root.resolve("../../pack.mcmeta")));
    }

    @Test
    void readRefusesIncompleteOrAmbiguousJars() throws IOException {
        Path jar = game.resolve("original.jar");
        var noEnglish = original();
        noEnglish.remove("assets/thaumicbases/lang/en_US.lang");
        var missing = original();
        missing.remove("assets/thaumicbases/models/bracelet.obj");
        var twice = original();
        twice.put("assets/thaumicbases/lang/en_US.lanX", "");
        for (var files : List.of(noEnglish, missing, twice)) {
            // Renaming in place gives a second entry of a wanted name, which ZipOutputStream refuses.
            Files.write(jar, new String(zip(files), StandardCharsets.ISO_8859_1).replace("lanX", "lang")
                    .getBytes(StandardCharsets.ISO_8859_1));
            assertThrows(IOException.class, () -> LegacyAssets.read(jar, LegacyAssets.definitions()));
        }
    }

    @Test
    void candidatesAreJarFilesAndCacheRewritesOnlyChangedFiles() throws IOException {
        Path originals = Files.createDirectories(game.resolve("originals"));
        Files.createDirectory(originals.resolve("folder.jar"));
        Files.writeString(originals.resolve("b.JAR"), "");
        Files.createSymbolicLink(originals.resolve("a.jar"), originals.resolve("b.JAR"));
        assertEquals(List.of(originals.resolve("b.JAR")), LegacyAssets.candidates(originals));
        var loaded = new LegacyAssets.Loaded(game, "h", Map.of("a", new byte[] {1}, "b", new byte[] {2}));
        Path root = LegacyAssets.cache(game, loaded);
        Files.setLastModifiedTime(root.resolve("a"), FileTime.fromMillis(0));
        Files.write(root.resolve("b"), new byte[] {3});
        LegacyAssets.cache(game, loaded);
        assertEquals(0, Files.getLastModifiedTime(root.resolve("a")).toMillis());
        assertArrayEquals(new byte[] {2}, Files.readAllBytes(root.resolve("b")));
    }
}
