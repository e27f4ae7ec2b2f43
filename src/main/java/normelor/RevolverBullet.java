/*
 * Entity with no state of its own; it only forwards its type and level to Entity.
 */
package normelor;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class RevolverBullet extends Entity {
    public RevolverBullet(EntityType<RevolverBullet> type, Level level) { super(type, level); }
}
