// Stand-in for Minecraft 1.20.1's ItemProperties: item model properties, readable back by the host.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, PropertyFunction>> PROPERTIES = new HashMap<>();

    public static void register(Item item, ResourceLocation name, PropertyFunction function) {
        PROPERTIES.computeIfAbsent(item, key -> new HashMap<>()).put(name, function);
    }

    public static @Nullable PropertyFunction get(Item item, ResourceLocation name) {
        // Checks only per-item properties; Minecraft first checks properties shared by all items.
        return PROPERTIES.getOrDefault(item, Map.of()).get(name);
    }

    public interface PropertyFunction {
        float call(ItemStack stack, @Nullable Level level, @Nullable LivingEntity entity, int seed);
    }
}
