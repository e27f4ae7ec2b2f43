// Minecraft stand-in.
package net.minecraft.nbt;
public class NbtUtils {
    public static net.minecraft.core.BlockPos m_129239_(CompoundTag tag) {
        return new net.minecraft.core.BlockPos(tag.m_128451_("X"), tag.m_128451_("Y"), tag.m_128451_("Z"));
    }
}
