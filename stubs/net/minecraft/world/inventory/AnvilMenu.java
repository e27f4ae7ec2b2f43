// Minecraft stand-in
package net.minecraft.world.inventory;
public class AnvilMenu extends AbstractContainerMenu {
    public AnvilMenu(int id, net.minecraft.world.entity.player.Inventory inventory) { super(null, id); }
}
