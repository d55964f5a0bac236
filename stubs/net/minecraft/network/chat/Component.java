// Stand-in for Minecraft 1.20.1's Component: chat text, translatable or literal.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    String getString();

    Style getStyle();

    List<Component> getSiblings();
}
