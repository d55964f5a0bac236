package net.fendator.upgradable_sword;

import net.fendator.upgradable_sword.effect.ModEffects;
import net.fendator.upgradable_sword.event.ClientEvents;
import net.fendator.upgradable_sword.item.ModItemProperties;
import net.fendator.upgradable_sword.item.ModItems;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Forge constructs this during mod loading: the registers go on the mod event bus here, and client setup
 * hooks the HUD handler and the item properties.
 */
@Mod("upgradable_sword")
public class UpgradableSword {
    public UpgradableSword() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);
        ModEffects.register(modEventBus);

        modEventBus.register(this);
    }

    @SubscribeEvent
    public void onClientSetup(FMLClientSetupEvent event) {
        MinecraftForge.EVENT_BUS.register(new ClientEvents());
        event.enqueueWork(ModItemProperties::addCustomItemProperties);
    }
}
