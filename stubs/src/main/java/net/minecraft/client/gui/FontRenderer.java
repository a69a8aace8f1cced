// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Keeps the strings drawn, so that they can be read. */
public class FontRenderer {
    public int field_78288_b = 9;
    /** Host: the strings drawn, in order. */
    public final List<String> drawnStrings = new ArrayList<>();

    public int func_78256_a(String text) {
        return text.length() * 6;
    }

    public int func_175065_a(String text, float x, float y, int color, boolean dropShadow) {
        drawnStrings.add(text);
        return (int) x + func_78256_a(text);
    }
}
