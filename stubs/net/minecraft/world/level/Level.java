// Minecraft stand-in
package net.minecraft.world.level;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
public class Level {
    private final java.util.Map<BlockPos, BlockEntity> blockEntities = new java.util.HashMap<>();
    public boolean m_46805_(BlockPos pos) { return true; }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public void m_151523_(BlockEntity entity) { entity.m_142339_(this); blockEntities.put(entity.m_58899_(), entity); }
}
