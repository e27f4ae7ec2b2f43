package normelor;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class EntityDeconstructor extends BlockEntity {
    private int crystals;

    public EntityDeconstructor(BlockPos pos, BlockState state) {
        super(Content.DECONSTRUCTOR.get(), pos, state);
    }

    public int crystals() {
        return crystals;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        crystals = tag.m_128451_("crystals");
    }
}
