// Stand-in for Minecraft 1.20.1's PiglinBrute: a living entity of that kind.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class PiglinBrute extends LivingEntity {
    public PiglinBrute(Level level) {
        super(level);
    }
}
