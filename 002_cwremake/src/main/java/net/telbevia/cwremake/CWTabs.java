/*
 * A CreativeTabs subclass named by its constructor label; its one override returns a fresh single
 * carbon rotor stack with damage 0.
 */
package net.telbevia.cwremake;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.telbevia.cwremake.init.WindItems;

public class CWTabs extends CreativeTabs {

    public CWTabs(String label) {
        super(label);
    }

    @Override
    public ItemStack func_78016_d() {
        return new ItemStack(WindItems.CARBON_ROTOR, 1, 0);
    }

}
