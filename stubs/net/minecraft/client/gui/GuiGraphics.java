// Stand-in for Minecraft 1.20.1's GuiGraphics: GUI size, pose stack and buffer source.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;

public class GuiGraphics {
    private final int width;
    private final int height;
    private final PoseStack pose = new PoseStack();
    /**
     * Renders nothing; Minecraft's GuiGraphics draws into the game's shared buffer source.
     */
    private final MultiBufferSource buffers = new MultiBufferSource() {};

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int m_280182_() {
        return width;
    }

    public int m_280206_() {
        return height;
    }

    public PoseStack m_280168_() {
        return pose;
    }

    public MultiBufferSource m_280091_() {
        return buffers;
    }
}
