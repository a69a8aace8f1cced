// Stand-in for IC2 Classic's API, written from the mods' calls.
package ic2.api.item;

import net.minecraft.item.ItemStack;

public interface IElectricItem {
    double getMaxCharge(ItemStack stack);

    int getTier(ItemStack stack);

    double getTransferLimit(ItemStack stack);
}
