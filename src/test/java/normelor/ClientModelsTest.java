package normelor;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.*;
import example.ClientStart;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import normelor.client.*;
import normelor.resources.LegacyAssets;
import org.joml.Matrix4f;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import tc4revival.content.AuraNodeBlockEntity;

@SuppressWarnings({"unchecked", "rawtypes"})
class ClientModelsTest {
    static final String FACE = "v 0 0 0\nv 1 0 0\nv 0 1 0\nvt 0 1\nf 1/1 2/1 3/1\n";
    static final List<ItemRenderer.Drawn> DRAWN = Minecraft.m_91087_().m_91291_().drawn;
    static Path root;
    final Map<RenderType, VertexConsumer> buffers = new HashMap<>();
    final MultiBufferSource source = type -> buffers.computeIfAbsent(type, t -> new VertexConsumer());
    final Level level = new Level();

    static Path jar(Path path, Map<String, String> files) throws IOException {
        try (var zip = new ZipOutputStream(Files.newOutputStream(path))) {
            for (var file : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(file.getKey()));
                zip.write(file.getValue().getBytes());
            }
        }
        return path;
    }

    static Map<String, String> original() throws IOException {
        var files = new HashMap<String, String>();
        LegacyAssets.definitions().mapping().values().forEach(name -> files.put(name, FACE));
        files.put("assets/thaumicbases/models/node_manipulator.obj", FACE + "g open\nf 1 2 3\ng shut\nf 1 2 3");
        files.put("assets/thaumicbases/textures/gui/revolver.png.mcmeta", "{}");
        files.put("assets/thaumicbases/lang/en_US.lang", "tile.thaumicbases.void_anvil.name=Void Anvil");
        files.put("assets/thaumicbases/lang/zh_CN.lang", "");
        return files;
    }

    @BeforeAll
    static void start(@TempDir Path game) throws IOException {
        Path originals = Files.createDirectories(game.resolve("thaumcraft-originals"));
        Files.writeString(originals.resolve("a.jar"), "broken");
        jar(originals.resolve("b.jar"), original());
        ClientStart.main(new String[] {game.toString()});
        root = game.resolve(".thaumcraft-cache").toFile().listFiles()[0].toPath();
    }

    List<float[]> render(BlockEntity entity, String key, Object value, String model) {
        var tag = new CompoundTag();
        if (value instanceof CompoundTag compound) tag.m_128365_(key, compound);
        else if (value instanceof String text) tag.m_128359_(key, text);
        else tag.m_128405_(key, (int) value);
        entity.m_142466_(tag);
        level.m_151523_(entity);
        DRAWN.clear();
        buffers.clear();
        ((BlockEntityRendererProvider) ClientStart.RENDERERS.blockEntities.get(entity.type)).create(null)
                .m_6922_(entity, 0, new PoseStack(), source, 7, 9);
        return source.m_6299_(model == null ? RenderType.m_110504_() : RenderType.m_110452_(
                new ResourceLocation("thaumicbases", "textures/models/" + model + ".png"))).vertices;
    }
}
