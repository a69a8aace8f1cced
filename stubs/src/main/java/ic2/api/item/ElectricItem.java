// Stand-in for IC2 Classic's API, written from the mods' calls.
package ic2.api.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ElectricItem {
    public static Manager manager = new Manager();

    /** Keeps an electric item's charge on its stack, within its max charge, tier and transfer limit. */
    public static class Manager {
        /** Charges up to amount, from a source of this tier; returns what went in. */
        public double charge(ItemStack stack, double amount, int tier, boolean ignoreTransferLimit, boolean simulate) {
            if (!(stack.func_77973_b() instanceof IElectricItem)) return 0.0;
            IElectricItem item = (IElectricItem) stack.func_77973_b();
            if (tier < item.getTier(stack)) return 0.0;
            if (!ignoreTransferLimit) amount = Math.min(amount, item.getTransferLimit(stack));
            amount = Math.max(0.0, Math.min(amount, item.getMaxCharge(stack) - getCharge(stack)));
            if (!simulate) setCharge(stack, getCharge(stack) + amount);
            return amount;
        }

        public double getCharge(ItemStack stack) {
            return stack.func_77978_p() == null ? 0.0 : stack.func_77978_p().func_74769_h("charge");
        }

        public double getMaxCharge(ItemStack stack) {
            return stack.func_77973_b() instanceof IElectricItem ? ((IElectricItem) stack.func_77973_b()).getMaxCharge(stack) : 0.0;
        }

        public boolean canUse(ItemStack stack, double amount) {
            return getCharge(stack) >= amount;
        }

        /** Takes the amount off the charge, if it is all there. */
        public boolean use(ItemStack stack, double amount, EntityLivingBase entity) {
            if (!canUse(stack, amount)) return false;
            setCharge(stack, getCharge(stack) - amount);
            return true;
        }

        private static void setCharge(ItemStack stack, double charge) {
            if (stack.func_77978_p() == null) stack.func_77982_d(new NBTTagCompound());
            stack.func_77978_p().func_74780_a("charge", charge);
        }
    }
}
