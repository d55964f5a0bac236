// Stand-in for Minecraft 1.20.1's ChatFormatting: the colours the mod uses.
package net.minecraft;

public enum ChatFormatting {
    GRAY(0xAAAAAA), YELLOW(0xFFFF55), AQUA(0x55FFFF), LIGHT_PURPLE(0xFF55FF), GREEN(0x55FF55), GOLD(0xFFAA00);

    public final int color;

    ChatFormatting(int color) {
        this.color = color;
    }
}
