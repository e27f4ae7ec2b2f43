// Forge stand-in.
package net.minecraftforge.client.event;
import java.util.*;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
public class EntityRenderersEvent {
    public static class RegisterRenderers {
        public final Map<Object, EntityRendererProvider> entities = new HashMap<>();
        public final Map<Object, BlockEntityRendererProvider> blockEntities = new HashMap<>();
        public void registerEntityRenderer(Object type, EntityRendererProvider provider) { entities.put(type, provider); }
        public void registerBlockEntityRenderer(Object type, BlockEntityRendererProvider provider) { blockEntities.put(type, provider); }
    }
}
