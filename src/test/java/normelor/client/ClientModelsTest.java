/*
 * Builds a temporary game folder once, runs ClientStart on it, and then drives the client code
 * through the stubs to check what it draws. Block entities are drawn through render(), which loads
 * a tag into the entity, places it in the level and calls the renderer registered for its type.
 * Item draws are recorded by the one shared ItemRenderer, and vertices are counted per RenderType
 * in buffers. The ItemRenderer and the registries are static and keep their state across tests, so
 * render() clears drawn and buffers first.
 */
package normelor.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.*;
import example.ClientStart;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import normelor.*;
import normelor.resources.LegacyAssets;
import org.junit.jupiter.api.*;
import tc4revival.content.AuraNodeBlockEntity;

class ClientModelsTest {
    final List<ItemRenderer.Drawn> drawn = Minecraft.m_91087_().m_91291_().drawn;
    final Map<RenderType, VertexConsumer> buffers = new HashMap<>();
    /**
     * RenderType is a record, so asking again for an equal type returns the same counting buffer;
     * vertices() depends on this.
     */
    final MultiBufferSource source = type -> buffers.computeIfAbsent(type, key -> new VertexConsumer());
    final Level level = new Level();

    // A broken original jar, then one that reads.
    @BeforeAll
    static void start() throws Exception {
        Path game = Files.createTempDirectory("game"), originals = Files.createDirectory(game.resolve("thaumcraft-originals"));
        Files.writeString(originals.resolve("a.jar"), "broken");
        try (var zip = new ZipOutputStream(Files.newOutputStream(originals.resolve("b.jar")))) {
            // Every model name gets the same OBJ text: three vertices and three triangles, one
            // outside any group and one each in the groups open and shut.
            for (String name : LegacyAssets.definitions().mapping().values()) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write("v 0 0 0\nv 1 0 0\nv 0 1 0\nf 1 2 3\ng open\nf 1 2 3\ng shut\nf 1 2 3".getBytes());
            }
            zip.putNextEntry(new ZipEntry("assets/thaumicbases/lang/en_US.lang"));
        }
        ClientStart.main(new String[] {game.toString()});
    }

    /**
     * A null model asks for the line buffer, and any other model asks for the cutout buffer with
     * that model's png. Asking creates an empty buffer, so a type nothing drew to reads 0.
     */
    int vertices(String model) {
        return source.m_6299_(model == null ? RenderType.m_110504_() : RenderType.m_110452_(
                new ResourceLocation("thaumicbases", "textures/models/" + model + ".png"))).vertices;
    }

    void render(BlockEntity entity, String key, Object value) {
        var tag = new CompoundTag();
        tag.put(key, value);
        entity.m_142466_(tag);
        level.m_151523_(entity);
        drawn.clear();
        buffers.clear();
        ((BlockEntityRenderer<BlockEntity>) ClientStart.RENDERERS.blockEntities.get(entity.type).apply(null))
                .m_6922_(entity, 0, new PoseStack(), source, 7, 9);
    }

    @Test
    void modelsAreReadFromTheConvertedPackOnEveryReload() {
        // The first pass expects the models from the game folder's pack: 8 vertices for the
        // manipulator and half that, 4, for the revolver. The reload at the end of the pass gets a
        // manager with no packs, so the second pass expects 0 for both.
        for (int count : new int[] {8, 0}) {
            render(new NodeManipulator(null), "mode", "open");
            Minecraft.m_91087_().m_91291_().m_269128_(new ItemStack(Content.item("revolver")), null, 7, 9, new PoseStack(),
                    source, level, 0);
            assertEquals(List.of(count, count / 2), List.of(vertices("node_manipulator"), vertices("revolver")));
            ClientStart.RELOAD.listeners.forEach(listener -> listener.m_6213_(new ResourceManager(List.of())));
        }
    }

    @Test
    void menusOpenTheirScreensAndAnvilsTellTheirDamage() {
        var menu = Content.REVOLVER_MENU.get();
        // The screen constructor registered for the revolver menu gets a fresh menu and null
        // inventory and title.
        assertInstanceOf(ClientModels.RevolverScreen.class, MenuScreens.SCREENS.get(menu).create(menu.create(1, null), null, null));
        var anvil = new ItemStack(Content.item("void_anvil"));
        // Damage 2 must come back unchanged from the void anvil's anvil_damage property.
        anvil.m_41721_(2);
        assertEquals(2, ItemProperties.PROPERTIES.get(anvil.m_41720_())
                .get(new ResourceLocation("thaumicbases", "anvil_damage")).unclampedCall(anvil, level, null, 0));
    }

    @Test
    void renderersDrawWhatTheirEntitiesHold() {
        assertEquals("minecraft:textures/atlas/blocks.png", ((EntityRenderer<?>) ClientStart.RENDERERS.entities
                .get(Content.REVOLVER_BULLET.get()).apply(null)).m_5478_(null).toString());
        var item = new CompoundTag();
        item.put("id", "thaumicbases:aer_crystal");
        // The aer_crystal stack must be drawn with a pose whose y translation (m31) is 0.77.
        render(new Overchanter(null), "Item", item);
        assertEquals(0.77F, drawn.get(0).pose().m31());
        render(new Overchanter(null), "", "");
        assertEquals(List.of(), drawn);
        // 0b100101 has bits 0, 2 and 5 set, and the draws must carry exactly those seeds.
        render(new EntityDeconstructor(null), "crystals", 0b100101);
        assertEquals(List.of(0, 2, 5), drawn.stream().map(d -> d.seed()).toList());
        for (int x : new int[] {0, 3}) level.m_151523_(new AuraNodeBlockEntity(new BlockPos(x, 0, 0)));
        var donor = new CompoundTag();
        donor.putAll(Map.of("X", 3, "Y", 1));
        // This linker, with no donor, sits at (3, 1, 0), where the next linker's donor tag points,
        // since the missing Z reads as 0. Each linker stands one block above an aura node.
        render(new NodeLinker(new BlockPos(3, 1, 0)), "", "");
        render(new NodeLinker(new BlockPos(0, 1, 0)), "donor", donor);
        // Clearing leaves only the second linker's line buffer, which must hold 6 vertices.
        assertEquals(6, vertices(null));
    }
}
