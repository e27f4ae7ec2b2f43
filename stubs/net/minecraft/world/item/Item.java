// Minecraft stand-in
package net.minecraft.world.item;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
public class Item {
    public IClientItemExtensions renderProperties;
    public Item() { initializeClient(extensions -> renderProperties = extensions); }
    public void initializeClient(java.util.function.Consumer<IClientItemExtensions> consumer) {}
}
