package normelor.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.IOException;
import java.util.*;

import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.*;

import org.joml.Vector3f;

/** Wavefront OBJ models in thaumicbases:models/, read again on every resource reload. */
public final class NodeDeviceModels {
    // Model, then part ("" outside any part), then quads of x, y, z, u, v corners.
    private static final Map<String, Map<String, List<float[][]>>> MODELS = new HashMap<>();

    public static final ResourceManagerReloadListener RELOAD =
            reload("node_manipulator", "node_linker");

    static ResourceManagerReloadListener reload(String... names) {
        return manager -> {
            for (String name : names) {
                MODELS.put(name, read(manager, name));
            }
        };
    }

    private static Map<String, List<float[][]>> read(ResourceManager manager, String name) {
        var parts = new HashMap<String, List<float[][]>>();
        var positions = new ArrayList<float[]>();
        var uvs = new ArrayList<float[]>();
        String part = "";
        try (var reader = manager.m_215597_(
                new ResourceLocation("thaumicbases", "models/" + name + ".obj"))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                String[] words = line.trim().split("\\s+");
                switch (words[0]) {
                    case "v", "vt" -> (words[0].equals("v") ? positions : uvs).add(new float[] {
                            Float.parseFloat(words[1]), Float.parseFloat(words[2]),
                            words.length > 3 ? Float.parseFloat(words[3]) : 0});
                    case "g", "o" -> part = words.length > 1 ? words[1] : "";
                    case "f" -> {
                        // A triangle repeats its last corner; OBJ counts v from the bottom.
                        var quad = new float[4][];
                        for (int i = 0; i < 4; i++) {
                            String[] index = words[Math.min(i + 1, words.length - 1)].split("/");
                            float[] p = positions.get(Integer.parseInt(index[0]) - 1);
                            float[] uv = index.length > 1 && !index[1].isEmpty()
                                    ? uvs.get(Integer.parseInt(index[1]) - 1) : new float[2];
                            quad[i] = new float[] {p[0], p[1], p[2], uv[0], 1 - uv[1]};
                        }
                        parts.computeIfAbsent(part, key -> new ArrayList<>()).add(quad);
                    }
                    default -> {
                    }
                }
            }
        } catch (IOException missing) {
            return Map.of();
        }
        return parts;
    }

    public static void render(boolean manipulator, String mode, PoseStack poses,
            MultiBufferSource buffers, int light, int overlay) {
        draw(manipulator ? "node_manipulator" : "node_linker", manipulator ? mode : "", poses,
                buffers, light, overlay);
    }

    /** Draws the faces outside any part and those of the part, with the model's texture. */
    static void draw(String name, String part, PoseStack poses, MultiBufferSource buffers,
            int light, int overlay) {
        var buffer = buffers.m_6299_(RenderType.m_110452_(
                new ResourceLocation("thaumicbases", "textures/models/" + name + ".png")));
        var pose = poses.m_85850_();
        var model = MODELS.getOrDefault(name, Map.of());
        var quads = new ArrayList<>(model.getOrDefault("", List.of()));
        if (!part.isEmpty()) {
            quads.addAll(model.getOrDefault(part, List.of()));
        }
        for (float[][] quad : quads) {
            var origin = new Vector3f(quad[0]);
            var normal = new Vector3f(quad[1]).sub(origin)
                    .cross(new Vector3f(quad[2]).sub(origin)).normalize();
            for (float[] v : quad) {
                buffer.m_252986_(pose.m_252922_(), v[0], v[1], v[2]).m_6122_(255, 255, 255, 255)
                        .m_7421_(v[3], v[4]).m_86008_(overlay).m_85969_(light)
                        .m_252939_(pose.m_252943_(), normal.x, normal.y, normal.z).m_5752_();
            }
        }
    }

    private NodeDeviceModels() {
    }
}
