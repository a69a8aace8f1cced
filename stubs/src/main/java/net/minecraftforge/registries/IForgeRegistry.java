// Stand-in for Forge 1.12.2, written from the mods' calls.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> {
    void register(V value);

    @SuppressWarnings("unchecked")
    default void registerAll(V... values) {
        for (V value : values) register(value);
    }

    V getValue(ResourceLocation key);

    /** The registry that ForgeRegistries holds: entries by their registry name, which each must have. */
    final class Simple<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
        private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

        @Override
        public void register(V value) {
            ResourceLocation key = Objects.requireNonNull(value.getRegistryName(), "registry name");
            if (entries.putIfAbsent(key, value) != null) throw new IllegalArgumentException("Duplicate registration of " + key);
        }

        @Override
        public V getValue(ResourceLocation key) {
            return entries.get(key);
        }
    }
}
