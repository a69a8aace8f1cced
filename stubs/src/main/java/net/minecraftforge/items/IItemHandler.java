// Stand-in for Forge 1.12.2, written from the mods' calls.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandler {
    ItemStack getStackInSlot(int slot);

    boolean isItemValid(int slot, ItemStack stack);
}
