// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Unlike Minecraft's Slot, keeps no screen position or slot number; xPosition and yPosition are
 * dropped.
 */
public class Slot {
    public final IInventory field_75224_c;
    private final int slotIndex;

    public Slot(IInventory inventory, int index, int xPosition, int yPosition) {
        field_75224_c = inventory;
        slotIndex = index;
    }

    public boolean func_75214_a(ItemStack stack) {
        return true;
    }

    public ItemStack func_75211_c() {
        return field_75224_c.func_70301_a(slotIndex);
    }

    public boolean func_75216_d() {
        return !func_75211_c().func_190926_b();
    }

    public void func_75215_d(ItemStack stack) {
        field_75224_c.func_70299_a(slotIndex, stack);
        func_75218_e();
    }

    public void func_75218_e() {
        field_75224_c.func_70296_d();
    }

    /** getSlotStackLimit. */
    public int func_75219_a() {
        return field_75224_c.func_70297_j_();
    }

    /** getItemStackLimit. */
    public int func_178170_b(ItemStack stack) {
        return func_75219_a();
    }

    /** onTake. */
    public ItemStack func_190901_a(EntityPlayer player, ItemStack stack) {
        func_75218_e();
        return stack;
    }
}
