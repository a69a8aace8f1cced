// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** The player's 36 slots, the hotbar first. */
public class InventoryPlayer implements IInventory {
    /**
     * Only the main slots exist here; Minecraft adds four armour slots and an offhand slot.
     */
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public int field_70461_c;

    public InventoryPlayer(EntityPlayer player) {
    }

    public ItemStack func_70448_g() {
        return field_70462_a.get(field_70461_c);
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return field_70462_a.get(index);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        field_70462_a.set(index, stack);
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {
    }
}
