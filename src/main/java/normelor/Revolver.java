/*
 * Item that gives the client a RevolverRenderer through its client extensions, plus the menu class
 * bound to the revolver menu type.
 */
package normelor;

import java.util.function.Consumer;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import normelor.client.ClientModels.RevolverRenderer;

public class Revolver extends Item {
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The renderer is made once here, and the lambda below returns that same instance each
        // time it is asked.
        var renderer = new RevolverRenderer();
        consumer.accept(() -> renderer);
    }

    public static final class Menu extends AbstractContainerMenu {
        /**
         * Needs Content.register() to have run so that the revolver menu type exists.
         */
        public Menu(int id, Inventory inventory) { super(Content.REVOLVER_MENU.get(), id); }
    }
}
