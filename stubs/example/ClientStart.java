// Example: does Forge's part at a client start on the game directory given as its argument.
package example;
import java.util.Map;
import net.minecraftforge.client.event.*;
import net.minecraftforge.registries.ForgeRegistries;
import normelor.client.ClientModels;
public class ClientStart {
    public static final RegisterClientReloadListenersEvent RELOAD = new RegisterClientReloadListenersEvent();
    public static final EntityRenderersEvent.RegisterRenderers RENDERERS = new EntityRenderersEvent.RegisterRenderers();
    /**
     * Calls the mod's handlers directly, in a fixed order, and runs queued setup work at once,
     * whereas real Forge posts these events on its mod event bus.
     */
    public static void main(String[] args) {
        net.minecraft.client.Minecraft.m_91087_().f_91069_ = new java.io.File(args[0]);
        new normelor.ThaumicBases();
        var packs = new net.minecraftforge.event.AddPackFindersEvent(net.minecraft.server.packs.PackType.CLIENT_RESOURCES);
        ClientModels.packs(packs);
        ClientModels.reload(RELOAD);
        RELOAD.listeners.forEach(listener -> listener.m_6213_(new net.minecraft.server.packs.resources.ResourceManager(packs.packs)));
        var setup = new net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent();
        ClientModels.setup(setup);
        setup.work.forEach(Runnable::run);
        ClientModels.renderers(RENDERERS);
        System.out.println("packs added: " + packs.packs + "\nreload listeners run: " + RELOAD.listeners.size());
        print("screen", ForgeRegistries.MENU_TYPES, net.minecraft.client.gui.screens.MenuScreens.SCREENS);
        print("item properties", ForgeRegistries.ITEMS, net.minecraft.client.renderer.item.ItemProperties.PROPERTIES);
        print("renderer", ForgeRegistries.ENTITY_TYPES, RENDERERS.entities);
        print("renderer", ForgeRegistries.BLOCK_ENTITY_TYPES, RENDERERS.blockEntities);
    }
    static void print(String what, Map<?, ?> registry, Map<?, ?> registered) {
        registry.forEach((id, v) -> { if (registered.containsKey(v)) System.out.println(what + " of " + id + (registered.get(v) instanceof Map<?, ?> map ? ": " + map.keySet() : "")); });
    }
}
