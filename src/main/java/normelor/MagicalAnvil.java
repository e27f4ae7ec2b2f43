package normelor;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/** The block of the thaumic and void anvils. */
public class MagicalAnvil extends Block {
    /** The damage stage that the stack holds, 0 when none. */
    public static float itemDamage(ItemStack stack) { return stack.m_41773_(); }
}
