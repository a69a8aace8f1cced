/*
 * Limits a container slot backed by an IItemHandler to single rotor items, with a tier value fixed
 * per slot. func_75214_a accepts any IRotor item, except that a tier 4 slot takes only
 * WindItems.IRIDIUM_ROTOR.
 */
package net.telbevia.cwremake.container.slots;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.telbevia.cwremake.api.IRotor;
import net.telbevia.cwremake.init.WindItems;

public class RotorSlot extends SlotItemHandler {

    private final int tier;

    public RotorSlot(IItemHandler itemHandler, int index, int xPosition, int yPosition, int tier) {
        super(itemHandler, index, xPosition, yPosition);
        this.tier = tier;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        // Null stacks and stacks for which func_190926_b is true are refused before their item is
        // examined.
        if (stack == null || stack.func_190926_b()) return false;
        if (!(stack.func_77973_b() instanceof IRotor))
            return false;
        // Any tier other than 4 accepts every IRotor, whatever the rotor's own tier range.
        if (tier == 4)
            return stack.func_77973_b() == WindItems.IRIDIUM_ROTOR;
        return true;
    }

    /**
     * Max stack size
     */
    @Override
    public int func_178170_b(ItemStack stack) {
        // Returns 1 whatever stack is offered.
        return 1;
    }
}
