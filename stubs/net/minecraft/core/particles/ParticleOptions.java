// Stand-in for Minecraft 1.20.1's ParticleOptions: a particle type with its options.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
