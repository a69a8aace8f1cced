// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

/** A tile's data on its way to the client: a copy, as the wire would give. */
public class SPacketUpdateTileEntity {
    private final NBTTagCompound nbt;

    public SPacketUpdateTileEntity(BlockPos pos, int type, NBTTagCompound nbt) {
        this.nbt = nbt.func_74737_b();
    }

    public NBTTagCompound func_148857_g() {
        return nbt;
    }
}
