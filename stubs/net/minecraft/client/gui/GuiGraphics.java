// Minecraft stand-in. Records each blit.
package net.minecraft.client.gui;
import java.util.List;
public class GuiGraphics {
    public final List<List<Object>> blits = new java.util.ArrayList<>();
    public void m_280218_(net.minecraft.resources.ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        blits.add(List.of(texture, x, y, u, v, width, height));
    }
}
