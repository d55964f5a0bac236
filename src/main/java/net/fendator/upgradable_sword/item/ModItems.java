/*
 * Declares the mod's item deferred register under the "upgradable_sword" namespace and queues one
 * entry, an UpgradableSwordItem on the netherite tier; register hooks it to an event bus so the
 * item is built when Forge fires item registration.
 */
package net.fendator.upgradable_sword.item;

import net.fendator.upgradable_sword.item.custom.UpgradableSwordItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "upgradable_sword");

    /**
     * The supplier runs at registration time rather than at class load, and SWORD only resolves
     * after that.
     */
    public static final RegistryObject<Item> SWORD = ITEMS.register("sword",
            () -> new UpgradableSwordItem(
                    Tiers.NETHERITE,
                    0,
                    0.0F,
                    new Item.Properties()
                            .m_41486_()
                            .setNoRepair()
                            .m_41499_(-1)
            ));

    /**
     * Call this once with the mod event bus while the mod is constructed, before registration
     * fires.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
