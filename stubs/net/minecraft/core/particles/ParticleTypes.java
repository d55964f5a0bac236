// Stand-in for Minecraft 1.20.1's ParticleTypes: the two simple particles the mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123799_ = new ParticleOptions() {};
    public static final ParticleOptions f_123810_ = new ParticleOptions() {};
}
