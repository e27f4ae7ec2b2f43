// Minecraft stand-in
package net.minecraft.client.gui.screens.inventory;
import net.minecraft.client.gui.GuiGraphics;
public class AbstractContainerScreen<T> {
    public final T f_97732_;
    protected int f_97735_, f_97736_, f_97726_ = 176, f_97727_ = 166;
    public AbstractContainerScreen(T menu, net.minecraft.world.entity.player.Inventory inventory, net.minecraft.network.chat.Component title) { f_97732_ = menu; }
    /**
     * Empty here; Minecraft declares it abstract.
     */
    protected void m_7286_(GuiGraphics graphics, float tick, int mouseX, int mouseY) {}
}
