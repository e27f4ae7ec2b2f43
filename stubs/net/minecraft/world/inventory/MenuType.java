// Minecraft stand-in
package net.minecraft.world.inventory;
import net.minecraft.world.entity.player.Inventory;
public class MenuType<T> {
    private final java.util.function.BiFunction<Integer, Inventory, T> factory;
    public MenuType(java.util.function.BiFunction<Integer, Inventory, T> factory) { this.factory = factory; }
    public T create(int id, Inventory inventory) { return factory.apply(id, inventory); }
}
