// Forge stand-in. A pack source adds its packs at once.
package net.minecraftforge.event;
import java.util.function.Consumer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
public class AddPackFindersEvent {
    public final java.util.List<Pack> packs = new java.util.ArrayList<>();
    private final PackType type;
    public AddPackFindersEvent(PackType type) { this.type = type; }
    public PackType getPackType() { return type; }
    public void addRepositorySource(Consumer<Consumer<Pack>> source) { source.accept(packs::add); }
}
