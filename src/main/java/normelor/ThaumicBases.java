/*
 * Mod entry point whose constructor runs every queued Content registration.
 */
package normelor;

import net.minecraftforge.fml.common.Mod;

@Mod("thaumicbases")
public final class ThaumicBases {
    public ThaumicBases() {
        Content.register();
    }
}
