// Minecraft stand-in.
package net.minecraft.world.level.block;
import net.minecraft.core.BlockPos;
public interface EntityBlock {
    net.minecraft.world.level.block.entity.BlockEntity m_142194_(BlockPos pos, net.minecraft.world.level.block.state.BlockState state);
}
