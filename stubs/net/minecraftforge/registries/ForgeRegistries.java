// Forge stand-in
package net.minecraftforge.registries;
import net.minecraft.resources.ResourceLocation;
public class ForgeRegistries<V> extends java.util.LinkedHashMap<ResourceLocation, V> {
    public static final ForgeRegistries<net.minecraft.world.item.Item> ITEMS = new ForgeRegistries<>();
    public static final ForgeRegistries<Object> BLOCK_ENTITY_TYPES = new ForgeRegistries<>(), ENTITY_TYPES = new ForgeRegistries<>(),
            MENU_TYPES = new ForgeRegistries<>();
    /**
     * An unknown id gives null here, whereas Forge's item registry gives air.
     */
    public V getValue(ResourceLocation id) { return get(id); }
}
