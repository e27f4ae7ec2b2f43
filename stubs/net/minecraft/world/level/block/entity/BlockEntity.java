// Minecraft stand-in
package net.minecraft.world.level.block.entity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
public class BlockEntity {
    public final BlockEntityType<?> type;
    protected final BlockPos f_58858_;
    protected Level f_58857_;
    public BlockEntity(BlockEntityType<?> type, BlockPos pos) { this.type = type; f_58858_ = pos; }
    public Level m_58904_() { return f_58857_; }
    public BlockPos m_58899_() { return f_58858_; }
    public void m_142339_(Level level) { f_58857_ = level; }
    public void m_142466_(net.minecraft.nbt.CompoundTag tag) {}
}
