// Minecraft stand-in.
package net.minecraft.client.renderer.texture;
public class TextureAtlas {
    public static final net.minecraft.resources.ResourceLocation f_118259_ = new net.minecraft.resources.ResourceLocation("textures/atlas/blocks.png");
}
