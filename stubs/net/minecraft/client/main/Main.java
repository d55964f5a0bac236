// Stand-in for Minecraft 1.20.1's start, the host's part: loads the mod as Forge does, makes a server level
// and a player, posts the player's first login, and prints the name and tooltip of what the player holds.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;

public class Main {
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));

        ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
        System.out.println(held.getItem().m_7626_(held).getString());
        List<Component> tooltip = new ArrayList<>();
        held.getItem().m_7373_(held, level, tooltip, TooltipFlag.NORMAL);
        tooltip.forEach(line -> System.out.println("  " + line.getString()));
    }
}
