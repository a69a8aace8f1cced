// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class WorldServer extends World {
    private final MinecraftServer server;
    /** The positions notified in this tick. */
    private final Set<BlockPos> notified = new LinkedHashSet<>();

    public WorldServer(MinecraftServer server, int dimension) {
        super(false, dimension);
        this.server = server;
        server.addWorld(this);
    }

    @Override
    public MinecraftServer func_73046_m() {
        return server;
    }

    /** notifyBlockUpdate: the change waits for the tick's end to be sent to the clients. */
    @Override
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
        notified.add(pos);
    }

    /**
     * Host: the game's server tick: the tiles, then each player's open container sends its changes, then the
     * block changes and tile updates notified in the tick go to the listeners, with the state each position holds.
     */
    @Override
    public void func_72835_b() {
        super.func_72835_b();
        for (EntityPlayer player : field_73010_i) {
            if (player.field_71070_bA != null) player.field_71070_bA.func_75142_b();
        }
        List<BlockPos> changes = new ArrayList<>(notified);
        notified.clear();
        for (BlockPos pos : changes) super.func_184138_a(pos, func_180495_p(pos), func_180495_p(pos), 3);
    }
}
