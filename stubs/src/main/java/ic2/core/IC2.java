// Stand-in for IC2 Classic, written from the mods' calls.
package ic2.core;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

public class IC2 {
    public static CreativeTabs tabIC2 = new CreativeTabs("IC2") {
        @Override
        public ItemStack func_78016_d() {
            return ItemStack.field_190927_a;
        }
    };
}
