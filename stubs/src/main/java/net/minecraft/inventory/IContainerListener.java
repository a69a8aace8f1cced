// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IContainerListener {
    /** sendSlotContents. */
    void func_71111_a(Container container, int slot, ItemStack stack);

    /** sendWindowProperty. */
    void func_71112_a(Container container, int id, int value);
}
