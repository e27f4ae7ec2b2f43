/*
 * Records the mod's registry entries under the thaumicbases namespace without creating anything
 * yet. Each field initialiser and each call in the static block queues a task in ENTRIES and gets
 * back a supplier that later reads the registry by key. The public register() runs the queued
 * tasks, building every object from its factory and putting it in its registry. Until that has
 * run, the suppliers find nothing under their keys, so block entity and menu constructors that
 * call them must come after it. item() looks up a plain item id in the same namespace.
 */
package normelor;

import static net.minecraftforge.registries.ForgeRegistries.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import normelor.client.ClientModels.BraceletRenderer;

public final class Content {
    /**
     * Tasks run in declaration order. A second register() call would put fresh objects over the
     * first ones under the same keys.
     */
    private static final List<Runnable> ENTRIES = new ArrayList<>();

    /**
     * Each of these six ids becomes a plain Item in the static block below.
     */
    public static final List<String> CRYSTALS = List.of("aer_crystal", "terra_crystal", "ignis_crystal",
            "aqua_crystal", "ordo_crystal", "perditio_crystal");

    public static final Supplier<BlockEntityType<?>> OVERCHANTER = register(BLOCK_ENTITY_TYPES, "overchanter", BlockEntityType::new);
    public static final Supplier<BlockEntityType<?>> MANIPULATOR = register(BLOCK_ENTITY_TYPES, "node_manipulator", BlockEntityType::new);
    public static final Supplier<BlockEntityType<?>> LINKER = register(BLOCK_ENTITY_TYPES, "node_linker", BlockEntityType::new);
    public static final Supplier<BlockEntityType<?>> DECONSTRUCTOR = register(BLOCK_ENTITY_TYPES, "entity_deconstructor", BlockEntityType::new);
    public static final Supplier<EntityType<?>> REVOLVER_BULLET = register(ENTITY_TYPES, "revolver_bullet", EntityType::new);
    public static final Supplier<MenuType<Overchanter.Menu>> OVERCHANTER_MENU = register(MENU_TYPES, "overchanter", () -> new MenuType<>(Overchanter.Menu::new));
    public static final Supplier<MenuType<Revolver.Menu>> REVOLVER_MENU = register(MENU_TYPES, "revolver", () -> new MenuType<>(Revolver.Menu::new));
    public static final Supplier<MenuType<AnvilMenu>> THAUMIC_ANVIL_MENU = register(MENU_TYPES, "thaumic_anvil", () -> new MenuType<>(AnvilMenu::new));
    public static final Supplier<MenuType<AnvilMenu>> VOID_ANVIL_MENU = register(MENU_TYPES, "void_anvil", () -> new MenuType<>(AnvilMenu::new));

    static {
        register(ITEMS, "revolver", Revolver::new);
        // Builds one BraceletRenderer when initializeClient runs and gives out that same instance
        // on every request.
        register(ITEMS, "bracelet", () -> new Item() {
            @Override
            public void initializeClient(Consumer<IClientItemExtensions> consumer) {
                var renderer = new BraceletRenderer();
                consumer.accept(() -> renderer);
            }
        });
        for (String id : List.of("thaumic_anvil", "void_anvil")) register(ITEMS, id, Item::new);
        CRYSTALS.forEach(id -> register(ITEMS, id, Item::new));
    }

    public static void register() { ENTRIES.forEach(Runnable::run); }

    /** The thaumicbases:ID entry of the registry, which register() creates with the factory. */
    @SuppressWarnings("unchecked")
    private static <T> Supplier<T> register(Map<ResourceLocation, ? super T> registry, String id, Supplier<T> factory) {
        var key = new ResourceLocation("thaumicbases", id);
        // The factory is only called when the task runs, so loading this class constructs nothing.
        ENTRIES.add(() -> registry.put(key, factory.get()));
        // The cast is unchecked; it relies on the value under key having come from this entry's
        // factory.
        return () -> (T) registry.get(key);
    }

    /**
     * Reads the item registry directly each call, with no cached supplier.
     */
    public static Item item(String id) { return ITEMS.getValue(new ResourceLocation("thaumicbases", id)); }

    private Content() {
    }
}
