package net.fendator.upgradable_sword.event;

import net.fendator.upgradable_sword.item.ModItems;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Listens on the Forge event bus for the upgradable_sword mod id.
 */
@Mod.EventBusSubscriber(modid = "upgradable_sword")
public class ModEvents {

    /**
     * Gives each player one upgradable sword the first time they log in.
     */
    @SubscribeEvent
    public static void onPlayerJoinWorld(PlayerEvent.PlayerLoggedInEvent event) {
        // The tag is added after the sword is given, and it is added whether or not the give call
        // succeeds.
        Player player = event.getEntity();

        // The sword_changed entity tag marks players who already received the sword, so later
        // logins skip the grant.
        if (!player.m_19880_().contains("sword_changed")) {
            // Give the player the upgradable sword
            player.m_36356_(new ItemStack(ModItems.SWORD.get()));

            // Add the tag to the player
            player.m_20049_("sword_changed");
        }
    }
}
