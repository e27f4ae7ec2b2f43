// Forge stand-in
package net.minecraftforge.fml.event.lifecycle;
public class FMLClientSetupEvent {
    public final java.util.List<Runnable> work = new java.util.ArrayList<>();
    public void enqueueWork(Runnable work) { this.work.add(work); }
}
