// Minecraft stand-in
package net.minecraft.client.gui.screens.inventory;
import net.minecraft.world.inventory.AnvilMenu;
public class AnvilScreen extends AbstractContainerScreen<AnvilMenu> {
    public AnvilScreen(AnvilMenu menu, net.minecraft.world.entity.player.Inventory inventory, net.minecraft.network.chat.Component title) { super(menu, inventory, title); }
}
