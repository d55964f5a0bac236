/*
 * Checks what a hit with the sword does at each stage by attacking zombies and other mobs placed
 * beside the player. Mobs spawned at 1 health die from a single hit and those at 100 or 50 survive
 * it, which separates kill effects from hit effects. Quest and kill counters are read back from
 * the held stack through the static tag accessors.
 */
package net.fendator.upgradable_sword;

import static net.fendator.upgradable_sword.item.custom.UpgradableSwordItem.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Function;

import net.fendator.upgradable_sword.effect.ModEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class HitTest extends ModTestBase {
    @Test
    void hitEffectsAddUpByStage() {
        holdSword(0);
        Zombie zombie = spawn(new Zombie(level), 100, 1);
        player.attack(zombie);
        // Stage 0 adds no bleeding.
        assertFalse(zombie.m_21023_(ModEffects.BLEEDING.get()));

        holdSword(1);
        player.m_36324_().foodLevel = 10;
        // The same zombie survived, so stage 1 adds 150 ticks of bleeding without changing
        // foodLevel.
        player.attack(zombie);
        assertEquals(150, zombie.m_21124_(ModEffects.BLEEDING.get()).m_19557_());
        assertEquals(10, player.m_36324_().foodLevel);

        ItemStack sword = holdSword(2);
        // A stage-2 kill raises foodLevel from 10 to 11 but adds nothing to the kills tag.
        player.attack(spawn(new Zombie(level), 1, 1));
        assertEquals(11, player.m_36324_().foodLevel);
        assertEquals(0, getKillsTag(sword));

        sword = holdSword(3);
        // At stage 3 the hit on the surviving zombie adds nothing to the kills tag; only the
        // second, lethal hit counts, giving 1.
        player.attack(zombie);
        player.attack(spawn(new Zombie(level), 1, 1));
        assertEquals(1, getKillsTag(sword));
    }

    @Test
    void killQuestsCountEachStagesMobsUpToTheirCaps() {
        assertKillQuest(0, Sheep::new, 1, 5);
        assertKillQuest(0, Pig::new, 2, 5);
        assertKillQuest(0, Cow::new, 3, 5);
        assertKillQuest(2, Zombie::new, 1, 10);
        assertKillQuest(2, Skeleton::new, 2, 10);
        assertKillQuest(2, Creeper::new, 3, 10);
        assertKillQuest(2, Spider::new, 4, 10);
        assertKillQuest(3, Blaze::new, 2, 10);
        assertKillQuest(4, PiglinBrute::new, 4, 2);
        // Another stage's mob, or a mob that survives, counts nothing.
        assertKillQuest(1, Sheep::new, 1, 0);
        // A sheep at 100 health survives the hit, so stage 0's sheep quest stays at 0.
        ItemStack sword = holdSword(0);
        player.attack(spawn(new Sheep(level), 100, 1));
        assertEquals(0, getQuestTag(sword, 1));
    }

    @Test
    void instantKillBelowThirtyHealthScattersGlowingGold() {
        holdSword(4);
        int kills = 0;
        // The instant kill is random, so 200 zombies at 25 health are tried; each either dies with
        // exactly eight glowing drops of two item kinds or survives with none, and at least one
        // must die.
        for (int attempt = 0; attempt < 200; attempt++) {
            int before = drops().size();
            Zombie zombie = spawn(new Zombie(level), 25, 1);
            player.attack(zombie);
            List<ItemEntity> dropped = drops().subList(before, drops().size());
            if (zombie.m_21224_()) {
                kills++;
                assertEquals(8, dropped.size());
                assertTrue(dropped.stream().allMatch(item -> item.glowing
                        && (item.getItem().m_150930_(Items.f_42417_) || item.getItem().m_150930_(Items.f_42587_))));
            } else {
                assertTrue(dropped.isEmpty());
            }
        }
        assertTrue(kills > 0);

        // Zombies at 50 health must all survive; skip(200) passes over the first loop's zombies,
        // which come first in level.entities when spawn order is kept.
        for (int attempt = 0; attempt < 50; attempt++) {
            player.attack(spawn(new Zombie(level), 50, 1));
        }
        assertTrue(level.entities.stream().filter(Zombie.class::isInstance).skip(200).noneMatch(zombie -> ((Zombie) zombie).m_21224_()));
    }

    @Test
    void killsFromStageFiveDropAGlowingRandomItem() {
        holdSword(5);
        // The zombie at 1 health dies from the hit, so the stage-5 drop is always counted.
        player.attack(spawn(new Zombie(level), 1, 1));
        // One random drop, plus eight gold where the instant kill's roll also hit.
        assertTrue(drops().size() == 1 || drops().size() == 9);
        assertTrue(drops().stream().allMatch(item -> item.glowing));
    }

    private void assertKillQuest(int stage, Function<Level, LivingEntity> mob, int quest, int cap) {
        ItemStack sword = holdSword(stage);
        // There are cap + 1 lethal kills, so the last one checks that the counter stops at the
        // cap: 6 sheep at stage 0 leave quest 1 at 5, and with a cap of 0 one kill must leave it
        // at 0.
        for (int kill = 0; kill <= cap; kill++) {
            player.attack(spawn(mob.apply(level), 1, 1));
        }
        assertEquals(cap, getQuestTag(sword, quest));
    }
}
