// Stand-in for Minecraft 1.20.1's LivingEntity: health and effects, with the host's effect tick.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health = 20;

    public LivingEntity(Level level) {
        super(level);
    }

    public boolean m_6469_(DamageSource source, float amount) {
        if (m_21224_()) {
            return false;
        }
        // The full amount is subtracted; Minecraft also applies armour, invulnerability time and
        // immunities.
        health = Math.max(0, health - amount);
        return true;
    }

    public float m_21223_() {
        return health;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    public boolean m_21224_() {
        return health <= 0;
    }

    public boolean m_6087_() {
        return !m_21224_();
    }

    public boolean m_7292_(MobEffectInstance instance) {
        // Replaces any current instance; Minecraft merges, keeping the stronger or longer one.
        effects.put(instance.getEffect(), instance);
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public void tickEffects() {
        effects.values().removeIf(instance -> !instance.tick(this));
    }
}
