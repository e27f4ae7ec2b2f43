// Minecraft stand-in
package net.minecraft.client.renderer.item;
public interface ClampedItemPropertyFunction {
    float unclampedCall(net.minecraft.world.item.ItemStack stack, Object level, Object entity, int seed);
}
