/*
 * Block entity whose only state is the crystals int, set from the loaded tag and exposed
 * read-only; a tag without the key gives 0.
 */
package normelor;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;

public class EntityDeconstructor extends BlockEntity {
    private int crystals;

    public EntityDeconstructor(BlockPos pos) { super(Content.DECONSTRUCTOR.get(), pos); }

    public int crystals() { return crystals; }

    @Override
    public void m_142466_(CompoundTag tag) { crystals = tag.m_128451_("crystals"); }
}
