// Stand-in for Minecraft 1.12.2 (the host's client sync), written from the mods' calls.
package net.minecraft.client.multiplayer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldEventListener;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/** The client's copy of a server world, fed with each block change and each tile entity's update packet that the server sends. */
public class WorldClient extends World implements IWorldEventListener {
    /**
     * Listens to the server world directly, unlike the game's client, which is fed by packets.
     */
    public WorldClient(WorldServer server) {
        super(true, server.field_73011_w.getDimension());
        server.func_72954_a(this);
    }

    @Override
    public void func_184376_a(World server, BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
        func_180501_a(pos, server.func_180495_p(pos), 0);
        TileEntity source = server.func_175625_s(pos);
        TileEntity target = func_175625_s(pos);
        SPacketUpdateTileEntity packet = source == null ? null : source.func_189518_D_();
        if (packet != null && target != null) target.onDataPacket(null, packet);
    }

    /** Host: the game's client tick: the tiles, then the open screen and the sounds. */
    @Override
    public void func_72835_b() {
        super.func_72835_b();
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71462_r != null) mc.field_71462_r.func_73876_c();
        mc.func_147118_V().func_73660_a();
    }
}
