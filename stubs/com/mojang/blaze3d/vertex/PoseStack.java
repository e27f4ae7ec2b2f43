// Minecraft stand-in
package com.mojang.blaze3d.vertex;
import org.joml.*;
public class PoseStack {
    private final java.util.ArrayDeque<Pose> poses = new java.util.ArrayDeque<>(java.util.List.of(new Pose(new Matrix4f(), new Matrix3f())));
    public void m_85836_() { poses.add(new Pose(new Matrix4f(pose()), new Matrix3f(m_85850_().m_252943_()))); }
    public void m_85837_(double x, double y, double z) { pose().translate((float) x, (float) y, (float) z); }
    public void m_252781_(Quaternionf rotation) { pose().rotate(rotation); m_85850_().m_252943_().rotate(rotation); }
    /**
     * Scales only the pose matrix, whereas Minecraft's PoseStack also rescales the normal matrix.
     */
    public void m_85841_(float x, float y, float z) { pose().scale(x, y, z); }
    public void m_85849_() { poses.removeLast(); }
    public Pose m_85850_() { return poses.getLast(); }
    private Matrix4f pose() { return m_85850_().m_252922_(); }
    public record Pose(Matrix4f m_252922_, Matrix3f m_252943_) {}
}
