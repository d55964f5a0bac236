// Stand-in for Minecraft 1.20.1's DamageSources: magic and player attack.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource m_269425_() {
        return new DamageSource("magic", null);
    }

    public DamageSource m_269075_(Player player) {
        return new DamageSource("player", player);
    }
}
