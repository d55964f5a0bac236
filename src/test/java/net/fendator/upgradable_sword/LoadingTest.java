/*
 * Checks what mod loading and the login hook leave behind: registry entries for the sword and both
 * effects, the "stage" item property, one HUD handler on the Forge bus, and a sword given on first
 * login. Logins are posted as events on the Forge bus, and their result is read from the player's
 * inventory or from the level's item entities.
 */
package net.fendator.upgradable_sword;

import static org.junit.jupiter.api.Assertions.*;

import java.util.stream.IntStream;

import com.mojang.blaze3d.platform.Window;

import net.fendator.upgradable_sword.effect.custom.BleedingEffect;
import net.fendator.upgradable_sword.effect.custom.EventHorizonEffect;
import net.fendator.upgradable_sword.item.ModItems;
import net.fendator.upgradable_sword.item.custom.UpgradableSwordItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadingTest extends ModTestBase {
    @Test
    void loadingRegistersTheSwordAndEffectsAndHooksTheClient() {
        assertInstanceOf(UpgradableSwordItem.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("upgradable_sword:sword")));
        assertInstanceOf(BleedingEffect.class, ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("upgradable_sword:bleeding")));
        // The EventHorizonEffect class is registered under omen_of_emptiness.
        assertInstanceOf(EventHorizonEffect.class, ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("upgradable_sword:omen_of_emptiness")));
        assertNotNull(ItemProperties.get(ModItems.SWORD.get(), new ResourceLocation("stage")));

        // The HUD handler, hooked once, opens and closes one profiler section on every overlay event.
        int pushes = Minecraft.m_91087_().m_91307_().pushes;
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(new Window(2), new GuiGraphics(854, 480), VanillaGuiOverlay.HOTBAR.type()));
        // pushes rises by exactly one per posted event; two would mean the handler had been
        // registered twice.
        assertEquals(pushes + 1, Minecraft.m_91087_().m_91307_().pushes);
        assertEquals(0, Minecraft.m_91087_().m_91307_().depth);
    }

    @Test
    void firstLoginGivesOneSwordAndLaterLoginsNone() {
        // The first login puts one sword in the inventory and adds "sword_changed" to the
        // collection m_19880_ returns.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertEquals(1, swords());
        assertTrue(player.m_19880_().contains("sword_changed"));

        // A second login for the same player, which still carries that entry, gives no new sword.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertEquals(1, swords());

        // A full inventory gets the sword dropped at the player's feet.
        ServerPlayer full = new ServerPlayer(level);
        // All 36 slots hold another item, so the sword cannot be placed in the inventory.
        IntStream.range(0, 36).forEach(slot -> full.m_150109_().setItem(slot, new ItemStack(Items.f_42416_)));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(full));
        assertEquals(1, drops().size());
        assertTrue(drops().get(0).getItem().m_150930_(ModItems.SWORD.get()));
    }

    private long swords() {
        // Counts every slot in the m_6643_ range, so a sword anywhere in the inventory counts.
        return IntStream.range(0, player.m_150109_().m_6643_())
                .filter(slot -> player.m_150109_().m_8020_(slot).m_150930_(ModItems.SWORD.get())).count();
    }
}
