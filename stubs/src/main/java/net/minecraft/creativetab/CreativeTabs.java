// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
    }

    /** getTabIconItem. */
    public abstract ItemStack func_78016_d();

    /** getTranslatedTabLabel: the lang key of the tab's title. */
    public String func_78024_c() {
        return "itemGroup." + label;
    }
}
