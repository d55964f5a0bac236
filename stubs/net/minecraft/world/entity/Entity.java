// Stand-in for Minecraft 1.20.1's Entity: position, motion, tags, team and level kept as plain state.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private final Set<String> tags = new HashSet<>();
    private Vec3 position = new Vec3(0, 0, 0);
    public Vec3 motion = new Vec3(0, 0, 0);
    public float yaw;
    public boolean onGround;
    public boolean glowing;
    public boolean spectator;
    public String team;

    public Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public Vec3 m_146892_() {
        // Eye height is 1.62 for every entity; Minecraft uses each entity's own.
        return position.m_82520_(0, 1.62, 0);
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public void m_6027_(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public AABB m_20191_() {
        // A fixed 0.6 by 1.8 box for all entities; Minecraft sizes it per type.
        return new AABB(m_20185_() - 0.3, m_20186_(), m_20189_() - 0.3, m_20185_() + 0.3, m_20186_() + 1.8, m_20189_() + 0.3);
    }

    public Set<String> m_19880_() {
        return tags;
    }

    public boolean m_20049_(String tag) {
        // No cap here; Minecraft refuses new tags past 1024.
        return tags.add(tag);
    }

    public boolean m_20137_(String tag) {
        return tags.remove(tag);
    }

    public boolean m_20096_() {
        return onGround;
    }

    public void m_5997_(double x, double y, double z) {
        motion = motion.m_82520_(x, y, z);
    }

    public float m_146908_() {
        return yaw;
    }

    public boolean m_5833_() {
        return spectator;
    }

    public boolean m_7307_(Entity other) {
        return team != null && team.equals(other.team);
    }

    public void m_146915_(boolean glowing) {
        this.glowing = glowing;
    }

    public DamageSources m_269291_() {
        return new DamageSources();
    }
}
