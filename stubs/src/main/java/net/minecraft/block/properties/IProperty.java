// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.block.properties;

import java.util.Collection;

public interface IProperty<T extends Comparable<T>> {
    /** getAllowedValues, the first being the default. */
    Collection<T> func_177700_c();
}
