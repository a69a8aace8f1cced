// Stand-in for IC2 Classic's API, written from the mods' calls.
package ic2.api.energy.tile;

public interface IEnergyTile {
}
