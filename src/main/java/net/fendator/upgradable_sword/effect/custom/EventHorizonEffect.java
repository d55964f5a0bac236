/*
 * Implements a harmful effect whose m_6742_ reads the value m_19557_ gives for the entity's own
 * EVENT_HORIZON instance. At every multiple of 10 it draws a flat particle ring whose radius is
 * that value divided by 60. When the value is below 3 it also draws a particle sphere. Below 2 it
 * drops a glowing random item and deals 10000 damage. m_6584_ returns true for every pDuration.
 */
package net.fendator.upgradable_sword.effect.custom;

import java.util.Random;

import net.fendator.upgradable_sword.effect.ModEffects;
import net.fendator.upgradable_sword.util.Utils;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class EventHorizonEffect extends MobEffect {
    public EventHorizonEffect (MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        int duration = 0;

        // If the entity lacks this effect, duration stays 0, and because 0 % 10 is 0 the ring
        // below is still drawn, with radius 0.
        if (pLivingEntity.m_21023_(ModEffects.EVENT_HORIZON.get())) {
            duration = pLivingEntity.m_21124_(ModEffects.EVENT_HORIZON.get()).m_19557_();
            //If time's almost out
            if (duration < (3)) {
                //Particle sphere around the entity
                if (!pLivingEntity.m_9236_().f_46443_) {
                    // Polar angle i steps from 0 toward PI by PI/10, and azimuth a goes around the
                    // circle in 20 steps. The particles form a sphere of radius 1.25 (ring radius
                    // 1.25 sin i, height 1.25 cos i) centred one block above the entity's
                    // position.
                    for (double i = 0; i <= Math.PI; i += Math.PI / 10) {
                        double radius = 1.25 * (Math.sin(i));
                        double y = 1.25 * Math.cos(i);
                        for (double a = 0; a < Math.PI * 2; a += Math.PI / 10) {
                            double x = Math.cos(a) * radius;
                            double z = Math.sin(a) * radius;
                            Vec3 pos = pLivingEntity.m_20182_().m_82520_(0,1,0);
                            pos.m_82520_(x, y, z);

                            Vector3f REDSTONE_PARTICLE_COLOR = Vec3.m_82501_(0x000000).m_252839_();
                            Utils.spawnParticles(pLivingEntity.m_9236_(), new DustParticleOptions(REDSTONE_PARTICLE_COLOR, 2F),
                                    pos.f_82479_ + x, pos.f_82480_ + y, pos.f_82481_ + z,
                                    2, 0, 0, 0, 0.007 * 5, false);

                            pos.m_82492_(x, y, z);
                        }
                    }
                }
                // Below 2, the sphere above is still drawn in the same call. Then an item built by
                // Item.m_41445_ from an int in 0 to 1601 is dropped one block above the entity,
                // and 10000 damage is dealt.
                if (duration < (2)) {
                    //Spawn a random item
                    ItemEntity item = new ItemEntity(pLivingEntity.m_9236_(), pLivingEntity.m_20185_(), pLivingEntity.m_20186_() + 1,
                                                     pLivingEntity.m_20189_(), new ItemStack(Item.m_41445_(
                                                     new Random().nextInt(1602)
                                                     ))
                    );
                    //Make it glow
                    item.m_146915_(true);
                    pLivingEntity.m_9236_().m_7967_(item);
                    //Also kill the target
                    pLivingEntity.m_6469_(pLivingEntity.m_269291_().m_269425_(), 10000F);
                }
            }
        }

        // The int is cast before dividing so that small values are not truncated to 0. For
        // example, 120 gives radius 2.0 and 30 gives 0.5.
        float radius = (float) duration / 60;

        if (!pLivingEntity.m_9236_().f_46443_ && duration % 10 == 0) {
            for (float r = 0.1F; r < 2.0F; r += 0.1F) {

                int count = 20;
                for (int i = 0; i < count; i++) {
                    // 360/count is integer division and gives 18 for a count of 20, so i = 5 gives
                    // 90 degrees and the 20 points close the circle. A count that does not divide
                    // 360, such as 7, leaves a gap.
                    double theta = Math.toRadians(360/count) * i;
                    double x = Math.cos(theta) * radius;
                    double z = Math.sin(theta) * radius;

                    Vector3f REDSTONE_PARTICLE_COLOR = Vec3.m_82501_(TextColor.m_131268_("#d91bd9").m_131265_()).m_252839_();
                    Utils.spawnParticles(pLivingEntity.m_9236_(), new DustParticleOptions(REDSTONE_PARTICLE_COLOR, 1.5F),
                            pLivingEntity.m_20182_().f_82479_ + x, pLivingEntity.m_20182_().f_82480_,
                            pLivingEntity.m_20182_().f_82481_ + z,
                            1, 0, 0, 0, 0, false);
                }

            }
        }
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // Any int modulo 1 is 0, so this returns true for every pDuration.
        return pDuration % 1 == 0;
    }
}
