// Stand-in for IC2 Classic, written from the mods' calls.
package ic2.core.platform.registry;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class Ic2Items {
    public static ItemStack battery = new ItemStack(new Item().setRegistryName("ic2:re_battery"));
    public static ItemStack electricCircuit = new ItemStack(new Item().setRegistryName("ic2:electric_circuit"));
}
