/*
 * Checks stage-ups driven by the inventory tick: quest counters are filled either by tags or by
 * items the tick takes from other slots, and the stage rises once every quest of the stage reaches
 * its cap. Each test calls the inventory tick by hand and reads the stage and quest tags from the
 * held stack.
 */
package net.fendator.upgradable_sword;

import static net.fendator.upgradable_sword.item.custom.UpgradableSwordItem.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class LevellingTest extends ModTestBase {
    @Test
    void completedQuestsRaiseTheStageWithSoundParticlesAndResetCounters() {
        ItemStack sword = holdSword(0);
        for (int quest = 1; quest <= 3; quest++) {
            // Quests 1 to 3 at 5 meet all the stage-0 caps, so one tick levels up.
            putQuestTag(sword, 5, quest);
        }
        player.m_150109_().tick();
        assertEquals(1, getStageTag(sword));
        assertEquals(SoundEvents.f_12496_, level.sounds.get(0).sound());
        assertFalse(level.particles.isEmpty());
        for (int quest = 1; quest <= 5; quest++) {
            assertEquals(0, getQuestTag(sword, quest));
        }
    }

    @Test
    void stageOneTakesBothItemsUntilBothCapsAreMet() {
        ItemStack sword = holdSword(1);
        ItemStack beef = new ItemStack(Items.f_42580_, 10);
        ItemStack iron = new ItemStack(Items.f_42416_, 20);
        player.m_150109_().setItem(1, beef);
        player.m_150109_().setItem(2, iron);
        // Fifteen ticks take one beef and one iron each; beef stops after 8, leaving 2, while iron
        // still needs one more, so the stage stays 1.
        for (int tick = 1; tick < 16; tick++) {
            player.m_150109_().tick();
        }
        assertEquals(1, getStageTag(sword));
        assertEquals(2, beef.getCount());
        assertEquals(8, getQuestTag(sword, 1));
        // The sixteenth tick takes the last iron needed, leaving 4 of 20, and the stage rises to
        // 2.
        player.m_150109_().tick();
        assertEquals(2, getStageTag(sword));
        assertEquals(4, iron.getCount());
    }

    @ParameterizedTest
    @CsvSource({"2, diamond, 5, 4", "3, gold_block, 1, 4", "4, netherite_ingot, 1, 1", "4, ender_pearl, 2, 4",
            "4, gold_block, 3, 16"})
    void questItemsAreTakenOnePerSlotPerTickUpToTheCap(int stage, String name, int quest, int cap) {
        ItemStack sword = holdSword(stage);
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
        ItemStack first = new ItemStack(item, 20);
        ItemStack second = new ItemStack(item, 20);
        player.m_150109_().setItem(1, first);
        player.m_150109_().setItem(2, second);
        // The first tick takes one from each of slots 1 and 2, up to the cap: diamond with cap 4
        // gives 2, netherite_ingot with cap 1 gives 1.
        player.m_150109_().tick();
        assertEquals(Math.min(2, cap), getQuestTag(sword, quest));
        for (int tick = 0; tick < 20; tick++) {
            player.m_150109_().tick();
        }
        // After 21 ticks exactly cap items are gone from the 40; the stage stays because the
        // stage's other quests are unfilled.
        assertEquals(cap, getQuestTag(sword, quest));
        assertEquals(40 - cap, first.getCount() + second.getCount());
        assertEquals(stage, getStageTag(sword));
    }

    @Test
    void theLastStageUpReachesSixAndLevellingEnds() {
        ItemStack sword = holdSword(5);
        ItemStack breath = new ItemStack(Items.f_42735_, 3);
        player.m_150109_().setItem(4, breath);
        // Over two ticks only one of breath is taken and one sound played, so once at 6 the other
        // tick neither takes items nor levels.
        player.m_150109_().tick();
        player.m_150109_().tick();
        assertEquals(6, getStageTag(sword));
        assertEquals(2, breath.getCount());
        assertEquals(1, level.sounds.size());
    }
}
