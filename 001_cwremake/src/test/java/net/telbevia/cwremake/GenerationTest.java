/*
 * Checks energy generation by the server tile: the output and rotor-speed formulas in open air,
 * the cases that give nothing, rotor wear, the charge slot and registration with the IC2 energy
 * net. The tests place windmills 40 blocks apart so they do not obstruct each other, then tick and
 * compare the tile's readings with values worked out from WindZoneManager.getWindStrength at the
 * same position.
 */
package net.telbevia.cwremake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ic2.api.energy.EnergyNet;
import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.telbevia.cwremake.tile.TileWindmill;
import net.telbevia.cwremake.wind.WindZoneManager;
import org.junit.jupiter.api.Test;

class GenerationTest {
    final Fixture game = new Fixture();
    final BlockPos pos = new BlockPos(0, 100, 0);

    @Test
    void generatesInOpenAirAsTheCodeComputes() {
        TileWindmill tile = game.place("lv_wind", pos, "wood_rotor");
        game.tick(20);
        double wind = WindZoneManager.getWindStrength(game.world, pos);
        // The LV limit of 32 is scaled by wind over 200 and by the wooden rotor's 50% efficiency.
        // For example, wind 100 gives 32 × 100 / 200 × 0.5 = 8 EU/t.
        double output = 32 * wind / 200 * 0.5;
        assertEquals(wind, tile.getCurrentWindStrength());
        assertEquals(output, tile.getPotentialEnergyOutput(), 1e-9);
        assertTrue(output > 0 && output <= 32);
        // Twenty ticks at a steady output leave twenty times the output in the buffer.
        assertEquals(20 * output, tile.getEnergyBuffer(), 1e-9);
        // The rotor speed climbs from 1 to 7 between wind 20 and 60, then from 7 to 16 between 60
        // and 200. Wind 40 gives 1 + 6 × 20 / 40 = 4. Wind 130 gives 7 + 9 × 70 / 140 = 11.5.
        double rpm = wind <= 60 ? 1 + 6 * (wind - 20) / 40 : 7 + 9 * (wind - 60) / 140;
        assertEquals(rpm, tile.getRotationalSpeed(), 1e-9);
        assertTrue(rpm >= 1 && rpm <= 16);
    }

    @Test
    void noRotorObstructionLowWindOrFullBufferGiveNothing() {
        TileWindmill bare = game.place("lv_wind", pos);
        // The idle cases are a windmill without a rotor, one with an iron block 5 east, 5 down and
        // 2 south of it, and one at height 10 where the wind stays below 20.
        TileWindmill blocked = game.place("lv_wind", new BlockPos(40, 100, 0), "wood_rotor");
        TileWindmill low = game.place("lv_wind", new BlockPos(80, 10, 0), "wood_rotor");
        TileWindmill full = game.place("lv_wind", new BlockPos(120, 100, 0), "wood_rotor");
        game.world.func_175656_a(new BlockPos(45, 95, 2), new Block(Material.field_151573_f).func_176223_P());
        game.tick(1);
        assertEquals(0.0, bare.getPotentialEnergyOutput());
        assertTrue(blocked.isBlocked());
        assertTrue(low.getCurrentWindStrength() < 20);
        for (TileWindmill idle : new TileWindmill[] {bare, blocked, low}) {
            assertEquals(0.0, idle.getPotentialEnergyOutput());
            assertEquals(0.0, idle.getRotationalSpeed());
        }
        assertTrue(full.getPotentialEnergyOutput() > 0);
        // A buffer at 1000 counts as full here. Forty ticks later the tile offers no output and
        // the buffer is still exactly 1000, so a full buffer makes generation stop, not overflow.
        full.setEnergyBuffer(1000);
        game.tick(40);
        assertEquals(0.0, full.getPotentialEnergyOutput());
        assertEquals(1000.0, full.getEnergyBuffer());
    }

    @Test
    void blocksBelowAndBesideTheWindmillLeaveItsRotorFree() {
        TileWindmill tile = game.place("lv_wind", pos, "wood_rotor");
        // A block just below and one just to the west do not count as obstructing the rotor.
        game.world.func_175656_a(pos.func_177982_a(0, -1, 0), new Block(Material.field_151573_f).func_176223_P());
        game.world.func_175656_a(pos.func_177982_a(-1, 0, 0), new Block(Material.field_151573_f).func_176223_P());
        game.tick(1);
        assertFalse(tile.isBlocked());
        assertTrue(tile.getPotentialEnergyOutput() > 0);
    }

    @Test
    void woodRotorWearsOutWhileIridiumLasts() {
        // Full rain and thunder raise the wind, so the wooden rotor gets damage of at least 9
        // within ten ticks.
        game.world.func_72894_k(1.0F);
        game.world.func_147442_i(1.0F);
        TileWindmill wood = game.place("lv_wind", pos, "wood_rotor");
        TileWindmill iridium = game.place("ev_wind", new BlockPos(40, 100, 0), "iridium_rotor");
        game.tick(10);
        ItemStack rotor = wood.getInventory().getStackInSlot(0);
        assertTrue(rotor.func_77952_i() >= 9, "damage " + rotor.func_77952_i());
        // Setting the damage to one below the maximum means one more tick of wear destroys the
        // rotor and empties the slot. The iridium rotor still has damage 0.
        rotor.func_77964_b(rotor.func_77958_k() - 1);
        game.tick(1);
        assertTrue(wood.getInventory().getStackInSlot(0).func_190926_b());
        assertTrue(iridium.getPotentialEnergyOutput() > 0);
        assertEquals(0, iridium.getInventory().getStackInSlot(0).func_77952_i());
    }

    /**
     * An electric item at tier 3 that the charge slot must refuse, even though it is electric.
     */
    static class Battery extends Item implements IElectricItem {
        public double getMaxCharge(ItemStack stack) {
            return 100000;
        }

        public int getTier(ItemStack stack) {
            return 3;
        }

        public double getTransferLimit(ItemStack stack) {
            return 512;
        }
    }

    @Test
    void chargeSlotChargesTheMeterFromTheBufferWithinItsLimits() {
        TileWindmill tile = game.place("mv_wind", pos);
        // In one tick the meter takes 32 EU from the 5000 buffer, which leaves 4968. The slot
        // accepts the meter but not a rotor or the tier 3 battery.
        tile.setEnergyBuffer(5000);
        ItemStack meter = Fixture.stack("wind_meter");
        tile.getInventory().setStackInSlot(TileWindmill.CHARGE_SLOT, meter);
        game.tick(1);
        assertEquals(32.0, ElectricItem.manager.getCharge(meter));
        assertEquals(5000.0 - 32, tile.getEnergyBuffer());
        assertFalse(tile.getInventory().isItemValid(TileWindmill.CHARGE_SLOT, Fixture.stack("wood_rotor")));
        assertFalse(tile.getInventory().isItemValid(TileWindmill.CHARGE_SLOT, new ItemStack(new Battery())));
        assertTrue(tile.getInventory().isItemValid(TileWindmill.CHARGE_SLOT, meter));
    }

    @Test
    void energyNetHoldsTheTileAndDrawsOnItsBuffer() {
        TileWindmill tile = game.place("lv_wind", pos);
        assertSame(tile, EnergyNet.instance.getTile(game.world, pos));
        tile.setEnergyBuffer(500);
        // The offer is capped at 32 EU/t: a buffer of 500 offers 32. Drawing 480 leaves 20, which
        // is then offered in full.
        assertEquals(32.0, tile.getOfferedEnergy());
        tile.drawEnergy(480);
        assertEquals(20.0, tile.getOfferedEnergy());
        // Unloading the chunk removes the tile from the energy net, and so does breaking a second
        // windmill.
        tile.onChunkUnload();
        assertNull(EnergyNet.instance.getTile(game.world, pos));
        BlockPos other = new BlockPos(40, 100, 0);
        game.place("lv_wind", other);
        game.world.func_175698_g(other);
        assertNull(EnergyNet.instance.getTile(game.world, other));
    }
}
