// Stand-in for Forge 47's registry: values by name, in the order registered.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public void register(ResourceLocation key, V value) {
        entries.put(key, value);
    }

    public @Nullable V getValue(ResourceLocation key) {
        // An unknown key gives null here, whereas Forge's defaulted registries, such as items,
        // return their default entry.
        return entries.get(key);
    }

    public @Nullable ResourceLocation getKey(V value) {
        return entries.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey)
                .findFirst().orElse(null);
    }

    public List<V> getValues() {
        return List.copyOf(entries.values());
    }
}
