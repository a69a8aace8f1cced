// Stand-in for Forge 1.12.2, written from the mods' calls.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;

public class ItemStackHandler implements IItemHandlerModifiable {
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) {
        stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }

    /** The size and each stack that is not empty, under its slot number. */
    public NBTTagCompound serializeNBT() {
        NBTTagCompound nbt = new NBTTagCompound();
        // Stacks go under their slot number as keys, where Forge writes an Items list whose
        // entries carry a Slot.
        nbt.func_74768_a("Size", stacks.size());
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).func_190926_b()) nbt.func_74782_a(String.valueOf(i), stacks.get(i).func_77955_b(new NBTTagCompound()));
        }
        return nbt;
    }

    public void deserializeNBT(NBTTagCompound nbt) {
        // No onLoad call follows, unlike Forge.
        stacks = NonNullList.func_191197_a(nbt.func_74764_b("Size") ? nbt.func_74762_e("Size") : stacks.size(), ItemStack.field_190927_a);
        for (int i = 0; i < stacks.size(); i++) {
            if (nbt.func_74764_b(String.valueOf(i))) stacks.set(i, new ItemStack(nbt.func_74775_l(String.valueOf(i))));
        }
    }

    protected void onContentsChanged(int slot) {
    }
}
