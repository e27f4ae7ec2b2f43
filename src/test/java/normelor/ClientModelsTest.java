package normelor;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.*;
import example.ClientStart;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import normelor.client.*;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import tc4revival.content.AuraNodeBlockEntity;

@SuppressWarnings({"unchecked", "rawtypes"})
class ClientModelsTest {
    static final List<ItemRenderer.Drawn> DRAWN = Minecraft.m_91087_().m_91291_().drawn;
    final Map<RenderType, VertexConsumer> buffers = new HashMap<>();
    final MultiBufferSource source = type -> buffers.computeIfAbsent(type, t -> new VertexConsumer());
    final Level level = new Level();

    @BeforeAll
    static void start(@TempDir Path game) {
        ClientStart.main(new String[] {game.toString()});
    }

    static CompoundTag tag(String key, int value) {
        var tag = new CompoundTag();
        tag.m_128405_(key, value);
        return tag;
    }

    static CompoundTag donor(int x) {
        var tag = tag("X", x);
        tag.m_128405_("Y", 1);
        var donor = new CompoundTag();
        donor.m_128365_("donor", tag);
        return donor;
    }

    <T extends BlockEntity> T place(String block, int x, int y, CompoundTag tag) {
        var entity = ((EntityBlock) ForgeRegistries.BLOCKS.getValue(new ResourceLocation("thaumicbases", block)))
                .m_142194_(new BlockPos(x, y, 0), null);
        entity.m_142466_(tag);
        level.m_151523_(entity);
        return (T) entity;
    }

    /** Renders through the registered renderer; the vertices of the model's texture, or the lines. */
    List<float[]> render(BlockEntityType<?> type, BlockEntity entity, String model) {
        DRAWN.clear();
        buffers.clear();
        ((BlockEntityRendererProvider) ClientStart.RENDERERS.blockEntities.get(type)).create(null)
                .m_6922_(entity, 0, new PoseStack(), source, 7, 9);
        return source.m_6299_(model == null ? RenderType.m_110504_() : RenderType.m_110452_(
                new ResourceLocation("thaumicbases", "textures/models/" + model + ".png"))).vertices;
    }

    @Test
    void reloadReadsTheModelsThatTheRenderersDraw(@TempDir Path pack) throws Exception {
        Path models = Files.createDirectories(pack.resolve("assets/thaumicbases/models"));
        String face = "v 0 0 0\nv 1 0 0\nv 0 1 0\nvt 0 1\nf 1/1 2/1 3/1\n";
        Files.writeString(models.resolve("node_manipulator.obj"), face + "g open\nf 1 2 3\ng shut\nf 1 2 3");
        Files.writeString(models.resolve("revolver.obj"), face);
        var manager = new ResourceManager(List.of(new Pack("test", true, pack)));
        ClientStart.RELOAD.listeners.forEach(listener -> listener.m_6213_(manager));
        var mode = new CompoundTag();
        mode.m_128359_("mode", "open");
        var manipulator = render(Content.MANIPULATOR.get(), place("node_manipulator", 0, 0, mode), "node_manipulator");
        assertEquals(8, manipulator.size());
        assertArrayEquals(new float[] {1, 0, 0, 0, 0, 9, 7}, manipulator.get(1));
        assertEquals(0, render(Content.LINKER.get(), place("node_linker", 0, 0, mode), "node_linker").size());
        Files.writeString(models.resolve("revolver.obj"), face + "f 1 2 3");
        ClientStart.RELOAD.listeners.forEach(listener -> listener.m_6213_(manager));
        var revolver = new ItemStack(Content.item("revolver"));
        Minecraft.m_91087_().m_91291_().m_269128_(revolver, ItemDisplayContext.FIXED, 7, 9, new PoseStack(), source, level, 0);
        assertEquals(8, source.m_6299_(RenderType.m_110452_(
                new ResourceLocation("thaumicbases", "textures/models/revolver.png"))).vertices.size());
    }

    @Test
    void setupOpensTheScreensOnceItsWorkRuns() {
        MenuScreens.SCREENS.clear();
        var setup = new FMLClientSetupEvent();
        ClientModels.setup(setup);
        assertEquals(Map.of(), MenuScreens.SCREENS);
        setup.work.forEach(Runnable::run);
        var opened = new ArrayList<List<Class<?>>>();
        for (var menu : List.of(Content.OVERCHANTER_MENU, Content.REVOLVER_MENU, Content.THAUMIC_ANVIL_MENU,
                Content.VOID_ANVIL_MENU)) {
            var screen = MenuScreens.create(menu.get(), 1, new Inventory(), Component.m_237113_(""));
            opened.add(List.of(screen.getClass(), screen.f_97732_.getClass()));
        }
        assertEquals(List.of(List.of(OverchanterScreen.class, Overchanter.Menu.class),
                List.of(RevolverScreen.class, Revolver.Menu.class), List.of(MagicalAnvilScreen.class, AnvilMenu.class),
                List.of(MagicalAnvilScreen.class, AnvilMenu.class)), opened);
        var graphics = new GuiGraphics();
        MenuScreens.create(Content.OVERCHANTER_MENU.get(), 1, new Inventory(), null).m_88315_(graphics, 0, 0, 0);
        assertEquals(List.of(List.of(new ResourceLocation("thaumicbases", "textures/gui/overchanter.png"),
                0, 0, 0, 0, 176, 166)), graphics.blits);
    }

    @Test
    void anvilDamageIsTheDamageOfTheStack() {
        for (String id : List.of("thaumic_anvil", "void_anvil")) {
            var stack = new ItemStack(Content.item(id));
            var property = ItemProperties.PROPERTIES.get(stack.m_41720_())
                    .get(new ResourceLocation("thaumicbases", "anvil_damage"));
            assertEquals(0, property.unclampedCall(stack, level, null, 0));
            stack.m_41721_(2);
            assertEquals(2, property.unclampedCall(stack, level, null, 0));
        }
    }

    @Test
    void bulletUsesTheBlockAtlas() {
        var renderer = ((EntityRendererProvider) ClientStart.RENDERERS.entities.get(Content.REVOLVER_BULLET.get()))
                .create(null);
        assertEquals(TextureAtlas.f_118259_, renderer.m_5478_(new RevolverBullet(Content.REVOLVER_BULLET.get(), level)));
    }

    @Test
    void overchanterDrawsTheItemInItsSlot() {
        var tag = new CompoundTag();
        Overchanter overchanter = place("overchanter", 0, 0, tag);
        render(Content.OVERCHANTER.get(), overchanter, null);
        assertEquals(List.of(), DRAWN);
        var item = new CompoundTag();
        item.m_128359_("id", "thaumicbases:aer_crystal");
        tag.m_128365_("Item", item);
        overchanter.m_142466_(tag);
        render(Content.OVERCHANTER.get(), overchanter, null);
        assertEquals(Content.item("aer_crystal"), DRAWN.get(0).stack().m_41720_());
        assertTrue(new Matrix4f().translate(0.5F, 0.77F, 0.5F).rotateX((float) Math.PI / 2)
                .rotateZ((float) Math.PI / 6).scale(0.7F).equals(DRAWN.get(0).pose(), 1e-6F));
    }

    @Test
    void linkerDrawsTheBeamOnlyForACompleteLink() {
        level.m_151523_(new AuraNodeBlockEntity(new BlockPos(0, 0, 0)));
        level.m_151523_(new AuraNodeBlockEntity(new BlockPos(3, 0, 0)));
        NodeLinker linker = place("node_linker", 0, 1, donor(3));
        NodeLinker other = place("node_linker", 3, 1, new CompoundTag());
        var lines = render(Content.LINKER.get(), linker, null);
        assertEquals(6, lines.size());
        assertArrayEquals(new float[] {3.5F, 0.825F, 0.5F}, Arrays.copyOf(lines.get(1), 3));
        assertTrue(buffers.containsKey(RenderType.m_110452_(
                new ResourceLocation("thaumicbases", "textures/models/node_linker.png"))));
        other.m_142466_(donor(0));
        assertEquals(0, render(Content.LINKER.get(), linker, null).size());
        other.m_142466_(new CompoundTag());
        for (int x : new int[] {0, 3}) {
            level.m_151523_(new Overchanter(new BlockPos(x, 0, 0), null));
            assertEquals(0, render(Content.LINKER.get(), linker, null).size());
            level.m_151523_(new AuraNodeBlockEntity(new BlockPos(x, 0, 0)));
        }
        assertEquals(6, render(Content.LINKER.get(), linker, null).size());
        linker.m_142466_(donor(3));
        level.m_151523_(new AuraNodeBlockEntity(new BlockPos(3, 1, 0)));
        assertEquals(0, render(Content.LINKER.get(), linker, null).size());
    }

    @Test
    void deconstructorDrawsTheCrystalsOfItsBits() {
        render(Content.DECONSTRUCTOR.get(), place("entity_deconstructor", 0, 0, tag("crystals", 0b100101)), null);
        assertEquals(List.of(0, 2, 5), DRAWN.stream().map(ItemRenderer.Drawn::seed).toList());
        assertEquals(List.of(Content.item("aer_crystal"), Content.item("ignis_crystal"), Content.item("perditio_crystal")),
                DRAWN.stream().map(drawn -> drawn.stack().m_41720_()).toList());
        assertTrue(new Vector3f(0.31F, 0.17F, 0.5F + 0.38F * (float) Math.sqrt(0.75))
                .equals(DRAWN.get(1).pose().getTranslation(new Vector3f()), 1e-6F));
    }
}
