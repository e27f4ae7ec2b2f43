// Minecraft stand-in. Records what it draws.
package net.minecraft.client.renderer.entity;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.item.*;
import org.joml.Matrix4f;
public class ItemRenderer {
    public final java.util.List<Drawn> drawn = new java.util.ArrayList<>();
    public record Drawn(ItemStack stack, Matrix4f pose, int seed) {}
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poses,
            net.minecraft.client.renderer.MultiBufferSource buffers, net.minecraft.world.level.Level level, int seed) {
        drawn.add(new Drawn(stack, new Matrix4f(poses.m_85850_().m_252922_()), seed));
        var custom = stack.m_41720_().renderProperties;
        // Only items with a custom renderer draw anything here, whereas Minecraft also draws baked
        // models.
        if (custom != null) custom.getCustomRenderer().m_108829_(stack, context, poses, buffers, light, overlay);
    }
}
