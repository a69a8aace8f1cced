// Stand-in for Forge 1.12.2, written from the mods' calls.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
