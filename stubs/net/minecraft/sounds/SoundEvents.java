// Stand-in for Minecraft 1.20.1's SoundEvents: the level-up sound the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12496_ = new SoundEvent(new ResourceLocation("entity.player.levelup"));
}
