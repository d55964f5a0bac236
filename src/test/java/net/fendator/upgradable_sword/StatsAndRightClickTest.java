/*
 * Checks the sword's attribute modifiers and its right-click through m_7203_: a dash for most uses
 * and, at stage 6 with Ctrl, the EVENT_HORIZON effect on mobs around the player. amount reads the
 * first modifier for an attribute in the main-hand slot; use calls m_7203_ on the server level;
 * useWithCtrl first runs the client side so that the Ctrl message reaches the server, then does
 * the server use.
 */
package net.fendator.upgradable_sword;

import static org.junit.jupiter.api.Assertions.*;

import com.google.common.collect.Multimap;

import net.fendator.upgradable_sword.effect.ModEffects;
import net.fendator.upgradable_sword.item.ModItems;
import net.fendator.upgradable_sword.item.custom.UpgradableSwordItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class StatsAndRightClickTest extends ModTestBase {
    @Test
    void hitDealsTheStageDamagePlusTheKillBonus() {
        UpgradableSwordItem.putKillsTag(holdSword(3), 250);
        Zombie zombie = spawn(new Zombie(level), 100, 1);
        player.attack(zombie);
        // With 250 kills stage 3 gives an 8.5 modifier and the hit removes 1 beyond it, leaving
        // 100 - 1 - 8.5 = 90.5.
        assertEquals(100 - 1 - 8.5, zombie.m_21223_(), 1e-4);
    }

    @Test
    void modifiersByStageKillsAndSlot() {
        assertEquals(3.0, amount(0, 250, Attributes.f_22281_));
        assertEquals(5.0, amount(2, 250, Attributes.f_22281_));
        assertEquals(8.5, amount(3, 250, Attributes.f_22281_));
        assertEquals(-2.4, amount(3, 250, Attributes.f_22283_), 1e-6);
        // At stage 6, 999 kills give 18.99 and 5000 give 19.0, so the kill bonus grows with kills
        // and has reached 19.0 by 5000.
        assertEquals(18.99, amount(6, 999, Attributes.f_22281_), 1e-9);
        assertEquals(19.0, amount(6, 5000, Attributes.f_22281_));
        // With 0 kills at stage 6 the f_22283_ modifier is -2.2, against -2.4 at stage 3.
        assertEquals(-2.2, amount(6, 0, Attributes.f_22283_), 1e-6);

        ItemStack sword = holdSword(3);
        // Modifiers apply only in the main hand, and stage 7, outside the stages, gets none there
        // either.
        assertTrue(sword.getItem().getAttributeModifiers(EquipmentSlot.OFFHAND, sword).isEmpty());
        ItemStack unknownStage = holdSword(7);
        assertTrue(unknownStage.getItem().getAttributeModifiers(EquipmentSlot.MAINHAND, unknownStage).isEmpty());
    }

    @Test
    void dashPushesAlongTheYawWithCooldown() {
        holdSword(0);
        use();
        // Stage 0 on the ground at yaw 0 pushes 1.5 along f_82481_ and nothing along f_82479_, and
        // sets a 40-tick cooldown.
        assertEquals(1.5, player.motion.f_82481_, 1e-6);
        assertEquals(0, player.motion.f_82479_, 1e-6);
        assertEquals(40, player.m_36335_().remaining(ModItems.SWORD.get()));

        player.onGround = false;
        // In the air at yaw 90 the push goes to f_82479_ at -0.67; stage 0 sends no particles.
        player.yaw = 90;
        use();
        assertEquals(-0.67, player.motion.f_82479_, 1e-6);
        assertTrue(level.particles.isEmpty());
    }

    @Test
    void stageSixDashSendsParticlesTwice() throws InterruptedException {
        holdSword(6);
        use();
        // Stage 6 pushes 1.75, sends one burst at once and sets a 20-tick cooldown.
        assertEquals(1.75, player.motion.f_82481_, 1e-6);
        assertEquals(1, level.particles.size());
        assertEquals(20, player.m_36335_().remaining(ModItems.SWORD.get()));
        // The delayed burst is handed to the server thread, and sent when the server runs its tasks.
        for (int wait = 0; wait < 100 && level.m_7654_().tasks.isEmpty(); wait++) {
            Thread.sleep(20);
        }
        assertEquals(1, level.particles.size());
        level.m_7654_().runTasks();
        assertEquals(2, level.particles.size());
    }

    @Test
    void stageSixWithCtrlGivesTheOmenToNearbyMobsThatAreNotAllied() {
        holdSword(6);
        player.team = "blue";
        // near is 5 away, ally 3 away but on the player's team, and far 12 away, all on the x
        // axis.
        Zombie near = spawn(new Zombie(level), 20, 5);
        Zombie ally = spawn(new Zombie(level), 20, -3);
        ally.team = "blue";
        Zombie far = spawn(new Zombie(level), 20, 12);
        // Only near gets the 100-tick effect; the player, its teammate and the mob 12 away do not,
        // the cooldown is 600 and no dash happens.
        useWithCtrl(true);
        assertEquals(100, near.m_21124_(ModEffects.EVENT_HORIZON.get()).m_19557_());
        assertFalse(ally.m_21023_(ModEffects.EVENT_HORIZON.get()));
        assertFalse(far.m_21023_(ModEffects.EVENT_HORIZON.get()));
        assertFalse(player.m_21023_(ModEffects.EVENT_HORIZON.get()));
        assertEquals(600, player.m_36335_().remaining(ModItems.SWORD.get()));
        assertEquals(0, player.motion.f_82481_);

        player.creative = true;
        // use() sends no new Ctrl state, so the tag set by the last message still holds and the
        // omen path runs again, now with the creative cooldown of 200.
        use();
        assertEquals(200, player.m_36335_().remaining(ModItems.SWORD.get()));
        // Sending Ctrl up clears the tag, so the use falls back to the dash with its 20-tick
        // cooldown.
        useWithCtrl(false);
        assertEquals(20, player.m_36335_().remaining(ModItems.SWORD.get()));
    }

    private double amount(int stage, int kills, Attribute attribute) {
        ItemStack sword = holdSword(stage);
        UpgradableSwordItem.putKillsTag(sword, kills);
        Multimap<Attribute, AttributeModifier> modifiers = sword.getItem().getAttributeModifiers(EquipmentSlot.MAINHAND, sword);
        return modifiers.get(attribute).iterator().next().amount();
    }

    /** Ctrl is read where the client uses the sword; the server, which has no keyboard, uses it after. */
    private void useWithCtrl(boolean down) {
        Minecraft.m_91087_().f_91074_ = player;
        Screen.controlDown = down;
        // The client-side use reads Screen.controlDown on a separate Level(true); resetting it
        // before the server use leaves the server with only the message to go by.
        player.m_21120_(InteractionHand.MAIN_HAND).getItem().m_7203_(new Level(true), player, InteractionHand.MAIN_HAND);
        Screen.controlDown = false;
        // The server applies the message through enqueueWork, so the tasks must run before use()
        // or the tag is not yet set.
        level.m_7654_().runTasks();
        use();
    }

    private void use() {
        player.m_21120_(InteractionHand.MAIN_HAND).getItem().m_7203_(level, player, InteractionHand.MAIN_HAND);
    }
}
