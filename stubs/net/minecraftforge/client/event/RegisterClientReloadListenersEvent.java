// Forge stand-in
package net.minecraftforge.client.event;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
public class RegisterClientReloadListenersEvent {
    public final java.util.List<ResourceManagerReloadListener> listeners = new java.util.ArrayList<>();
    public void registerReloadListener(ResourceManagerReloadListener listener) { listeners.add(listener); }
}
