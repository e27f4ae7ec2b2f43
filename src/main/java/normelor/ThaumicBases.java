package normelor;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("thaumicbases")
public final class ThaumicBases {
    public ThaumicBases() {
        var bus = FMLJavaModLoadingContext.get().getModEventBus();
        Content.ITEMS.register(bus);
        Content.BLOCK_ENTITIES.register(bus);
        Content.ENTITIES.register(bus);
        Content.MENUS.register(bus);
    }
}
