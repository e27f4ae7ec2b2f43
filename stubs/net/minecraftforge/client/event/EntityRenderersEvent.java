// Forge stand-in
package net.minecraftforge.client.event;
import java.util.*;
import java.util.function.Function;
public class EntityRenderersEvent {
    public static class RegisterRenderers {
        public final Map<Object, Function<Object, ?>> entities = new HashMap<>(), blockEntities = new HashMap<>();
        public void registerEntityRenderer(Object type, Function<Object, ?> provider) { entities.put(type, provider); }
        public void registerBlockEntityRenderer(Object type, Function<Object, ?> provider) { blockEntities.put(type, provider); }
    }
}
