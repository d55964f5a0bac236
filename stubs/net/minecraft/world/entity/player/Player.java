// Stand-in for Minecraft 1.20.1's Player: inventory, drops, cooldowns, food and game mode, and the host's attack.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final FoodData foodData = new FoodData();
    public boolean creative;

    public Player(Level level) {
        super(level);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        // Ignores the hand; Minecraft gives the off-hand item for OFF_HAND.
        return inventory.m_8020_(inventory.selected);
    }

    public boolean m_36356_(ItemStack stack) {
        return inventory.add(stack);
    }

    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        // Placed at the feet; Minecraft drops from just below eye height with random motion.
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack);
        m_9236_().m_7967_(item);
        return item;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public FoodData m_36324_() {
        return foodData;
    }

    public boolean m_7500_() {
        return creative;
    }

    /** A melee hit with the main-hand item: base damage 1 plus its attack damage, then its hit handler. */
    public void attack(LivingEntity target) {
        ItemStack stack = m_21120_(InteractionHand.MAIN_HAND);
        // No crits, enchantments or attack-strength scaling, which Minecraft applies.
        double damage = 1 + stack.getItem().getAttributeModifiers(EquipmentSlot.MAINHAND, stack)
                .get(Attributes.f_22281_).stream().mapToDouble(modifier -> modifier.amount()).sum();
        if (target.m_6469_(m_269291_().m_269075_(this), (float) damage)) {
            stack.getItem().m_7579_(stack, target, this);
        }
    }
}
