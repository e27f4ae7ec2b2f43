// Forge stand-in. Registering on the bus creates the entries, in order, into the registry.
package net.minecraftforge.registries;
import java.util.*;
public record DeferredRegister<T>(Map<Object, ? super T> registry, String modid, List<Runnable> entries) {
    @SuppressWarnings("unchecked")
    public static <T> DeferredRegister<T> create(Map<?, ? super T> registry, String modid) {
        return new DeferredRegister<>((Map<Object, ? super T>) registry, modid, new ArrayList<>());
    }
    public <I extends T> RegistryObject<I> register(String name, java.util.function.Supplier<? extends I> supplier) {
        var object = new RegistryObject<I>();
        entries.add(() -> registry.put(new net.minecraft.resources.ResourceLocation(modid, name), object.value = supplier.get()));
        return object;
    }
    public void register(net.minecraftforge.eventbus.api.IEventBus bus) { entries.forEach(Runnable::run); }
}
