package normelor;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class NodeManipulator extends BlockEntity {
    private String mode = "";

    public NodeManipulator(BlockPos pos, BlockState state) {
        super(Content.MANIPULATOR.get(), pos, state);
    }

    public String mode() {
        return mode;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        mode = tag.m_128461_("mode");
    }
}
