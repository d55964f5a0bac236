package net.fendator.upgradable_sword.util;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Utils {
    /**
     * Sends the particles to each player in a server level; on a client level nothing is sent.
     */
    public static void spawnParticles(Level level, ParticleOptions particle, double x, double y, double z, int count,
                                      double xOffset, double yOffset, double zOffset, double speed, boolean force) {
        if (level instanceof ServerLevel serverLevel) {
            for (ServerPlayer player : serverLevel.m_6907_()) {
                serverLevel.m_8624_(player, particle, force, x, y, z, count, xOffset, yOffset, zOffset, speed);
            }
        }
    }

    /**
     * Whether the entity is on the player's side, which the stage-6 ability spares.
     */
    public static boolean shouldHealEntity(Player player, LivingEntity entity) {
        return player.m_7307_(entity);
    }
}
