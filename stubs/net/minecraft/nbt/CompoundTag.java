// Minecraft stand-in
package net.minecraft.nbt;
public class CompoundTag extends java.util.HashMap<String, Object> {
    public boolean m_128441_(String key) { return containsKey(key); }
    public String m_128461_(String key) { return get(key) instanceof String value ? value : ""; }
    public int m_128451_(String key) { return get(key) instanceof Integer value ? value : 0; }
    public CompoundTag m_128469_(String key) { return get(key) instanceof CompoundTag value ? value : new CompoundTag(); }
}
