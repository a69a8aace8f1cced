// Stand-in for IC2 Classic's API, written from the mods' calls.
package ic2.api.energy;

import java.util.LinkedHashSet;
import java.util.Set;

import ic2.api.energy.tile.IEnergyTile;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Keeps the tiles added to the energy net, until they are removed. */
public class EnergyNet {
    public static EnergyNet instance = new EnergyNet();

    private final Set<IEnergyTile> tiles = new LinkedHashSet<>();

    public void addTile(IEnergyTile tile) {
        tiles.add(tile);
    }

    public void removeTile(IEnergyTile tile) {
        tiles.remove(tile);
    }

    /** The tile in the net at this spot, or null. */
    public IEnergyTile getTile(World world, BlockPos pos) {
        for (IEnergyTile tile : tiles) {
            if (tile instanceof TileEntity && ((TileEntity) tile).func_145831_w() == world && ((TileEntity) tile).func_174877_v().equals(pos)) return tile;
        }
        return null;
    }
}
