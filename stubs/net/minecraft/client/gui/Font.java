// Stand-in for Minecraft 1.20.1's Font: records each text drawn and where, instead of rendering it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;

import org.joml.Matrix4f;

public class Font {
    public final List<Drawn> drawn = new ArrayList<>();

    public int m_272077_(Component text, float x, float y, int color, boolean shadow, Matrix4f pose,
                         MultiBufferSource buffers, DisplayMode mode, int background, int light) {
        drawn.add(new Drawn(text.getString(), x, y));
        return (int) x + 6 * text.getString().length();
    }

    public enum DisplayMode { NORMAL }

    public record Drawn(String text, float x, float y) {}
}
