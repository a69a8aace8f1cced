// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

/** A block's states: one state object for each set of property values. */
public class BlockStateContainer {
    private final Block block;
    private final Map<Map<IProperty<?>, Comparable<?>>, IBlockState> states = new HashMap<>();
    private final IBlockState baseState;

    public BlockStateContainer(Block block, IProperty<?>... properties) {
        this.block = block;
        Map<IProperty<?>, Comparable<?>> values = new HashMap<>();
        for (IProperty<?> property : properties) values.put(property, property.func_177700_c().iterator().next());
        baseState = state(values);
    }

    public IBlockState func_177621_b() {
        return baseState;
    }

    private IBlockState state(Map<IProperty<?>, Comparable<?>> values) {
        // States are made lazily here, on first request, whereas Minecraft builds every
        // combination when the container is constructed.
        return states.computeIfAbsent(values, State::new);
    }

    private final class State implements IBlockState {
        private final Map<IProperty<?>, Comparable<?>> values;

        State(Map<IProperty<?>, Comparable<?>> values) {
            this.values = values;
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            if (!values.containsKey(property) || !property.func_177700_c().contains(value)) {
                throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block.getRegistryName());
            }
            Map<IProperty<?>, Comparable<?>> changed = new HashMap<>(values);
            changed.put(property, value);
            return state(changed);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " of " + block.getRegistryName());
            return (T) values.get(property);
        }

        @Override
        public Block func_177230_c() {
            return block;
        }

        @Override
        public boolean func_185913_b() {
            // Decided by the material's solidity in this stub; Minecraft asks the block's
            // isFullBlock.
            return block.func_149688_o(this).func_76220_a();
        }

        @Override
        public String toString() {
            return block.getRegistryName() + values.toString();
        }
    }
}
