// Minecraft stand-in
package net.minecraft.world.item;
public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;
    private int damage;
    public ItemStack(Item item) { this.item = item; }
    public static ItemStack m_41712_(net.minecraft.nbt.CompoundTag tag) {
        Item item = net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation(tag.m_128461_("id")));
        return item == null ? f_41583_ : new ItemStack(item);
    }
    public Item m_41720_() { return item; }
    /**
     * Only a null item counts as empty here; Minecraft also treats air and a zero count as empty.
     */
    public boolean m_41619_() { return item == null; }
    public int m_41773_() { return damage; }
    public void m_41721_(int damage) { this.damage = damage; }
}
