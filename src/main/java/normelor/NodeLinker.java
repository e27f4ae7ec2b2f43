/*
 * Block entity that keeps one donor position from saved data, or null when the loaded tag has no
 * donor key.
 */
package normelor;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;

public class NodeLinker extends BlockEntity {
    private BlockPos donor;

    public NodeLinker(BlockPos pos) { super(Content.LINKER.get(), pos); }

    public BlockPos donor() { return donor; }

    @Override
    public void m_142466_(CompoundTag tag) {
        var pos = tag.m_128469_("donor");
        // Missing coordinates read as 0, so a donor tag of {X:3, Y:1} gives (3, 1, 0).
        donor = tag.m_128441_("donor") ? new BlockPos(pos.m_128451_("X"), pos.m_128451_("Y"),
                pos.m_128451_("Z")) : null;
    }
}
