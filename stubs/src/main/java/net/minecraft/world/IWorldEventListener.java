// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;

public interface IWorldEventListener {
    /** notifyBlockUpdate: a block or its tile entity changed and is to be sent to the clients. */
    void func_184376_a(World world, BlockPos pos, IBlockState oldState, IBlockState newState, int flags);
}
