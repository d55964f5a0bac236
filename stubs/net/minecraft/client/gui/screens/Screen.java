// Stand-in for Minecraft 1.20.1's Screen: whether Ctrl is held, set by the host.
package net.minecraft.client.gui.screens;

public class Screen {
    public static boolean controlDown;

    public static boolean m_96639_() {
        return controlDown;
    }
}
