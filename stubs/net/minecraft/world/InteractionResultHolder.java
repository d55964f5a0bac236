// Stand-in for Minecraft 1.20.1's InteractionResultHolder: the object a use returns.
package net.minecraft.world;

public record InteractionResultHolder<T>(T object) {
}
