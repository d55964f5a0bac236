// Stand-in for Minecraft 1.20.1's DamageSource: its kind and who caused it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

public record DamageSource(String msgId, @Nullable Entity attacker) {
}
