// Stand-in for Minecraft 1.12.2 with Forge, written from the mods' calls.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();
    private int maxStackSize = 64;
    private int maxDamage;
    private CreativeTabs creativeTab;

    /** getItemFromBlock: the block's item block, or null. */
    public static Item func_150898_a(Block block) {
        // Null for a block without an item here; Minecraft returns the air item instead.
        return BLOCK_TO_ITEM.get(block);
    }

    public Item func_77655_b(String name) {
        return this;
    }

    public Item func_77625_d(int size) {
        maxStackSize = size;
        return this;
    }

    public Item func_77656_e(int damage) {
        maxDamage = damage;
        return this;
    }

    public Item func_77637_a(CreativeTabs tab) {
        creativeTab = tab;
        return this;
    }

    public Item setNoRepair() {
        return this;
    }

    public int func_77639_j() {
        return maxStackSize;
    }

    public int func_77612_l() {
        return maxDamage;
    }

    /** addInformation: the tooltip lines. */
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
    }

    /** onItemRightClick. */
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    /** getSubItems: what a creative tab lists of this item. */
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (func_194125_a(tab)) items.add(new ItemStack(this));
    }

    /** isInCreativeTab. */
    protected boolean func_194125_a(CreativeTabs tab) {
        // Only the item's own tab matches; Minecraft also lists any tabbed item under the search
        // tab.
        return tab != null && tab == creativeTab;
    }
}
