// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.util;

public enum EnumHand {
    MAIN_HAND
}
