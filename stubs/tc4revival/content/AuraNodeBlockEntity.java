// Stand-in for the aura-node mod.
package tc4revival.content;
public class AuraNodeBlockEntity extends net.minecraft.world.level.block.entity.BlockEntity {
    public AuraNodeBlockEntity(net.minecraft.core.BlockPos pos) { super(null, pos); }
}
