// Stand-in for Minecraft 1.20.1's Language: the table of translations loaded from lang files.
package net.minecraft.locale;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class Language {
    private static final Map<String, String> TABLE = new ConcurrentHashMap<>();

    public static void load(InputStream json) {
        // Each load merges its keys into one static table, so earlier keys stay. Minecraft instead
        // installs a whole new language when it loads.
        TABLE.putAll(new Gson().fromJson(new InputStreamReader(json, StandardCharsets.UTF_8),
                new TypeToken<Map<String, String>>() {}.getType()));
    }

    public static String get(String key) {
        return TABLE.getOrDefault(key, key);
    }
}
