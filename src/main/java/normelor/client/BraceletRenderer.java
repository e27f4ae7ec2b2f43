package normelor.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.*;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.item.*;

public final class BraceletRenderer extends BlockEntityWithoutLevelRenderer {
    public static final ResourceManagerReloadListener RELOAD = NodeDeviceModels.reload("bracelet");

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack poses,
            MultiBufferSource buffers, int light, int overlay) {
        NodeDeviceModels.draw("bracelet", "", poses, buffers, light, overlay);
    }
}
