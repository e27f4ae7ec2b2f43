package normelor.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.client.event.*;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import normelor.*;
import normelor.resources.LegacyAssets;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import tc4revival.content.AuraNodeBlockEntity;

class ClientModelsTest {
    static final EntityRenderersEvent.RegisterRenderers RENDERERS = new EntityRenderersEvent.RegisterRenderers();
    static final List<net.minecraft.client.renderer.entity.ItemRenderer.Drawn> DRAWN = Minecraft.m_91087_().m_91291_().drawn;
    final Map<RenderType, VertexConsumer> buffers = new HashMap<>();
    final MultiBufferSource source = type -> buffers.computeIfAbsent(type, key -> new VertexConsumer());
    final Level level = new Level();

    @BeforeAll
    static void start() {
        new ThaumicBases();
        ClientModels.renderers(RENDERERS);
    }

    /** Renders the entity once it loads {key: value}; returns the vertices drawn with the texture, or as lines. */
    @SuppressWarnings("unchecked")
    int render(BlockEntity entity, String key, Object value, String texture) {
        var tag = new CompoundTag();
        tag.put(key, value);
        entity.m_142466_(tag);
        level.m_151523_(entity);
        DRAWN.clear();
        buffers.clear();
        RENDERERS.blockEntities.get(entity.type).create(null).m_6922_(entity, 0, new PoseStack(), source, 7, 9);
        return source.m_6299_(texture == null ? RenderType.m_110504_() : RenderType.m_110452_(
                new ResourceLocation("thaumicbases", "textures/models/" + texture + ".png"))).vertices.size();
    }

    @Test
    void theFirstOriginalThatReadsBecomesThePackThatModelsAreReadFromOnEachReload(@TempDir Path game) throws Exception {
        Path jar = Files.createDirectories(game.resolve("thaumcraft-originals")).resolve("b.jar");
        Files.writeString(jar.resolveSibling("a.jar"), "broken");
        try (var zip = new ZipOutputStream(Files.newOutputStream(jar))) {
            for (String name : LegacyAssets.definitions().mapping().values()) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write("v 0 0 0\nv 1 0 0\nv 0 1 0\nf 1 2 3\ng open\nf 1 2 3\ng shut\nf 1 2 3".getBytes());
            }
            zip.putNextEntry(new ZipEntry("assets/thaumicbases/lang/en_US.lang"));
        }
        Minecraft.m_91087_().f_91069_ = game.toFile();
        var packs = new AddPackFindersEvent(PackType.CLIENT_RESOURCES);
        ClientModels.packs(packs);
        var reload = new RegisterClientReloadListenersEvent();
        ClientModels.reload(reload);
        for (var found : List.of(packs.packs, packs.packs.subList(0, 0))) {
            reload.listeners.forEach(listener -> listener.m_6213_(new ResourceManager(found)));
            // The manipulator draws its body and its mode's part, the revolver its body; nothing without the pack.
            assertEquals(found.size() * 8, render(new NodeManipulator(null), "mode", "open", "node_manipulator"));
            Minecraft.m_91087_().m_91291_().m_269128_(new ItemStack(Content.item("revolver")), null, 7, 9,
                    new PoseStack(), source, level, 0);
            assertEquals(found.size() * 4, source.m_6299_(RenderType.m_110452_(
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
        assertInstanceOf(ClientModels.RevolverScreen.class, MenuScreens.create(Content.REVOLVER_MENU.get(), 1, null, null));
        var anvil = new ItemStack(Content.item("void_anvil"));
        anvil.m_41721_(2);
        assertEquals(2, ItemProperties.PROPERTIES.get(anvil.m_41720_())
                .get(new ResourceLocation("thaumicbases", "anvil_damage")).unclampedCall(anvil, level, null, 0));
    }

    @Test
    void blockEntitiesDrawWhatTheyHold() {
        var item = new CompoundTag();
        item.put("id", "thaumicbases:aer_crystal");
        render(new Overchanter(null), "Item", item, null);
        assertEquals(0.77F, DRAWN.get(0).pose().m31());
        render(new EntityDeconstructor(null), "crystals", 0b100101, null);
        assertEquals(List.of(0, 2, 5), DRAWN.stream().map(drawn -> drawn.seed()).toList());
        var donor = new CompoundTag();
        donor.putAll(Map.of("X", 3, "Y", 1));
        level.m_151523_(new AuraNodeBlockEntity(new BlockPos(0, 0, 0)));
        level.m_151523_(new AuraNodeBlockEntity(new BlockPos(3, 0, 0)));
        var other = new NodeLinker(new BlockPos(3, 1, 0));
        render(other, "", "", null);
        assertEquals(6, render(new NodeLinker(new BlockPos(0, 1, 0)), "donor", donor, null));
        render(other, "donor", new CompoundTag(), null);
        assertEquals(0, render(new NodeLinker(new BlockPos(0, 1, 0)), "donor", donor, null));
    }
}
