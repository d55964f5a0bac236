// Stand-in for Minecraft 1.20.1's Items: the vanilla items the mod names, in the item registry.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = register("air");
    public static final Item f_42580_ = register("cooked_beef");
    public static final Item f_42416_ = register("iron_ingot");
    public static final Item f_42415_ = register("diamond");
    public static final Item f_41912_ = register("gold_block");
    public static final Item f_42418_ = register("netherite_ingot");
    public static final Item f_42584_ = register("ender_pearl");
    public static final Item f_42735_ = register("dragon_breath");
    public static final Item f_42417_ = register("gold_ingot");
    public static final Item f_42587_ = register("gold_nugget");

    private static Item register(String name) {
        // Every item gets default Properties, unlike the game, where cooked beef is food and
        // netherite ingot resists fire.
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
