// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.Set;

import net.minecraftforge.fml.common.Loader;

/** Translates with assets/(mod id)/lang/en_us.lang of each loaded mod, read from the class path. */
public class I18n {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();
    private static final Set<String> LOADED = new HashSet<>();

    /** format: the key's text formatted with the arguments; the key itself when there is none. */
    public static String func_135052_a(String key, Object... args) {
        String text = translations().get(key);
        if (text == null) return key;
        try {
            return String.format(text, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + text;
        }
    }

    private static synchronized Map<String, String> translations() {
        for (String domain : Loader.modIds()) {
            if (!LOADED.add(domain)) continue;
            InputStream in = I18n.class.getClassLoader().getResourceAsStream("assets/" + domain + "/lang/en_us.lang");
            if (in == null) continue;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    int eq = line.indexOf('=');
                    // Values are stored as written; Minecraft's loader first rewrites specifiers
                    // such as %d or %.2f into %s.
                    if (!line.startsWith("#") && eq > 0) TRANSLATIONS.put(line.substring(0, eq), line.substring(eq + 1));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return TRANSLATIONS;
    }
}
