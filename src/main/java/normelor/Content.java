package normelor;

import java.util.List;
import java.util.function.*;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.*;

import normelor.client.BraceletRenderer;

public final class Content {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "thaumicbases");
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "thaumicbases");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "thaumicbases");
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "thaumicbases");
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "thaumicbases");

    public static final List<String> CRYSTALS = List.of("aer_crystal", "terra_crystal",
            "ignis_crystal", "aqua_crystal", "ordo_crystal", "perditio_crystal");

    public static final RegistryObject<BlockEntityType<Overchanter>> OVERCHANTER =
            device("overchanter", Overchanter::new);
    public static final RegistryObject<BlockEntityType<NodeManipulator>> MANIPULATOR =
            device("node_manipulator", NodeManipulator::new);
    public static final RegistryObject<BlockEntityType<NodeLinker>> LINKER =
            device("node_linker", NodeLinker::new);
    public static final RegistryObject<BlockEntityType<EntityDeconstructor>> DECONSTRUCTOR =
            device("entity_deconstructor", EntityDeconstructor::new);
    public static final RegistryObject<EntityType<RevolverBullet>> REVOLVER_BULLET =
            ENTITIES.register("revolver_bullet", EntityType::new);
    public static final RegistryObject<MenuType<Overchanter.Menu>> OVERCHANTER_MENU =
            MENUS.register("overchanter", () -> new MenuType<>(Overchanter.Menu::new));
    public static final RegistryObject<MenuType<Revolver.Menu>> REVOLVER_MENU =
            MENUS.register("revolver", () -> new MenuType<>(Revolver.Menu::new));
    public static final RegistryObject<MenuType<AnvilMenu>> THAUMIC_ANVIL_MENU =
            MENUS.register("thaumic_anvil", () -> new MenuType<>(AnvilMenu::new));
    public static final RegistryObject<MenuType<AnvilMenu>> VOID_ANVIL_MENU =
            MENUS.register("void_anvil", () -> new MenuType<>(AnvilMenu::new));

    static {
        for (String anvil : List.of("thaumic_anvil", "void_anvil")) {
            var block = BLOCKS.register(anvil, MagicalAnvil::new);
            ITEMS.register(anvil, () -> new BlockItem(block.get()));
        }
        ITEMS.register("revolver", Revolver::new);
        ITEMS.register("bracelet", () -> new Item() {
            @Override
            public void initializeClient(Consumer<IClientItemExtensions> consumer) {
                var renderer = new BraceletRenderer();
                consumer.accept(() -> renderer);
            }
        });
        CRYSTALS.forEach(id -> ITEMS.register(id, Item::new));
    }

    public static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("thaumicbases", id));
    }

    private static <T extends BlockEntity> RegistryObject<BlockEntityType<T>> device(String id,
            BiFunction<BlockPos, BlockState, T> factory) {
        BLOCKS.register(id, () -> new Device(factory));
        return BLOCK_ENTITIES.register(id, BlockEntityType::new);
    }

    private static final class Device extends Block implements EntityBlock {
        private final BiFunction<BlockPos, BlockState, ? extends BlockEntity> factory;

        private Device(BiFunction<BlockPos, BlockState, ? extends BlockEntity> factory) {
            this.factory = factory;
        }

        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return factory.apply(pos, state);
        }
    }

    private Content() {
    }
}
