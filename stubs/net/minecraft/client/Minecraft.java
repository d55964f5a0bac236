// Stand-in for Minecraft 1.20.1's client: the player, options, font and profiler the HUD reads.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Player f_91074_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    private final ProfilerFiller profiler = new ProfilerFiller();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public ProfilerFiller m_91307_() {
        return profiler;
    }
}
