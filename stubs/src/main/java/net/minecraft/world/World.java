// Stand-in for Minecraft 1.12.2 with Forge, written from the mods' calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;

/** Block states and tile entities by position, entities, weather, a Random, a total time and a dimension. */
public abstract class World {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    public final WorldProvider field_73011_w;
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    protected final List<IWorldEventListener> field_73021_x = new ArrayList<>();
    private final Map<BlockPos, IBlockState> states = new HashMap<>();
    private final Map<BlockPos, TileEntity> tiles = new LinkedHashMap<>();
    /** The tiles to tick: each tile set joins it, as in the game's tickable list, until it is invalid. */
    private final List<TileEntity> ticking = new ArrayList<>();
    private long totalTime;
    private float rainStrength;
    private float thunderStrength;

    protected World(boolean isRemote, int dimension) {
        field_72995_K = isRemote;
        field_73011_w = new WorldProvider(dimension);
    }

    public MinecraftServer func_73046_m() {
        return null;
    }

    public IBlockState func_180495_p(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        return func_180501_a(pos, state, 3);
    }

    public boolean func_175698_g(BlockPos pos) {
        return func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
    }

    /**
     * setBlockState: on the server the old block, if another, gets breakBlock; on the client its tile goes.
     * A block with a tile entity gets a new one when it has none. Flag 2 sends the change to the clients.
     */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        IBlockState old = func_180495_p(pos);
        if (old == state) return false;
        states.put(pos, state);
        Block block = state.func_177230_c();
        if (old.func_177230_c() != block) {
            if (!field_72995_K) old.func_177230_c().func_180663_b(this, pos, old);
            else func_175713_t(pos);
        }
        if (block.hasTileEntity(state) && tiles.get(pos) == null) func_175690_a(pos, block.createTileEntity(this, state));
        // Flag 1 is ignored: no neighbor updates and no onBlockAdded, unlike the game.
        if ((flags & 2) != 0) func_184138_a(pos, old, state, flags);
        return true;
    }

    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
    }

    /** isBlockLoaded: the whole world is loaded. */
    public boolean func_175667_e(BlockPos pos) {
        return true;
    }

    public TileEntity func_175625_s(BlockPos pos) {
        return tiles.get(pos);
    }

    /** setTileEntity: the tile there before is invalidated; the new one is validated and loaded. */
    public void func_175690_a(BlockPos pos, TileEntity tile) {
        if (tile == null || tile.func_145837_r()) return;
        TileEntity old = tiles.get(pos);
        if (old != null) old.func_145843_s();
        tile.func_145834_a(this);
        tile.func_174878_a(pos);
        tile.func_145829_t();
        tiles.put(pos, tile);
        ticking.add(tile);
        tile.onLoad();
    }

    public void func_175713_t(BlockPos pos) {
        TileEntity tile = tiles.remove(pos);
        if (tile != null) tile.func_145843_s();
    }

    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
        for (IWorldEventListener listener : new ArrayList<>(field_73021_x)) listener.func_184376_a(this, pos, oldState, newState, flags);
    }

    public void func_72954_a(IWorldEventListener listener) {
        field_73021_x.add(listener);
    }

    public boolean func_72838_d(Entity entity) {
        // Only lists the entity; in the game, Forge posts EntityJoinWorldEvent, which can refuse
        // it.
        return field_72996_f.add(entity);
    }

    /** getCombinedLight: full sky light, and the given block light. */
    public int func_175626_b(BlockPos pos, int lightValue) {
        // Sky light is always 15 and block light is just lightValue here; the game reads both from
        // the world.
        return 15 << 20 | Math.max(0, lightValue) << 4;
    }

    public long func_82737_E() {
        return totalTime;
    }

    public void func_72894_k(float strength) {
        rainStrength = strength;
    }

    public void func_147442_i(float strength) {
        thunderStrength = strength;
    }

    public boolean func_72896_J() {
        return rainStrength > 0.2F;
    }

    public boolean func_72911_I() {
        return thunderStrength * rainStrength > 0.9F;
    }

    /** Host: one game tick: the time goes on, each valid tile in the tick list updates and the invalid ones leave it. */
    public void func_72835_b() {
        totalTime++;
        for (TileEntity tile : new ArrayList<>(ticking)) {
            if (tile.func_145837_r()) ticking.remove(tile);
            else if (tile instanceof ITickable) ((ITickable) tile).func_73660_a();
        }
    }
}
