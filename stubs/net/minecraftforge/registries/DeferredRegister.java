// Forge stand-in. Registering on the bus creates the entries, in order, into the registry.
package net.minecraftforge.registries;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
public record DeferredRegister<T>(Map<ResourceLocation, ? super T> registry, String modid, Map<ResourceLocation, Supplier<?>> entries) {
    public static <T> DeferredRegister<T> create(Map<ResourceLocation, ? super T> registry, String modid) {
        return new DeferredRegister<>(registry, modid, new LinkedHashMap<>());
    }
    @SuppressWarnings("unchecked")
    public <I extends T> Supplier<I> register(String name, Supplier<? extends I> supplier) {
        var id = new ResourceLocation(modid, name);
        entries.put(id, supplier);
        return () -> (I) registry.get(id);
    }
    @SuppressWarnings("unchecked")
    public void register(net.minecraftforge.eventbus.api.IEventBus bus) { entries.forEach((id, entry) -> registry.put(id, (T) entry.get())); }
}
