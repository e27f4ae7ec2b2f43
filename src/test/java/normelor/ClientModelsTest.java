package normelor;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.*;
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.client.event.*;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;
import normelor.client.ClientModels;
import normelor.client.ClientModels.*;
import normelor.resources.LegacyAssets;
import org.joml.Matrix4f;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import tc4revival.content.AuraNodeBlockEntity;

@SuppressWarnings("unchecked")
class ClientModelsTest {
    static final EntityRenderersEvent.RegisterRenderers RENDERERS = new EntityRenderersEvent.RegisterRenderers();
    static final List<ItemRenderer.Drawn> DRAWN = Minecraft.m_91087_().m_91291_().drawn;
    final Map<RenderType, VertexConsumer> buffers = new HashMap<>();
    final MultiBufferSource source = type -> buffers.computeIfAbsent(type, key -> new VertexConsumer());
    final Level level = new Level();

    @BeforeAll
    static void start() {
        new ThaumicBases();
        ClientModels.renderers(RENDERERS);
    }

    /** Loads the entity from the tag and renders it; returns what is drawn with the model's texture, or lines. */
    List<float[]> render(BlockEntity entity, String key, Object value, String model) {
        var tag = new CompoundTag();
        tag.put(key, value);
        entity.m_142466_(tag);
        level.m_151523_(entity);
        DRAWN.clear();
        buffers.clear();
        RENDERERS.blockEntities.get(entity.type).create(null).m_6922_(entity, 0, new PoseStack(), source, 7, 9);
        return source.m_6299_(model == null ? RenderType.m_110504_() : RenderType.m_110452_(
                new ResourceLocation("thaumicbases", "textures/models/" + model + ".png"))).vertices;
    }

    static CompoundTag donor(int x) {
        var donor = new CompoundTag();
        donor.putAll(Map.of("X", x, "Y", 1));
        return donor;
    }

    @Test
    void theFirstOriginalThatReadsBecomesThePackThatTheModelsAreReadFrom(@TempDir Path game) throws IOException {
        Path jar = Files.createDirectories(game.resolve("thaumcraft-originals")).resolve("b.jar");
        Files.writeString(jar.resolveSibling("a.jar"), "broken");
        var files = new HashMap<String, String>();
        LegacyAssets.definitions().mapping().values().forEach(name -> files.put(name,
                "v 0 0 0\nv 1 0 0\nv 0 1 0\nvt 0 1\nf 1/1 2/1 3/1\ng open\nf 1 2 3\ng shut\nf 1 2 3"));
        files.put("assets/thaumicbases/textures/gui/revolver.png.mcmeta", "{}");
        files.put("assets/thaumicbases/lang/en_US.lang", "item.thaumicbases.revolver.name=Revolver");
        files.put("assets/thaumicbases/lang/zh_CN.lang", "");
        try (var zip = new ZipOutputStream(Files.newOutputStream(jar))) {
            for (var file : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(file.getKey()));
                zip.write(file.getValue().getBytes());
            }
        }
        FMLPaths.GAMEDIR.path = game;
        var packs = new AddPackFindersEvent(PackType.CLIENT_RESOURCES);
        ClientModels.packs(packs);
        Path assets = packs.packs.get(0).root().resolve("assets/thaumicbases");
        assertEquals("{}", Files.readString(assets.resolve("textures/gui/revolver.png.mcmeta")));
        assertTrue(Files.readString(assets.resolve("lang/en_us.json")).contains("\"item.thaumicbases.revolver\":\"Revolver\""));
        assertTrue(Files.exists(assets.resolve("lang/zh_cn.json")) && Files.exists(assets.resolve("../../pack.mcmeta")));
        var reload = new RegisterClientReloadListenersEvent();
        ClientModels.reload(reload);
        for (var packList : List.of(packs.packs, List.<net.minecraft.server.packs.repository.Pack>of())) {
            reload.listeners.forEach(listener -> listener.m_6213_(new ResourceManager(packList)));
            // The manipulator draws its body and its mode's part, the revolver its body; nothing without the pack.
            var manipulator = render(new NodeManipulator(new BlockPos(0, 0, 0)), "mode", "open", "node_manipulator");
            assertEquals(packList.isEmpty() ? 0 : 8, manipulator.size());
            Minecraft.m_91087_().m_91291_().m_269128_(new ItemStack(Content.item("revolver")), ItemDisplayContext.FIXED,
                    7, 9, new PoseStack(), source, level, 0);
            assertEquals(packList.isEmpty() ? 0 : 4, source.m_6299_(RenderType.m_110452_(
                    new ResourceLocation("thaumicbases", "textures/models/revolver.png"))).vertices.size());
        }
    }

    @Test
    void screensOpenAndAnvilDamageIsReadOnceTheSetupWorkRuns() {
        MenuScreens.SCREENS.clear();
        var setup = new FMLClientSetupEvent();
        ClientModels.setup(setup);
        assertEquals(Map.of(), MenuScreens.SCREENS);
        setup.work.forEach(Runnable::run);
        var opened = new ArrayList<Class<?>>();
        for (var menu : List.of(Content.OVERCHANTER_MENU, Content.REVOLVER_MENU, Content.THAUMIC_ANVIL_MENU,
                Content.VOID_ANVIL_MENU)) {
            var screen = MenuScreens.create(menu.get(), 1, null, null);
            opened.addAll(List.of(screen.getClass(), screen.f_97732_.getClass()));
        }
        assertEquals(List.of(OverchanterScreen.class, Overchanter.Menu.class, RevolverScreen.class, Revolver.Menu.class,
                MagicalAnvilScreen.class, AnvilMenu.class, MagicalAnvilScreen.class, AnvilMenu.class), opened);
        var graphics = new GuiGraphics();
        MenuScreens.create(Content.OVERCHANTER_MENU.get(), 1, null, null).m_88315_(graphics, 0, 0, 0);
        assertEquals(List.of(List.of(new ResourceLocation("thaumicbases", "textures/gui/overchanter.png"),
                0, 0, 0, 0, 176, 166)), graphics.blits);
        var anvil = new ItemStack(Content.item("void_anvil"));
        anvil.m_41721_(2);
        assertEquals(2, ItemProperties.PROPERTIES.get(Content.item("thaumic_anvil"))
                .get(new ResourceLocation("thaumicbases", "anvil_damage")).unclampedCall(anvil, level, null, 0));
    }

    @Test
    void renderersDrawWhatTheirEntitiesHold() {
        assertEquals(TextureAtlas.f_118259_, RENDERERS.entities.get(Content.REVOLVER_BULLET.get()).create(null)
                .m_5478_(new RevolverBullet(Content.REVOLVER_BULLET.get(), level)));
        var overchanter = new Overchanter(new BlockPos(0, 0, 0));
        render(overchanter, "Item", new CompoundTag(), null);
        assertEquals(List.of(), DRAWN);
        var item = new CompoundTag();
        item.put("id", "thaumicbases:aer_crystal");
        render(overchanter, "Item", item, null);
        assertEquals(Content.item("aer_crystal"), DRAWN.get(0).stack().m_41720_());
        assertTrue(new Matrix4f().translate(0.5F, 0.77F, 0.5F).rotateX((float) Math.PI / 2).rotateZ((float) Math.PI / 6)
                .scale(0.7F).equals(DRAWN.get(0).pose(), 1e-6F));
        render(new EntityDeconstructor(new BlockPos(0, 0, 0)), "crystals", 0b100101, null);
        assertEquals(List.of(0, 2, 5), DRAWN.stream().map(ItemRenderer.Drawn::seed).toList());
        assertEquals(List.of(Content.item("aer_crystal"), Content.item("ignis_crystal"), Content.item("perditio_crystal")),
                DRAWN.stream().map(drawn -> drawn.stack().m_41720_()).toList());
    }

    @Test
    void linkerDrawsTheBeamOnlyForACompleteLink() {
        level.m_151523_(new AuraNodeBlockEntity(new BlockPos(0, 0, 0)));
        level.m_151523_(new AuraNodeBlockEntity(new BlockPos(3, 0, 0)));
        var other = new NodeLinker(new BlockPos(3, 1, 0));
        var linker = new NodeLinker(new BlockPos(0, 1, 0));
        render(other, "", "", null);
        var lines = render(linker, "donor", donor(3), null);
        assertEquals(6, lines.size());
        assertArrayEquals(new float[] {3.5F, 0.825F, 0.5F}, Arrays.copyOf(lines.get(1), 3));
        render(other, "donor", donor(0), null);
        assertEquals(0, render(linker, "donor", donor(3), null).size());
        render(other, "", "", null);
        level.m_151523_(new Overchanter(new BlockPos(3, 0, 0)));
        assertEquals(0, render(linker, "donor", donor(3), null).size());
        assertEquals(0, render(linker, "donor", donor(5), null).size());
    }
}
