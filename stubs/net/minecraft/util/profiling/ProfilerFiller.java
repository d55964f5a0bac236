// Stand-in for Minecraft 1.20.1's profiler: counts the sections popped.
package net.minecraft.util.profiling;

public class ProfilerFiller {
    public int pops;

    public void m_7238_() {
        pops++;
    }
}
