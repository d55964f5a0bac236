// Stand-in for Minecraft 1.20.1's Item: properties, ids from the item registry, and overridable behaviour.
package net.minecraft.world.item;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class Item {
    /**
     * Derived from names here; Minecraft uses two fixed UUID literals.
     */
    protected static final UUID f_41374_ = UUID.nameUUIDFromBytes("attack_damage".getBytes(StandardCharsets.UTF_8));
    protected static final UUID f_41375_ = UUID.nameUUIDFromBytes("attack_speed".getBytes(StandardCharsets.UTF_8));

    public final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    public static Item m_41445_(int id) {
        Item air = Items.AIR;
        List<Item> items = ForgeRegistries.ITEMS.getValues();
        return id >= 0 && id < items.size() ? items.get(id) : air;
    }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // No result kind is carried; Minecraft passes here, or starts eating when the item is
        // edible.
        return new InteractionResultHolder<>(player.m_21120_(hand));
    }

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
    }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_("item." + ForgeRegistries.ITEMS.getKey(this).toString().replace(':', '.'));
    }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        return ImmutableMultimap.of();
    }

    public static class Properties {
        public boolean fireResistant;
        public boolean canRepair = true;
        public int maxDamage;

        public Properties m_41486_() {
            fireResistant = true;
            return this;
        }

        public Properties setNoRepair() {
            canRepair = false;
            return this;
        }

        public Properties m_41499_(int maxDamage) {
            // Leaves stack size alone; Minecraft's durability setter also caps the stack size at
            // 1.
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
