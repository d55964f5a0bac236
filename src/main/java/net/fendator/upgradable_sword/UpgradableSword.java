package net.fendator.upgradable_sword;

import java.util.function.Supplier;

import net.fendator.upgradable_sword.effect.ModEffects;
import net.fendator.upgradable_sword.event.ClientEvents;
import net.fendator.upgradable_sword.item.ModItemProperties;
import net.fendator.upgradable_sword.item.ModItems;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Forge constructs this during mod loading: the registers go on the mod event bus and the Ctrl message on
 * the mod's channel here, and client setup hooks the HUD handler and the item properties.
 */
@Mod("upgradable_sword")
public class UpgradableSword {
    /** Carries whether Ctrl is held from the client, the only side that can read it, to the server. */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("upgradable_sword", "main"), () -> "1", "1"::equals, "1"::equals);
    /** The player tag in which the server keeps that the sender's Ctrl is held. */
    public static final String CONTROL_DOWN = "control_down";

    public UpgradableSword() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);
        ModEffects.register(modEventBus);
        CHANNEL.registerMessage(0, Boolean.class, (controlDown, buffer) -> buffer.writeBoolean(controlDown),
                FriendlyByteBuf::readBoolean, UpgradableSword::onControlDown);

        modEventBus.register(this);
    }

    /** The server keeps the sender's Ctrl state as its CONTROL_DOWN tag, which the stage-6 right-click reads. */
    private static void onControlDown(Boolean controlDown, Supplier<NetworkEvent.Context> context) {
        ServerPlayer player = context.get().getSender();
        context.get().enqueueWork(() -> {
            if (controlDown) {
                player.m_20049_(CONTROL_DOWN);
            } else {
                player.m_20137_(CONTROL_DOWN);
            }
        });
        context.get().setPacketHandled(true);
    }

    @SubscribeEvent
    public void onClientSetup(FMLClientSetupEvent event) {
        MinecraftForge.EVENT_BUS.register(new ClientEvents());
        event.enqueueWork(ModItemProperties::addCustomItemProperties);
    }
}
