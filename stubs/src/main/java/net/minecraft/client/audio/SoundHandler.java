// Stand-in for Minecraft 1.12.2, written from the mods' calls: sounds make no noise.
package net.minecraft.client.audio;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Plays the sounds that the domain's sounds.json names, and ticks them until they are done. */
public class SoundHandler {
    public final List<ISound> playingSounds = new ArrayList<>();

    public void func_147682_a(ISound sound) {
        if (soundsJson(sound.func_147650_b().func_110624_b()).contains("\"" + sound.func_147650_b().func_110623_a() + "\"")) playingSounds.add(sound);
        else System.err.println("Unable to play unknown soundEvent: " + sound.func_147650_b());
    }

    private String soundsJson(String domain) {
        InputStream in = getClass().getClassLoader().getResourceAsStream("assets/" + domain + "/sounds.json");
        if (in == null) return "";
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            return reader.lines().collect(Collectors.joining("\n"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** update: one tick of each playing sound; those done stop. */
    public void func_73660_a() {
        for (ISound sound : new ArrayList<>(playingSounds)) {
            if (!(sound instanceof ITickableSound)) continue;
            ((ITickableSound) sound).func_73660_a();
            if (((ITickableSound) sound).func_147667_k()) playingSounds.remove(sound);
        }
    }
}
