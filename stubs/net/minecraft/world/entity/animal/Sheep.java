// Stand-in for Minecraft 1.20.1's Sheep: a living entity of that kind.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Sheep extends LivingEntity {
    public Sheep(Level level) {
        super(level);
    }
}
