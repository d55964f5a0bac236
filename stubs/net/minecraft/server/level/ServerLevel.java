// Stand-in for Minecraft 1.20.1's ServerLevel: its server, its players, and the particles sent to them, recorded.
package net.minecraft.server.level;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<SentParticles> particles = new CopyOnWriteArrayList<>();

    private final MinecraftServer server = new MinecraftServer();

    public ServerLevel() {
        super(false);
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    public List<ServerPlayer> m_6907_() {
        return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    public <T extends ParticleOptions> boolean m_8624_(ServerPlayer player, T options, boolean force, double x, double y,
                                                       double z, int count, double xOffset, double yOffset,
                                                       double zOffset, double speed) {
        // Always records and returns true, and drops offsets and speed; Minecraft sends only to
        // players in range and returns whether it sent.
        return particles.add(new SentParticles(player, options, force, x, y, z, count));
    }

    public record SentParticles(ServerPlayer player, ParticleOptions options, boolean force, double x, double y,
                                double z, int count) {}
}
