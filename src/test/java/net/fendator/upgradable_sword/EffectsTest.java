/*
 * Ticks mob effects by hand to check their timing: bleeding, put on by a stage-1 hit, and the
 * EVENT_HORIZON effect, added directly. Each loop counts down through the same durations the
 * effect's remaining time takes, recording the particle count before each tick so that only that
 * tick's sends are inspected.
 */
package net.fendator.upgradable_sword;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fendator.upgradable_sword.effect.ModEffects;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel.SentParticles;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;

import org.junit.jupiter.api.Test;

class EffectsTest extends ModTestBase {
    @Test
    void bleedingDealsOneDamageWithRedDustAtEachMultipleOfThirty() {
        holdSword(1);
        Zombie zombie = spawn(new Zombie(level), 100, 1);
        player.attack(zombie);
        float health = zombie.m_21223_();
        // From 150 down, pulses fall at 150, 120, 90, 60 and 30, so the m_21223_ value drops by
        // one five times, each time with 12 dust particles whose red component is 1.
        for (int duration = 150; duration > 0; duration--) {
            int sent = level.particles.size();
            zombie.tickEffects();
            boolean pulse = duration % 30 == 0;
            assertEquals(pulse ? --health : health, zombie.m_21223_(), "duration " + duration);
            List<SentParticles> dust = level.particles.subList(sent, level.particles.size());
            assertEquals(pulse ? 12 : 0, dust.size());
            assertTrue(dust.stream().allMatch(particle -> ((DustParticleOptions) particle.options()).color().x == 1f));
        }
        // After 150 ticks the effect is gone.
        assertFalse(zombie.m_21023_(ModEffects.BLEEDING.get()));
    }

    @Test
    void omenShowsRingsThenTheSphereThenDropsAGlowingItemAndKills() {
        Zombie zombie = spawn(new Zombie(level), 100, 1);
        zombie.m_7292_(new MobEffectInstance(ModEffects.EVENT_HORIZON.get(), 100, 0, true, false, true));
        // Down to 3, particles go out only at multiples of 10, and the zombie neither dies nor
        // drops anything.
        for (int duration = 100; duration > 2; duration--) {
            int sent = level.particles.size();
            zombie.tickEffects();
            assertEquals(duration % 10 == 0, level.particles.size() > sent, "duration " + duration);
        }
        assertFalse(zombie.m_21224_());
        assertTrue(drops().isEmpty());

        int sent = level.particles.size();
        // The last two ticks send dust with a zero-length colour, kill the zombie and leave one
        // glowing item one above its m_20186_ value, with the effect removed.
        zombie.tickEffects();
        zombie.tickEffects();
        assertTrue(level.particles.subList(sent, level.particles.size()).stream()
                .allMatch(particle -> ((DustParticleOptions) particle.options()).color().length() == 0));
        assertTrue(level.particles.size() > sent);
        assertTrue(zombie.m_21224_());
        ItemEntity item = drops().get(0);
        assertEquals(1, drops().size());
        assertTrue(item.glowing);
        assertEquals(zombie.m_20186_() + 1, item.m_20186_());
        assertFalse(zombie.m_21023_(ModEffects.EVENT_HORIZON.get()));
    }
}
