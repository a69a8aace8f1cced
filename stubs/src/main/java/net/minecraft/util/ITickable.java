// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.util;

public interface ITickable {
    /** update: once a tick. */
    void func_73660_a();
}
