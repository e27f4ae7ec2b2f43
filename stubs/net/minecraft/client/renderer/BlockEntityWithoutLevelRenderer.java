// Minecraft stand-in
package net.minecraft.client.renderer;
import net.minecraft.world.item.*;
public class BlockEntityWithoutLevelRenderer {
    /**
     * Draws nothing; Minecraft renders.
     */
    public void m_108829_(ItemStack stack, ItemDisplayContext context, com.mojang.blaze3d.vertex.PoseStack poses, MultiBufferSource buffers, int light, int overlay) {}
}
