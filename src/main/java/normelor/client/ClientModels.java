/*
 * Wires the mod's client side into Forge's mod event bus: it offers a resource pack built from a
 * local legacy jar, registers model reload listeners, menu screens, an item property, and the
 * entity and block entity renderers. The block entity and item renderers all go through
 * NodeDeviceModels, whose shared MODELS map is filled by reload listeners and read on every draw.
 * A model therefore draws nothing until its listener has run. Models are parsed from OBJ text into
 * flat per-corner float arrays that draw feeds straight to a vertex buffer, four corners per face.
 * LegacyAssets does the jar reading and caching for the pack finder.
 */
package normelor.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.AnvilScreen;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.joml.Vector3f;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import normelor.Content;
import normelor.EntityDeconstructor;
import normelor.MagicalAnvil;
import normelor.NodeLinker;
import normelor.NodeManipulator;
import normelor.Overchanter;
import normelor.Revolver;
import normelor.RevolverBullet;
import normelor.resources.LegacyAssets;

import tc4revival.content.AuraNodeBlockEntity;

/**
 * Forge calls each annotated static method below on the mod bus, and only on the client
 * distribution.
 */
@Mod.EventBusSubscriber(modid = "thaumicbases", bus = Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT)
public final class ClientModels {
    private static final Logger LOGGER = LoggerFactory.getLogger(ClientModels.class);

    /**
     * Only jars under the game directory's thaumcraft-originals folder are considered, in the
     * sorted order candidates returns. A jar whose read throws is logged and the next one is
     * tried. A failure in definitions, in listing or in cache ends the search with an error and
     * adds no pack. Once one pack is added the method returns, so later jars are never read.
     */
    @SubscribeEvent
    public static void packs(AddPackFindersEvent event) {
        // The first original jar that reads becomes a required client pack.
        if (event.getPackType() != PackType.CLIENT_RESOURCES) return;
        Path game = Minecraft.m_91087_().f_91069_.toPath();
        try {
            // Definitions are loaded once and reused for every candidate jar.
            var definitions = LegacyAssets.definitions();
            for (Path jar : LegacyAssets.candidates(game.resolve("thaumcraft-originals"))) {
                LegacyAssets.Loaded loaded;
                try { loaded = LegacyAssets.read(jar, definitions); }
                catch (IOException e) { LOGGER.warn("Skipping {}: {}", jar, e.getMessage()); continue; }
                // The pack points at the cache directory that LegacyAssets.cache writes, not at
                // the jar, so the game reads the converted files from disk.
                var pack = new Pack("thaumicbases_originals", true, LegacyAssets.cache(game, loaded));
                event.addRepositorySource(consumer -> consumer.accept(pack));
                return;
            }
        } catch (IOException e) { LOGGER.error("Original assets not loaded", e); }
    }

    @SubscribeEvent
    public static void reload(RegisterClientReloadListenersEvent event) {
        // Each listener re-reads its own OBJ files into the shared model map: RevolverRenderer and
        // BraceletRenderer own one model each, and NodeDeviceModels owns the manipulator and
        // linker models.
        event.registerReloadListener(RevolverRenderer.RELOAD);
        event.registerReloadListener(BraceletRenderer.RELOAD);
        event.registerReloadListener(NodeDeviceModels.RELOAD);
    }

    @SubscribeEvent
    public static void setup(FMLClientSetupEvent event) {
        // Screen factories and the item property are queued with enqueueWork so they are
        // registered on the main thread rather than during parallel setup.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(Content.OVERCHANTER_MENU.get(), (menu, inventory, title) ->
                    new OverchanterScreen(menu, inventory, title));
            MenuScreens.m_96206_(Content.REVOLVER_MENU.get(), (menu, inventory, title) ->
                    new RevolverScreen(menu, inventory, title));
            // Both anvil menus share one screen class.
            MenuScreens.m_96206_(Content.THAUMIC_ANVIL_MENU.get(), (menu, inventory, title) ->
                    new MagicalAnvilScreen(menu, inventory, title));
            MenuScreens.m_96206_(Content.VOID_ANVIL_MENU.get(), (menu, inventory, title) ->
                    new MagicalAnvilScreen(menu, inventory, title));
            // Both anvil items expose an anvil_damage property whose value comes from
            // MagicalAnvil.itemDamage on the stack, so their item models can switch on it.
            for (String id : List.of("thaumic_anvil", "void_anvil")) {
                ItemProperties.register(Content.item(id),
                        new ResourceLocation("thaumicbases", "anvil_damage"),
                        (stack, level, living, seed) -> MagicalAnvil.itemDamage(stack));
            }
        });
    }

    @SubscribeEvent
    public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
        // The bullet renderer overrides nothing but the texture lookup, which returns the same
        // atlas constant for every bullet.
        event.registerEntityRenderer(Content.REVOLVER_BULLET.get(), context ->
                new EntityRenderer<RevolverBullet>(context) {
                    @Override
                    public ResourceLocation m_5478_(RevolverBullet bullet) {
                        return TextureAtlas.f_118259_;
                    }
                });
        // The overchanter renderer draws the stack in slot 0 with the FIXED display context. The
        // early return comes before m_85836_, so the pose calls between m_85836_ and m_85849_
        // always run as a pair.
        event.registerBlockEntityRenderer(Content.OVERCHANTER.get(), context ->
                new BlockEntityRenderer<Overchanter>() {
                    @Override
                    public void m_6922_(Overchanter tile, float tick, PoseStack poses,
                            MultiBufferSource buffers, int light, int overlay) {
                        if (tile.m_8020_(0).m_41619_()) {
                            return;
                        }
                        poses.m_85836_();
                        poses.m_85837_(0.5, 0.77, 0.5);
                        poses.m_252781_(
                                Axis.f_252529_.m_252977_(90.0F));
                        poses.m_252781_(
                                Axis.f_252403_.m_252977_(30.0F));
                        poses.m_85841_(0.7F, 0.7F, 0.7F);
                        Minecraft.m_91087_().m_91291_().m_269128_(tile.m_8020_(0), ItemDisplayContext.FIXED,
                                light, overlay, poses, buffers, tile.m_58904_(), 0);
                        poses.m_85849_();
                    }
                });
        event.registerBlockEntityRenderer(Content.MANIPULATOR.get(), context -> new ManipulatorRenderer());
        event.registerBlockEntityRenderer(Content.LINKER.get(), context -> new LinkRenderer());
        event.registerBlockEntityRenderer(Content.DECONSTRUCTOR.get(), context -> new DeconstructorRenderer());
    }

    /**
     * Draws one small crystal item for each of the six low bits set in crystals(); bits above the
     * sixth are ignored. Bit i selects Content.CRYSTALS entry i and a slot at angle i·60° on a
     * circle of radius 0.38 around the block centre, at height 0.17. For example, crystals() = 5
     * (bits 0 and 2) draws crystals 0 and 2, the second at 120°, with x ≈ 0.5 − 0.19 = 0.31 and z
     * ≈ 0.5 + 0.33 = 0.83.
     */
    private static final class DeconstructorRenderer
            implements BlockEntityRenderer<EntityDeconstructor> {
        @Override
        public void m_6922_(EntityDeconstructor entity, float tick, PoseStack poses,
                MultiBufferSource buffers, int light, int overlay) {
            for (int i = 0; i < 6; i++) {
                if ((entity.crystals() & (1 << i)) == 0) {
                    continue;
                }
                double angle = i * Math.PI / 3.0;
                poses.m_85836_();
                poses.m_85837_(0.5 + Math.cos(angle) * 0.38,
                        0.17, 0.5 + Math.sin(angle) * 0.38);
                poses.m_85841_(0.12F, 0.12F, 0.12F);
                Minecraft.m_91087_().m_91291_().m_269128_(new ItemStack(Content.item(Content.CRYSTALS.get(i))), ItemDisplayContext.FIXED,
                        0xF000F0, overlay, poses, buffers, entity.m_58904_(), i);
                poses.m_85849_();
            }
        }
    }

    /**
     * Always draws the linker model, then draws a beam of three lines to the donor when the link
     * checks pass.
     */
    private static final class LinkRenderer implements BlockEntityRenderer<NodeLinker> {
        @Override
        public void m_6922_(NodeLinker entity, float tick, PoseStack poses, MultiBufferSource buffers,
                int light, int overlay) {
            NodeDeviceModels.render(false, "", poses, buffers, light, overlay);
            var donor = entity.donor();
            var level = entity.m_58904_();
            // The beam is drawn only when this linker has a donor and a level, the donor position
            // passes level.m_46805_, and that position holds a NodeLinker which itself has no
            // donor. The positions given by m_7495_ of both the donor and this linker must also
            // hold aura node block entities. Any other case stops after the model.
            if (donor == null || level == null || !level.m_46805_(donor)
                    || !(level.m_7702_(donor) instanceof NodeLinker otherLinker)
                    || otherLinker.donor() != null
                    || !(level.m_7702_(donor.m_7495_()) instanceof AuraNodeBlockEntity)
                    || !(level.m_7702_(entity.m_58899_().m_7495_())
                    instanceof AuraNodeBlockEntity)) {
                return;
            }
            // offset is used as the donor's position in this block's local coordinates. For
            // example, a donor three blocks east gives offset (3, 0, 0) and a top line from (0.5,
            // 0.825, 0.5) to (3.5, 0.825, 0.5).
            var offset = donor.m_121996_(entity.m_58899_());
            var lines = buffers.m_6299_(RenderType.m_110504_());
            line(lines, poses, 0.5F, 0.825F, 0.5F,
                    offset.m_123341_() + 0.5F, offset.m_123342_() + 0.825F,
                    offset.m_123343_() + 0.5F);
            // This is the vertical line at this linker, running from −0.5, inside the block below
            // in local coordinates, up to the beam height 0.825.
            line(lines, poses, 0.5F, -0.5F, 0.5F, 0.5F, 0.825F, 0.5F);
            // The same vertical line is drawn at the donor's column, so the beam forms a bridge
            // over both aura nodes.
            line(lines, poses, offset.m_123341_() + 0.5F,
                    offset.m_123342_() - 0.5F, offset.m_123343_() + 0.5F,
                    offset.m_123341_() + 0.5F, offset.m_123342_() + 0.825F,
                    offset.m_123343_() + 0.5F);
        }

        /**
         * Emits one segment as two vertices with the same tint (230, 210, 255, 220) and the same
         * normal, both passed through the current pose's two matrices.
         */
        private static void line(VertexConsumer lines, PoseStack poses, float x1, float y1,
                float z1, float x2, float y2, float z2) {
            // The normal is the unit direction from the first point to the second, and both
            // vertices share it.
            var normal = new Vector3f(x2 - x1, y2 - y1, z2 - z1).normalize();
            var pose = poses.m_85850_();
            lines.m_252986_(pose.m_252922_(), x1, y1, z1)
                    .m_6122_(230, 210, 255, 220).m_252939_(pose.m_252943_(),
                            normal.x, normal.y, normal.z).m_5752_();
            lines.m_252986_(pose.m_252922_(), x2, y2, z2)
                    .m_6122_(230, 210, 255, 220).m_252939_(pose.m_252943_(),
                            normal.x, normal.y, normal.z).m_5752_();
        }
    }

    private static final class ManipulatorRenderer
            implements BlockEntityRenderer<NodeManipulator> {
        @Override
        public void m_6922_(NodeManipulator entity, float partialTick, PoseStack poses,
                MultiBufferSource buffers, int light, int overlay) {
            // The manipulator's mode string names the OBJ part drawn alongside the unnamed faces;
            // the linker above passes false and draws no part.
            NodeDeviceModels.render(true, entity.mode(), poses, buffers, light, overlay);
        }
    }

    /**
     * Base for container screens whose background is one image at
     * thaumicbases:textures/gui/<name>.png; subclasses only supply the name.
     */
    public static class TexturedScreen<M extends AbstractContainerMenu> extends AbstractContainerScreen<M> {
        private final ResourceLocation texture;

        TexturedScreen(M menu, Inventory inventory, Component title, String name) {
            super(menu, inventory, title);
            texture = new ResourceLocation("thaumicbases", "textures/gui/" + name + ".png");
        }

        @Override
        protected void m_7286_(GuiGraphics graphics, float tick, int mouseX, int mouseY) {
            // The image is drawn from texel (0, 0) at f_97735_, f_97736_ with size f_97726_ by
            // f_97727_, so the image's layout must match the menu's slot positions.
            graphics.m_280218_(texture, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);
        }
    }

    public static final class OverchanterScreen extends TexturedScreen<Overchanter.Menu> {
        public OverchanterScreen(Overchanter.Menu menu, Inventory inventory, Component title) { super(menu, inventory, title, "overchanter"); }
    }

    public static final class RevolverScreen extends TexturedScreen<Revolver.Menu> {
        public RevolverScreen(Revolver.Menu menu, Inventory inventory, Component title) { super(menu, inventory, title, "revolver"); }
    }

    /**
     * The magical anvils reuse the vanilla anvil screen unchanged, so both anvil menus must be
     * AnvilMenu instances.
     */
    public static final class MagicalAnvilScreen extends AnvilScreen {
        public MagicalAnvilScreen(AnvilMenu menu, Inventory inventory, Component title) { super(menu, inventory, title); }
    }

    /**
     * Item renderer that draws only the unnamed faces of one OBJ model, ignoring the stack and the
     * display context. The model appears only once a matching reload listener has loaded it.
     */
    public static class ModelItemRenderer extends BlockEntityWithoutLevelRenderer {
        private final String model;

        ModelItemRenderer(String model) { this.model = model; }

        @Override
        public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack poses, MultiBufferSource buffers,
                int light, int overlay) {
            NodeDeviceModels.draw(model, "", poses, buffers, light, overlay);
        }
    }

    public static final class RevolverRenderer extends ModelItemRenderer {
        /**
         * This listener loads the model this renderer draws, and is registered in reload above.
         */
        public static final ResourceManagerReloadListener RELOAD = NodeDeviceModels.reload("revolver");

        public RevolverRenderer() { super("revolver"); }
    }

    public static final class BraceletRenderer extends ModelItemRenderer {
        /**
         * This listener loads the bracelet model read by this renderer, and is registered in
         * reload above.
         */
        public static final ResourceManagerReloadListener RELOAD = NodeDeviceModels.reload("bracelet");

        public BraceletRenderer() { super("bracelet"); }
    }

    /** Wavefront OBJ models in thaumicbases:models/, read again on every reload; one that can't be read has no faces. */
    public static final class NodeDeviceModels {
        // Model, then part ("" outside any part), then quad corners: position, uv, normal.
        private static final Map<String, Map<String, List<float[]>>> MODELS = new HashMap<>();
        /**
         * Loads both block device models; the two item renderers build their own listeners through
         * reload.
         */
        public static final ResourceManagerReloadListener RELOAD = reload("node_manipulator", "node_linker");

        /**
         * Each run replaces the listed models' entries whole, so a part removed from an OBJ file
         * disappears after the next reload. Models not listed keep their old entry.
         */
        static ResourceManagerReloadListener reload(String... names) {
            return manager -> {
                for (String name : names) MODELS.put(name, read(manager, name));
            };
        }

        /**
         * Parses the OBJ line by line into a map from part name to corner list. The v, vt and vn
         * lines fill three pools kept in file order, g and o lines switch the current part, and f
         * lines look corners up in the pools. All other lines are ignored.
         */
        private static Map<String, List<float[]>> read(ResourceManager manager, String name) {
            var model = new HashMap<String, List<float[]>>();
            var points = Map.of("v", new ArrayList<float[]>(), "vt", new ArrayList<float[]>(), "vn", new ArrayList<float[]>());
            var part = "";
            try (var reader = manager.m_215597_(new ResourceLocation("thaumicbases", "models/" + name + ".obj"))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    // Trimming and splitting on runs of whitespace makes the first word the
                    // keyword. A blank line yields one empty word, which matches nothing.
                    String[] words = line.trim().split("\\s+");
                    if (points.containsKey(words[0])) {
                        // The array is one slot longer than the values it holds, so "v 1 2 3"
                        // becomes [1, 2, 3, 0]; only the leading values are read later.
                        var point = new float[words.length];
                        for (int i = 1; i < words.length; i++) point[i - 1] = Float.parseFloat(words[i]);
                        points.get(words[0]).add(point);
                    } else if (words[0].matches("[go]")) {
                        // A g or o line without a name returns to the unnamed part.
                        part = words.length > 1 ? words[1] : "";
                    } else if (words[0].equals("f")) {
                        // A triangle repeats its last corner; OBJ counts v from the bottom.
                        for (int i = 1; i < 5; i++) {
                            // Appending "//" and splitting with limit −1 always gives at least
                            // three fields: "5" gives [5, "", ""], "5/6" gives [5, 6, "", ""], and
                            // "5//7" gives [5, "", 7, "", ""]. Corners after the fourth are never
                            // read, so every face yields exactly four corners.
                            String[] index = (words[Math.min(i, words.length - 1)] + "//").split("/", -1);
                            float[] p = points.get("v").get(Integer.parseInt(index[0]) - 1);
                            // A missing uv or normal index becomes zeros.
                            float[] uv = index[1].isEmpty() ? new float[2] : points.get("vt").get(Integer.parseInt(index[1]) - 1);
                            float[] n = index[2].isEmpty() ? new float[3] : points.get("vn").get(Integer.parseInt(index[2]) - 1);
                            // Each corner is stored as eight floats: position, u, 1 − v, and
                            // normal. Faces that come before any g or o line go to the "" part.
                            model.computeIfAbsent(part, key -> new ArrayList<>())
                                    .add(new float[] {p[0], p[1], p[2], uv[0], 1 - uv[1], n[0], n[1], n[2]});
                        }
                    }
                }
            } catch (IOException missing) {
                // A model that can't be opened maps to no parts, which draw treats like a model
                // that was never loaded.
                return Map.of();
            }
            return model;
        }

        public static void render(boolean manipulator, String mode, PoseStack poses, MultiBufferSource buffers, int light, int overlay) {
            draw(manipulator ? "node_manipulator" : "node_linker", manipulator ? mode : "", poses, buffers, light, overlay);
        }

        /** Draws the faces outside any part and in the part. */
        static void draw(String name, String part, PoseStack poses, MultiBufferSource buffers, int light, int overlay) {
            // The texture is thaumicbases:textures/models/<name>.png, using the same name as the
            // OBJ file.
            var buffer = buffers.m_6299_(RenderType.m_110452_(new ResourceLocation("thaumicbases", "textures/models/" + name + ".png")));
            var pose = poses.m_85850_();
            var model = MODELS.getOrDefault(name, Map.of());
            // The unnamed faces are always drawn. A non-empty part adds its own faces after them,
            // and a part missing from the model adds nothing.
            for (String key : part.isEmpty() ? List.of("") : List.of("", part)) {
                for (float[] v : model.getOrDefault(key, List.of())) {
                    // Each stored corner becomes one white vertex with its uv, the overlay and
                    // light passed in, and its normal. Vertices go out in stored order, four per
                    // face as read produced them.
                    buffer.m_252986_(pose.m_252922_(), v[0], v[1], v[2]).m_6122_(255, 255, 255, 255).m_7421_(v[3], v[4])
                            .m_86008_(overlay).m_85969_(light).m_252939_(pose.m_252943_(), v[5], v[6], v[7]).m_5752_();
                }
            }
        }
    }

    /**
     * All members are static, and the private constructor keeps the class from being instantiated.
     */
    private ClientModels() {
    }
}
