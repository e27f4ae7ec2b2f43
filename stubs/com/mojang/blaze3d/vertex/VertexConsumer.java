// Minecraft stand-in. Records each vertex: x, y, z, u, v, overlay, light.
package com.mojang.blaze3d.vertex;
import java.util.*;
import org.joml.*;
public class VertexConsumer {
    public final List<float[]> vertices = new ArrayList<>();
    private float[] last;
    public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
        var p = pose.transformPosition(new Vector3f(x, y, z));
        vertices.add(last = new float[] {p.x, p.y, p.z, 0, 0, 0, 0});
        return this;
    }
    public VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }
    public VertexConsumer m_7421_(float u, float v) { last[3] = u; last[4] = v; return this; }
    public VertexConsumer m_86008_(int overlay) { last[5] = overlay; return this; }
    public VertexConsumer m_85969_(int light) { last[6] = light; return this; }
    public VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) { return this; }
    public void m_5752_() {}
}
