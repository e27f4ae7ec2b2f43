/*
 * Turns a legacy jar into a resource pack directory. definitions loads a bundled JSON map from
 * pack paths to archive paths, plus language key renames. read loads the whole jar into memory
 * under size and entry limits and keeps the mapped files, their .mcmeta siblings and two .lang
 * files. It then converts the .lang files to JSON language files and adds a generated pack.mcmeta.
 * cache writes the resulting file map to a directory keyed by the archive's SHA-256, and read
 * itself writes nothing to disk.
 */
package normelor.resources;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Reads legacy assets from a jar archive and converts them into a modern resource pack layout. */
public final class LegacyAssets {
    /**
     * Caps the jar's own size at 128 MiB. MAX_ENTRY caps each unpacked entry at 16 MiB, and
     * sixteen times that (256 MiB) caps all unpacked data.
     */
    public static final int MAX_ARCHIVE = 128 * 1024 * 1024;
    public static final int MAX_ENTRY = 16 * 1024 * 1024;

    /**
     * mapping maps output pack paths to paths inside the archive. languageKeys maps new language
     * keys to the legacy keys whose text they copy.
     */
    public record Definitions(String referenceHash,
                              Map<String, String> mapping,
                              Map<String, String> languageKeys) {
    }

    /**
     * hash is the SHA-256 of the whole archive, and files maps pack paths to their bytes.
     */
    public record Loaded(Path source, String hash, Map<String, byte[]> files) {
    }

    /**
     * The JSON must hold an object "mapping", an object "language_keys" and a string "sha256".
     * Every mapping key and value is checked with safe, and a single bad path rejects the whole
     * file.
     */
    public static Definitions definitions() throws IOException {
        try (InputStream input = LegacyAssets.class
                .getResourceAsStream("/normelor/resource-map.json")) {
            if (input == null) throw new IOException("Missing resource mapping");
            JsonObject object = JsonParser.parseReader(new InputStreamReader(input,
                    StandardCharsets.UTF_8)).getAsJsonObject();
            var mapping = new TreeMap<String, String>();
            object.getAsJsonObject("mapping").entrySet()
                    .forEach(entry -> mapping.put(entry.getKey(),
                            entry.getValue().getAsString()));
            for (var entry : mapping.entrySet()) {
                if (!safe(entry.getKey()) || !safe(entry.getValue()))
                    throw new IOException("Invalid resource mapping: " + entry);
            }
            var keys = new TreeMap<String, String>();
            object.getAsJsonObject("language_keys").entrySet()
                    .forEach(entry -> keys.put(entry.getKey(), entry.getValue().getAsString()));
            return new Definitions(object.get("sha256").getAsString(),
                    Map.copyOf(mapping), Collections.unmodifiableMap(keys));
        }
    }

    /**
     * Accepts only slash-separated paths under assets/thaumicbases/ with no backslash, no colon,
     * and no empty, "." or ".." segment. The −1 limit keeps trailing empty segments, so
     * "assets/thaumicbases/a/" is rejected, as are ".../../x" and "...//x".
     */
    private static boolean safe(String value) {
        return value.startsWith("assets/thaumicbases/") && !value.contains("\\")
                && !value.contains(":") && Arrays.stream(value.split("/", -1)).noneMatch(
                        segment -> segment.isEmpty() || segment.equals(".")
                                || segment.equals(".."));
    }

    public static Loaded read(Path archive, Definitions definitions) throws IOException {
        byte[] bytes;
        try (InputStream input = Files.newInputStream(archive)) {
            // Reading one byte past the limit tells an archive of exactly 128 MiB apart from a
            // larger one without reading all of a huge file.
            bytes = input.readNBytes(MAX_ARCHIVE + 1);
        }
        if (bytes.length > MAX_ARCHIVE) throw new IOException("Archive exceeds 128 MiB");
        // The kept names are every mapped source path, a .mcmeta beside each mapped .png, and the
        // two language files.
        var wanted = new HashSet<>(definitions.mapping().values());
        definitions.mapping().values().stream().filter(path -> path.endsWith(".png"))
                .forEach(path -> wanted.add(path + ".mcmeta"));
        wanted.add("assets/thaumicbases/lang/en_US.lang");
        wanted.add("assets/thaumicbases/lang/zh_CN.lang");
        var found = new HashMap<String, byte[]>(); int entries = 0; long total = 0;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                // Every entry counts toward all three limits, wanted or not, because each one is
                // read before its name is checked.
                if (++entries > 10_000) throw new IOException("Too many archive entries");
                byte[] data = zip.readNBytes(MAX_ENTRY + 1); total += data.length;
                if (data.length > MAX_ENTRY || total > MAX_ENTRY * 16L)
                    throw new IOException("Unpacked data limit exceeded");
                // A wanted name that is a directory, or that appears twice, fails the whole
                // archive instead of one copy being picked.
                if (wanted.contains(entry.getName()) && (entry.isDirectory()
                        || found.putIfAbsent(entry.getName(), data) != null))
                    throw new IOException("Duplicate/invalid entry " + entry.getName());
            }
        }
        var output = new TreeMap<String, byte[]>();
        // Each mapped source must be present. A .mcmeta is copied only when the output path ends
        // in .png and the archive holds one beside the source.
        for (var entry : definitions.mapping().entrySet()) {
            byte[] data = found.get(entry.getValue());
            if (data == null) throw new IOException("Missing " + entry.getValue());
            output.put(entry.getKey(), data);
            byte[] metadata = found.get(entry.getValue() + ".mcmeta");
            if (entry.getKey().endsWith(".png") && metadata != null)
                output.put(entry.getKey() + ".mcmeta", metadata);
        }
        // English is required and Chinese is optional. Output names are lower-cased, so en_US
        // becomes en_us.json.
        for (String locale : List.of("en_US", "zh_CN")) {
            byte[] lang = found.get("assets/thaumicbases/lang/" + locale + ".lang");
            if (lang == null) { if (locale.equals("en_US")) throw new IOException("Missing English language data"); continue; }
            var values = new TreeMap<String, String>();
            new String(lang, StandardCharsets.UTF_8).lines().forEach(line -> {
                // Keeps lines that have "=" after at least one character and don't start with "#".
                // For example, "tc.x = Hello" gives key "tc.x" and value "Hello", and a later
                // duplicate key overwrites an earlier one.
                int separator = line.indexOf('=');
                if (separator > 0 && !line.startsWith("#"))
                    values.put(line.substring(0, separator).strip(), line.substring(separator + 1).strip());
            });
            // The JSON gets every legacy key, then the renamed keys whose source exists, then the
            // item group title, and each later addition overrides an equal key.
            var json = new JsonObject(); values.forEach(json::addProperty);
            definitions.languageKeys().forEach((key, source) -> {
                if (values.containsKey(source)) json.addProperty(key, values.get(source));
            });
            json.addProperty("itemGroup.thaumicbases",
                    values.getOrDefault("tc.research_category.THAUMICBASES", "Thaumic Bases"));
            output.put("assets/thaumicbases/lang/" + locale.toLowerCase(Locale.ROOT) + ".json",
                    new Gson().toJson(json).getBytes(StandardCharsets.UTF_8));
        }
        output.put("pack.mcmeta", ("{\"pack\":{\"pack_format\":15,"
                + "\"description\":\"Thaumic Bases local original assets\"}}")
                .getBytes(StandardCharsets.UTF_8));
        // The hash covers the raw jar bytes, so the same jar always maps to the same cache
        // directory.
        return new Loaded(archive.toAbsolutePath(), hash(bytes), Collections.unmodifiableMap(output));
    }

    /**
     * Creates the directory if it is missing and returns regular files ending in .jar in any case,
     * skipping symbolic links, sorted by path to give a fixed order in which to try them.
     */
    public static List<Path> candidates(Path directory) throws IOException {
        Files.createDirectories(directory);
        try (var files = Files.list(directory)) {
            return files.filter(path -> Files.isRegularFile(path, LinkOption.NOFOLLOW_LINKS))
                    .filter(path -> path.getFileName().toString().toLowerCase(Locale.ROOT)
                            .endsWith(".jar")).sorted().toList();
        }
    }

    /** Writes the loaded files into a cache directory named by the archive hash, rewriting only changed files. */
    public static Path cache(Path game, Loaded loaded) throws IOException {
        // The root is .thaumcraft-cache/thaumicbases-<hash> under the game directory. Files from
        // earlier runs that are no longer in loaded stay in place.
        Path root = game.resolve(".thaumcraft-cache").resolve("thaumicbases-" + loaded.hash());
        for (var entry : loaded.files().entrySet()) {
            Path output = root.resolve(entry.getKey());
            Files.createDirectories(output.getParent());
            if (Files.isRegularFile(output) && Arrays.equals(Files.readAllBytes(output), entry.getValue()))
                continue;
            // The bytes are written to a temporary file in the same directory and then moved over
            // the target, so the target is only ever replaced by a fully written file. The finally
            // block removes the temporary file if the write or the move fails.
            Path temporary = Files.createTempFile(output.getParent(), "tb-", ".tmp");
            try { Files.write(temporary, entry.getValue());
                Files.move(temporary, output, StandardCopyOption.REPLACE_EXISTING);
            } finally { Files.deleteIfExists(temporary); }
        }
        return root;
    }

    public static String hash(byte[] bytes) {
        // Returns 64 lowercase hex digits. Every Java platform must support SHA-256, so the
        // checked exception is treated as impossible.
        try { return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes)); }
        catch (NoSuchAlgorithmException impossible) { throw new AssertionError(impossible); }
    }

    private LegacyAssets() {
    }
}
