/*
 * Block entity holding a single item stack, which starts as the shared empty stack and is replaced
 * from the Item compound on every load. Its menu class takes the overchanter menu type from
 * Content.
 */
package normelor;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class Overchanter extends BlockEntity {
    private ItemStack stack = ItemStack.f_41583_;

    public Overchanter(BlockPos pos) { super(Content.OVERCHANTER.get(), pos); }

    /**
     * The slot index is ignored, so every slot gives the one stored stack.
     */
    public ItemStack m_8020_(int slot) { return stack; }

    @Override
    public void m_142466_(CompoundTag tag) { stack = ItemStack.m_41712_(tag.m_128469_("Item")); }

    public static final class Menu extends AbstractContainerMenu {
        /**
         * Content.register() must have run first, or the supplier yields no menu type.
         */
        public Menu(int id, Inventory inventory) { super(Content.OVERCHANTER_MENU.get(), id); }
    }
}
