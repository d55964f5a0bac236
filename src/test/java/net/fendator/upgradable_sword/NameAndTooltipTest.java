/*
 * Checks the sword's display name and tooltip against its stage tag, reading the Component the
 * item returns from m_7626_ and the lines it appends in m_7373_. Names are compared as plain
 * strings and by style colour; tooltips depend on the stage and on the static Screen.controlDown,
 * which the tests set directly.
 */
package net.fendator.upgradable_sword;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.fendator.upgradable_sword.item.custom.UpgradableSwordItem;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.Test;

class NameAndTooltipTest extends ModTestBase {
    @Test
    void nameByStage() {
        String[] plain = {"Training Sword", "Cleaver", "Predatory Sword", "Knight Sword", "Midas Sword"};
        // Stages 0 to 4 give the five plain names in order; only stages 3 and 4 are checked for a
        // colour.
        for (int stage = 0; stage < plain.length; stage++) {
            assertEquals(plain[stage], name(stage).getString());
        }
        assertEquals(ChatFormatting.GREEN.color, name(3).getStyle().color().value());
        assertEquals(ChatFormatting.GOLD.color, name(4).getStyle().color().value());

        Component trueMidas = name(5);
        assertEquals("True Sword of Midas", trueMidas.getString());
        assertEquals(ChatFormatting.YELLOW.color, trueMidas.getStyle().color().value());
        // Stage 5's first sibling carries its own colour 0xfbf83e, apart from the yellow of the
        // whole name.
        assertEquals(0xfbf83e, trueMidas.getSiblings().get(0).getStyle().color().value());

        Component eventHorizon = name(6);
        assertEquals("An Event Horizon", eventHorizon.getString());
        assertEquals(ChatFormatting.LIGHT_PURPLE.color, eventHorizon.getStyle().color().value());
        // Stage 6 is built from 15 sibling components under a light purple style.
        assertEquals(15, eventHorizon.getSiblings().size());

        // Stage 7 is past the last stage and gets an uncoloured default name.
        assertEquals("Upgradable Sword", name(7).getString());
        assertNull(name(7).getStyle().color());
    }

    @Test
    void tooltipShowsDescriptionsByStageAndQuestsWithCtrl() {
        // Without Ctrl, stage 0 shows two lines and stage 4 shows seven.
        assertEquals(List.of("Right-click to dash forward", "Hold Ctrl to see the quests"), tooltip(holdSword(0)));
        assertEquals(7, tooltip(holdSword(4)).size());

        Screen.controlDown = true;
        ItemStack sword = holdSword(2);
        UpgradableSwordItem.putQuestTag(sword, 3, 1);
        UpgradableSwordItem.putQuestTag(sword, 2, 5);
        // With Ctrl a stage-2 sword lists its five quests in order, quest 1 first and quest 5
        // last.
        List<String> quests = tooltip(sword);
        assertEquals(5, quests.size());
        assertEquals("Zombies slain: 3/10", quests.get(0));
        assertEquals("Diamonds given: 2/4", quests.get(4));
    }

    @Test
    void stageSixTooltipIsTheFullListWithOrWithoutCtrl() {
        ItemStack sword = holdSword(6);
        List<Component> lines = tooltipLines(sword);
        // Stage 6 shows ten light purple lines whether or not Ctrl is down; index 4 is the
        // instant-kill line with its 40 health threshold.
        assertEquals(10, lines.size());
        assertTrue(lines.stream().allMatch(line -> line.getStyle().color().value() == ChatFormatting.LIGHT_PURPLE.color));
        assertEquals("A hit on a target below 40 health may kill it at once (25%)", lines.get(4).getString());

        Screen.controlDown = true;
        assertEquals(10, tooltip(sword).size());
    }

    private Component name(int stage) {
        ItemStack sword = holdSword(stage);
        return sword.getItem().m_7626_(sword);
    }

    private List<String> tooltip(ItemStack sword) {
        return tooltipLines(sword).stream().map(Component::getString).toList();
    }

    private List<Component> tooltipLines(ItemStack sword) {
        // A fresh list on each call, so lines from an earlier call never mix in.
        List<Component> lines = new ArrayList<>();
        sword.getItem().m_7373_(sword, level, lines, TooltipFlag.NORMAL);
        return lines;
    }
}
