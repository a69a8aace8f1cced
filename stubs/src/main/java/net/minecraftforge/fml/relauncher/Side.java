// Stand-in for Forge 1.12.2, written from the mods' calls.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
