// Example: does Forge's part at a client start on the game directory given as its argument.
package example;
import java.nio.file.Path;
import java.util.Map;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.client.event.*;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import normelor.ThaumicBases;
import normelor.client.ClientModels;
public class ClientStart {
    public static final RegisterClientReloadListenersEvent RELOAD = new RegisterClientReloadListenersEvent();
    public static final EntityRenderersEvent.RegisterRenderers RENDERERS = new EntityRenderersEvent.RegisterRenderers();
    public static void main(String[] args) {
        FMLPaths.GAMEDIR.path = Path.of(args[0]);
        new ThaumicBases();
        var packs = new AddPackFindersEvent(PackType.CLIENT_RESOURCES);
        ClientModels.packs(packs);
        System.out.println("packs added: " + packs.packs);
        ClientModels.reload(RELOAD);
        var manager = new ResourceManager(packs.packs);
        RELOAD.listeners.forEach(listener -> listener.m_6213_(manager));
        System.out.println("reload listeners run: " + RELOAD.listeners.size());
        var setup = new FMLClientSetupEvent();
        ClientModels.setup(setup);
        setup.work.forEach(Runnable::run);
        ForgeRegistries.MENU_TYPES.forEach((id, type) -> System.out.println("screen of " + id + ": "
                + MenuScreens.create(type, 0, new Inventory(), null).getClass().getName()));
        print("item properties of ", ForgeRegistries.ITEMS, ItemProperties.PROPERTIES);
        ClientModels.renderers(RENDERERS);
        print("renderer of ", ForgeRegistries.ENTITY_TYPES, RENDERERS.entities);
        print("renderer of ", ForgeRegistries.BLOCK_ENTITY_TYPES, RENDERERS.blockEntities);
    }
    static void print(String what, Map<?, ?> registry, Map<?, ?> registered) {
        registry.forEach((id, v) -> { if (registered.containsKey(v)) System.out.println(what + id + ": " + registered.get(v)); });
    }
}
