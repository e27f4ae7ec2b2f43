// Minecraft stand-in
package net.minecraft.client.renderer.blockentity;
public interface BlockEntityRenderer<T> {
    void m_6922_(T entity, float tick, com.mojang.blaze3d.vertex.PoseStack poses, net.minecraft.client.renderer.MultiBufferSource buffers, int light, int overlay);
}
