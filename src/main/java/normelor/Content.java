package normelor;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.*;

import normelor.client.ClientModels.BraceletRenderer;

public final class Content {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "thaumicbases");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "thaumicbases");
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "thaumicbases");
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "thaumicbases");

    public static final List<String> CRYSTALS = List.of("aer_crystal", "terra_crystal", "ignis_crystal",
            "aqua_crystal", "ordo_crystal", "perditio_crystal");

    public static final Supplier<BlockEntityType<Overchanter>> OVERCHANTER =
            BLOCK_ENTITIES.register("overchanter", BlockEntityType::new);
    public static final Supplier<BlockEntityType<NodeManipulator>> MANIPULATOR =
            BLOCK_ENTITIES.register("node_manipulator", BlockEntityType::new);
    public static final Supplier<BlockEntityType<NodeLinker>> LINKER =
            BLOCK_ENTITIES.register("node_linker", BlockEntityType::new);
    public static final Supplier<BlockEntityType<EntityDeconstructor>> DECONSTRUCTOR =
            BLOCK_ENTITIES.register("entity_deconstructor", BlockEntityType::new);
    public static final Supplier<EntityType<RevolverBullet>> REVOLVER_BULLET =
            ENTITIES.register("revolver_bullet", EntityType::new);
    public static final Supplier<MenuType<Overchanter.Menu>> OVERCHANTER_MENU =
            MENUS.register("overchanter", () -> new MenuType<>(Overchanter.Menu::new));
    public static final Supplier<MenuType<Revolver.Menu>> REVOLVER_MENU =
            MENUS.register("revolver", () -> new MenuType<>(Revolver.Menu::new));
    public static final Supplier<MenuType<AnvilMenu>> THAUMIC_ANVIL_MENU =
            MENUS.register("thaumic_anvil", () -> new MenuType<>(AnvilMenu::new));
    public static final Supplier<MenuType<AnvilMenu>> VOID_ANVIL_MENU =
            MENUS.register("void_anvil", () -> new MenuType<>(AnvilMenu::new));

    static {
        ITEMS.register("revolver", Revolver::new);
        ITEMS.register("bracelet", () -> new Item() {
            @Override
            public void initializeClient(Consumer<IClientItemExtensions> consumer) {
                var renderer = new BraceletRenderer();
                consumer.accept(() -> renderer);
            }
        });
        for (String id : List.of("thaumic_anvil", "void_anvil")) ITEMS.register(id, Item::new);
        CRYSTALS.forEach(id -> ITEMS.register(id, Item::new));
    }

    public static Item item(String id) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation("thaumicbases", id)); }

    private Content() {
    }
}
