// Minecraft stand-in. Records x, y, z, u, v, overlay and light of each vertex.
package com.mojang.blaze3d.vertex;
import org.joml.*;
public class VertexConsumer {
    public final java.util.List<float[]> vertices = new java.util.ArrayList<>();
    private float[] last;
    public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
        var p = pose.transformPosition(x, y, z, new Vector3f());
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
