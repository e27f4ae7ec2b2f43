// Minecraft stand-in.
package net.minecraft.client.renderer.blockentity;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
public interface BlockEntityRenderer<T> {
    void m_6922_(T entity, float tick, PoseStack poses, MultiBufferSource buffers, int light, int overlay);
}
