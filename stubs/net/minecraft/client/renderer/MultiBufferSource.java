// Stand-in for Minecraft 1.20.1's MultiBufferSource: nothing is rendered here.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
