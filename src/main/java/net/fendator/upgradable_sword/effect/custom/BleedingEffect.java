/*
 * Implements a harmful effect. Each call to m_6742_ deals 1 point of damage to the affected
 * entity. When the level's f_46443_ flag is false, it also scatters 12 dust particles around the
 * entity's body. m_6584_ returns true only when pDuration is a multiple of 30.
 */
package net.fendator.upgradable_sword.effect.custom;

import java.util.Random;

import net.fendator.upgradable_sword.util.Utils;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class BleedingEffect extends MobEffect {
    public BleedingEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        pLivingEntity.m_6469_(pLivingEntity.m_269291_().m_269425_(), 1F);

        for (int i = 0; i < 12; i++) {
            if (!pLivingEntity.m_9236_().f_46443_) {
                //Spawn particle
                Vector3f REDSTONE_PARTICLE_COLOR = Vec3.m_82501_(0xFF281F).m_252839_();
                // Each particle gets its own offsets in [-0.5, 0.5) on all three axes. The
                // vertical base is 0.55 below the y of m_146892_(), so if that y is 1.6, particles
                // land between 0.55 and 1.55.
                Utils.spawnParticles(pLivingEntity.m_9236_(), new DustParticleOptions(REDSTONE_PARTICLE_COLOR, 2F),
                        pLivingEntity.m_20182_().f_82479_ + new Random().nextDouble(-0.5, 0.5),
                        pLivingEntity.m_146892_().f_82480_ - 0.55 + new Random().nextDouble(-0.5, 0.5),
                        pLivingEntity.m_20182_().f_82481_ + new Random().nextDouble(-0.5, 0.5),
                        1, 0, 0, 0, 0, false);

            }
        }
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // For example, pDuration values of 90, 60 and 30 give true and 59 gives false, so true
        // comes once every 30 values.
        return pDuration % 30 == 0;
    }
}
