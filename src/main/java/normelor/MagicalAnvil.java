/*
 * Stateless helper that widens a stack's damage int to a float.
 */
package normelor;

import net.minecraft.world.item.ItemStack;

public final class MagicalAnvil {
    /** The damage stage that the stack holds, 0 when none. */
    public static float itemDamage(ItemStack stack) { return stack.m_41773_(); }

    private MagicalAnvil() {
    }
}
