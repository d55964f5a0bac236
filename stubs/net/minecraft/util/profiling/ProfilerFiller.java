// Stand-in for Minecraft 1.20.1's profiler: counts the sections pushed, and how many are open.
package net.minecraft.util.profiling;

public class ProfilerFiller {
    public int pushes;
    public int depth;

    public void m_6180_(String section) {
        pushes++;
        depth++;
    }

    public void m_7238_() {
        depth--;
    }
}
