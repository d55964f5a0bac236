// Stand-in for Minecraft 1.20.1's Inventory: 36 slots, the selected one held, and the host's tick.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final Player player;
    private final ItemStack[] items = new ItemStack[36];
    public int selected;

    public Inventory(Player player) {
        this.player = player;
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public int m_6643_() {
        // 36 here; Minecraft also counts armour and off-hand slots, giving 41.
        return items.length;
    }

    public ItemStack m_8020_(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    public boolean add(ItemStack stack) {
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot].isEmpty()) {
                // No merging into matching stacks, as Minecraft does.
                items[slot] = stack;
                return true;
            }
        }
        return false;
    }

    public void tick() {
        for (int slot = 0; slot < items.length; slot++) {
            if (!items[slot].isEmpty()) {
                items[slot].getItem().m_6883_(items[slot], player.m_9236_(), player, slot, slot == selected);
            }
        }
    }
}
