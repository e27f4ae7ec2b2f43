/*
 * Block entity holding one mode string. The string is empty until a tag is loaded, and a tag
 * without mode sets it back to empty.
 */
package normelor;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;

public class NodeManipulator extends BlockEntity {
    private String mode = "";

    public NodeManipulator(BlockPos pos) { super(Content.MANIPULATOR.get(), pos); }

    public String mode() { return mode; }

    @Override
    public void m_142466_(CompoundTag tag) { mode = tag.m_128461_("mode"); }
}
