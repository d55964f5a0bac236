// Stand-in for Minecraft 1.20.1's TextColor: an RGB colour parsed from "#rrggbb" or a formatting name.
package net.minecraft.network.chat;

import java.util.Locale;

import net.minecraft.ChatFormatting;

public record TextColor(int value) {
    public static TextColor m_131268_(String color) {
        return color.startsWith("#") ? new TextColor(Integer.parseInt(color.substring(1), 16))
                : new TextColor(ChatFormatting.valueOf(color.toUpperCase(Locale.ROOT)).color);
    }

    public int m_131265_() {
        return value;
    }
}
