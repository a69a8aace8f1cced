// Stand-in for Minecraft 1.12.2 with Forge, written from the mods' calls.
package net.minecraft.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    private final Block block;

    public ItemBlock(Block block) {
        this.block = block;
        BLOCK_TO_ITEM.put(block, this);
    }

    /** onItemUse: places the held block at the clicked spot, or beside it on the clicked side, as the player places it. */
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)) pos = pos.func_177972_a(facing);
        ItemStack stack = player.func_184586_b(hand);
        if (stack.func_190926_b() || !world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)) return EnumActionResult.FAIL;
        // Always passes metadata 0, where Minecraft derives it from the stack's damage.
        IBlockState state = block.func_180642_a(world, pos, facing, hitX, hitY, hitZ, 0, player);
        world.func_180501_a(pos, state, 11);
        block.func_180633_a(world, pos, state, player, stack);
        stack.func_190918_g(1);
        return EnumActionResult.SUCCESS;
    }

    @Override
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
        block.func_190948_a(stack, world, tooltip, flag);
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (tab != null && tab == block.func_149708_J()) items.add(new ItemStack(this));
    }
}
