// Stand-in for IC2 Classic's API, written from the mods' calls.
package ic2.api.energy.tile;

import net.minecraft.util.EnumFacing;

public interface IEnergySource extends IEnergyTile {
    /** EU a tick that the source offers the net. */
    double getOfferedEnergy();

    /** The net took this much of what was offered. */
    void drawEnergy(double amount);

    int getSourceTier();

    boolean emitsEnergyTo(IEnergyAcceptor receiver, EnumFacing side);
}
