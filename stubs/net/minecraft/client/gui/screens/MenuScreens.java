// Minecraft stand-in
package net.minecraft.client.gui.screens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
public class MenuScreens {
    public static final java.util.Map<MenuType<?>, ScreenConstructor> SCREENS = new java.util.HashMap<>();
    /**
     * Replaces a duplicate silently; Minecraft throws on re-registration.
     */
    public static <M> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M> screen) { SCREENS.put(type, screen); }
    public interface ScreenConstructor<M> { AbstractContainerScreen<?> create(M menu, Inventory inventory, Component title); }
}
