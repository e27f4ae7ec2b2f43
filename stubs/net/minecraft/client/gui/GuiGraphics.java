// Minecraft stand-in. Records each blit.
package net.minecraft.client.gui;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
public class GuiGraphics {
    public final List<List<Object>> blits = new ArrayList<>();
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        blits.add(List.of(texture, x, y, u, v, width, height));
    }
}
