package normelor;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class NodeLinker extends BlockEntity {
    private BlockPos donor;

    public NodeLinker(BlockPos pos, BlockState state) {
        super(Content.LINKER.get(), pos, state);
    }

    public BlockPos donor() {
        return donor;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        donor = tag.m_128441_("donor") ? NbtUtils.m_129239_(tag.m_128469_("donor")) : null;
    }
}
