/*
 * Registers the mod's two harmful mob effects under the upgradable_sword namespace through one
 * deferred register. Each effect is built from its supplier during registration, not when this
 * class loads, and that happens only after register attaches the register to an event bus.
 */
package net.fendator.upgradable_sword.effect;

import net.fendator.upgradable_sword.effect.custom.BleedingEffect;
import net.fendator.upgradable_sword.effect.custom.EventHorizonEffect;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "upgradable_sword");

    //Effects
    public static final RegistryObject<MobEffect> BLEEDING = MOB_EFFECTS.register("bleeding",
            () -> new BleedingEffect(MobEffectCategory.HARMFUL, 0xF52700));
    /**
     * The registry name omen_of_emptiness differs from the field name, so other code should reach
     * this effect through this field's get(). EventHorizonEffect parses the same colour string for
     * its ring particles.
     */
    public static final RegistryObject<MobEffect> EVENT_HORIZON = MOB_EFFECTS.register("omen_of_emptiness",
            () -> new EventHorizonEffect(MobEffectCategory.HARMFUL, TextColor.m_131268_("#d91bd9").m_131265_()));

    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
