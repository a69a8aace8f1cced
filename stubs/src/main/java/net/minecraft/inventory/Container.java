// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public final List<Slot> field_75151_b = new ArrayList<>();
    public final List<ItemStack> field_75153_a = new ArrayList<>();
    protected final List<IContainerListener> field_75149_d = new ArrayList<>();

    protected Slot func_75146_a(Slot slot) {
        field_75151_b.add(slot);
        field_75153_a.add(ItemStack.field_190927_a);
        return slot;
    }

    public Slot func_75139_a(int slotId) {
        return field_75151_b.get(slotId);
    }

    public void func_75141_a(int slotId, ItemStack stack) {
        func_75139_a(slotId).func_75215_d(stack);
    }

    /** addListener: the new listener is sent every slot, empty ones included, then the changes as usual. */
    public void func_75132_a(IContainerListener listener) {
        field_75149_d.add(listener);
        for (int i = 0; i < field_75151_b.size(); i++) listener.func_71111_a(this, i, field_75151_b.get(i).func_75211_c());
        func_75142_b();
    }

    /** detectAndSendChanges: each slot whose stack changed since the last call goes to the listeners. */
    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack stack = field_75151_b.get(i).func_75211_c();
            if (!same(stack, field_75153_a.get(i)) || stack.func_190916_E() != field_75153_a.get(i).func_190916_E()) {
                field_75153_a.set(i, stack.func_77946_l());
                for (IContainerListener listener : field_75149_d) listener.func_71111_a(this, i, field_75153_a.get(i));
            }
        }
    }

    /** updateProgressBar: a value the server sent. */
    public void func_75137_b(int id, int data) {
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    /** transferStackInSlot: shift-click. */
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return ItemStack.field_190927_a;
    }

    /**
     * mergeItemStack: moves the stack into the slots start to end (backwards if reverse), first onto equal stacks
     * up to their limit, then into the first empty slot that takes it. True if anything moved.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++) {
            for (int n = 0; n < end - start && !stack.func_190926_b(); n++) {
                Slot slot = field_75151_b.get(reverse ? end - 1 - n : start + n);
                ItemStack there = slot.func_75211_c();
                int limit = Math.min(slot.func_75219_a(), stack.func_77976_d());
                if (pass == 0 && stack.func_77976_d() > 1 && same(stack, there) && there.func_190916_E() < limit) {
                    int taken = Math.min(stack.func_190916_E(), limit - there.func_190916_E());
                    there.func_190920_e(there.func_190916_E() + taken);
                    stack.func_190918_g(taken);
                    slot.func_75218_e();
                    moved = true;
                } else if (pass == 1 && there.func_190926_b() && slot.func_75214_a(stack)) {
                    slot.func_75215_d(stack.func_77979_a(slot.func_75219_a()));
                    slot.func_75218_e();
                    return true;
                }
            }
        }
        return moved;
    }

    private static boolean same(ItemStack a, ItemStack b) {
        return a.func_77973_b() == b.func_77973_b() && a.func_77952_i() == b.func_77952_i()
                && (a.func_77978_p() == null ? b.func_77978_p() == null : a.func_77978_p().equals(b.func_77978_p()));
    }
}
