// Stand-in for Minecraft 1.20.1's GameRenderer: names the shader instead of compiling it.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static String m_172817_() {
        return "position_tex";
    }
}
