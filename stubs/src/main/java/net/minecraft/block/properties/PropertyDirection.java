// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.util.EnumFacing;

public class PropertyDirection implements IProperty<EnumFacing> {
    private final String name;
    private final Collection<EnumFacing> allowed;

    private PropertyDirection(String name, Collection<EnumFacing> allowed) {
        this.name = name;
        this.allowed = allowed;
    }

    public static PropertyDirection func_177712_a(String name, Predicate<EnumFacing> filter) {
        return new PropertyDirection(name, Arrays.stream(EnumFacing.values()).filter(filter).collect(Collectors.toList()));
    }

    @Override
    public Collection<EnumFacing> func_177700_c() {
        return allowed;
    }

    /**
     * Gives only the name in this stub; Minecraft's PropertyHelper lists the name, value class and
     * allowed values.
     */
    @Override
    public String toString() {
        return name;
    }
}
