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
        // The tag is added after the sword is given. A sword that finds no room in the inventory is
        // dropped at the player's feet.
        Player player = event.getEntity();

        // The sword_changed entity tag marks players who already received the sword, so later
        // logins skip the grant.
        if (!player.m_19880_().contains("sword_changed")) {
            // Give the player the upgradable sword
            ItemStack sword = new ItemStack(ModItems.SWORD.get());
            if (!player.m_36356_(sword)) {
                player.m_36176_(sword, false);
            }

            // Add the tag to the player
            player.m_20049_("sword_changed");
        }
    }
}
