/*
 * Shared fixture for the mod's tests: it loads the mod once per test class, and gives each test a
 * level and a player, plus helpers to hold a sword at a stage, place mobs and list dropped items.
 */
package net.fendator.upgradable_sword;

import java.util.List;

import net.fendator.upgradable_sword.item.ModItems;
import net.fendator.upgradable_sword.item.custom.UpgradableSwordItem;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/** Loads the mod as the start does, and puts a player into a fresh server level for each test. */
abstract class ModTestBase {
    /**
     * JUnit makes a new test instance for each test method by default, so these fields start fresh
     * each time.
     */
    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer(level);

    @BeforeAll
    static void loadMod() throws Exception {
        ModLoader.load();
    }

    @BeforeEach
    void enterLevel() {
        // Screen.controlDown is static and some tests set it, so it is cleared before each test.
        Screen.controlDown = false;
        player.onGround = true;
        level.m_7967_(player);
    }

    ItemStack holdSword(int stage) {
        ItemStack sword = new ItemStack(ModItems.SWORD.get());
        // The returned stack is the one in the selected slot, so tests read its tags after the
        // code under test changes them.
        UpgradableSwordItem.putStageTag(sword, stage);
        player.m_150109_().setItem(player.m_150109_().selected, sword);
        return sword;
    }

    <T extends LivingEntity> T spawn(T entity, float health, double x) {
        // At health 1 a mob dies from any sword hit; x is the only coordinate set, with the other
        // two at 0.
        entity.setHealth(health);
        entity.m_6027_(x, 0, 0);
        level.m_7967_(entity);
        return entity;
    }

    List<ItemEntity> drops() {
        // Builds a new list on each call, so sizes taken before and after an action can be
        // compared.
        return level.entities.stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).toList();
    }
}
