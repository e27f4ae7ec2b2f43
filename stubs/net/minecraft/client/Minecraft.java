// Minecraft stand-in
package net.minecraft.client;
import net.minecraft.client.renderer.entity.ItemRenderer;
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public java.io.File f_91069_;
    private final ItemRenderer itemRenderer = new ItemRenderer();
    public static Minecraft m_91087_() { return INSTANCE; }
    public ItemRenderer m_91291_() { return itemRenderer; }
}
