/*
 * Registers a "stage" item property on the sword, so item model overrides can pick a model from
 * the value UpgradableSwordItem.getStageTag returns for each stack; run this after item
 * registration, since get() needs the registered sword.
 */
package net.fendator.upgradable_sword.item;

import net.fendator.upgradable_sword.item.custom.UpgradableSwordItem;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ModItemProperties {
    public static void addCustomItemProperties() {
        makeUpgradableSword(ModItems.SWORD.get());
    }


    private static void makeUpgradableSword(Item pItem) {
        // Level, entity and seed are ignored, so the property value depends only on the stack
        // itself.
        ItemProperties.register(pItem, new ResourceLocation("stage"),
                (pStack, pLevel, pEntity, pSeed) -> UpgradableSwordItem.getStageTag(pStack));
    }
}
