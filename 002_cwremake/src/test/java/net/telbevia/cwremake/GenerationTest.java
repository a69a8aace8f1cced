/*
 * Places windmills in a fresh Fixture game, ticks the server and client worlds together, and
 * checks the EU each tile offers against target(). Output should rise with height, rain and
 * thunder, be zero below y 70, stay within the tier's 32, and drop at once without a rotor or with
 * a block in the way. Other tests check rotor wear per tick and that the tile joins and leaves
 * IC2's EnergyNet. JUnit builds a new instance for each test, so every test gets its own world,
 * while the mod itself loads once per JVM.
 */
package net.telbevia.cwremake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ic2.api.energy.EnergyNet;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.telbevia.cwremake.tile.TileWindmill;
import org.junit.jupiter.api.Test;

class GenerationTest {
    final Fixture game = new Fixture();
    final BlockPos pos = new BlockPos(0, 115, 0);

    /** max × (25% at y 70 to 50% from y 115) × efficiency × weather, before the gusts of up to 10%. */
    static double target(int y, double efficiency, double weather) {
        // The height share rises linearly from 0 at y 70 to 1 at y 115, and Math.min holds it at 1
        // above that. For example, target(115, 0.5, 1) = 32 × 0.5 × 0.5 = 8, target(70, 0.5, 1) =
        // 32 × 0.25 × 0.5 = 4, and target(115, 0.5, 1.7) = 13.6. Below y 70 the result shrinks but
        // stays positive, so the tests call it only at 70 and 115.
        return 32 * (0.25 + Math.min((y - 70) / 45.0, 1) * 0.25) * efficiency * weather;
    }

    @Test
    void outputMovesTowardTheTargetByHeightEfficiencyAndWeather() {
        // Three windmills 40 blocks apart on x: at y 115, at exactly 70, and one block under that
        // at 69, which must give nothing.
        TileWindmill high = game.place("lv_wind", pos, "wood_rotor");
        TileWindmill at70 = game.place("lv_wind", new BlockPos(40, 70, 0), "wood_rotor");
        TileWindmill below = game.place("lv_wind", new BlockPos(80, 69, 0), "wood_rotor");
        // Each tick advances the server world and then the client world; 300 of them give the
        // output time to approach its target.
        game.tick(300);
        double clear = high.getOfferedEnergy();
        // The bounds are wide: 0.3 × 8 = 2.4 up to 1.21 × 8 = 9.68, which is above the 8.8 a full
        // 10% gust reaches.
        assertTrue(clear > 0.3 * target(115, 0.5, 1) && clear < 1.21 * target(115, 0.5, 1), "output " + clear);
        // At y 70 the target is 4, so the ceiling is 1.21 × 4 = 4.84, and the reading must also
        // stay below the y 115 one.
        assertTrue(at70.getOfferedEnergy() > 0 && at70.getOfferedEnergy() < 1.21 * target(70, 0.5, 1));
        assertTrue(at70.getOfferedEnergy() < clear);
        assertEquals(0.0, below.getOfferedEnergy());

        // Full rain; the reading must beat clear weather and stay under 1.21 × 13.6 ≈ 16.46.
        game.world.func_72894_k(1.0F);
        game.tick(300);
        double rain = high.getOfferedEnergy();
        assertTrue(rain > clear && rain < 1.21 * target(115, 0.5, 1.7), "rain " + rain);
        // Thunder on top of rain has no target of its own here; it only has to beat the rain
        // reading.
        game.world.func_147442_i(1.0F);
        game.tick(300);
        assertTrue(high.getOfferedEnergy() > rain, "thunder " + high.getOfferedEnergy());
    }

    @Test
    void outputNeverPassesTheTiersMax() {
        // Full rain and thunder plus the iridium rotor, all set before placing, give the highest
        // output these tests use.
        game.world.func_72894_k(1.0F);
        game.world.func_147442_i(1.0F);
        TileWindmill tile = game.place("lv_wind", pos, "iridium_rotor");
        double most = 0;
        // Gusts change from tick to tick, so the peak is kept one tick at a time over 2000 ticks;
        // it must come within 1 EU of 32 but never pass it.
        for (int tick = 0; tick < 2000; tick++) {
            game.tick(1);
            most = Math.max(most, tile.getOfferedEnergy());
        }
        assertTrue(most > 31 && most <= 32, "most " + most);
    }

    @Test
    void noRotorOrAnObstructionStopsOutputAndRotationAtOnce() {
        // Both run 50 ticks first so that each is shown producing before the change.
        TileWindmill emptied = game.place("lv_wind", pos, "wood_rotor");
        TileWindmill blocked = game.place("lv_wind", new BlockPos(40, 115, 0), "wood_rotor");
        game.tick(50);
        assertTrue(emptied.getOfferedEnergy() > 0 && blocked.getOfferedEnergy() > 0);
        // Emptying slot 0 with ItemStack.EMPTY takes the rotor out directly, not through a
        // container.
        emptied.getInventory().setStackInSlot(0, ItemStack.field_190927_a);
        // An iron block, solid by its Material, placed 5 east, 3 down and 3 south of the second
        // windmill at (40, 115, 0).
        game.world.func_175656_a(new BlockPos(45, 112, 3), new Block(Material.field_151573_f).func_176223_P());
        // A single tick must bring both output and rotation to zero.
        game.tick(1);
        for (TileWindmill idle : new TileWindmill[] {emptied, blocked}) {
            assertEquals(0.0, idle.getOfferedEnergy());
            assertEquals(0.0, idle.getTickRotation());
        }
    }

    @Test
    void rotorWearsThroughTheFakePlayerWhileOfferingEnergy() {
        TileWindmill wood = game.place("lv_wind", pos, "wood_rotor");
        TileWindmill iridium = game.place("lv_wind", new BlockPos(40, 115, 0), "iridium_rotor");
        // After 10 ticks the wood rotor has taken 9 damage, one point less than the ticks run.
        game.tick(10);
        ItemStack rotor = wood.getInventory().getStackInSlot(0);
        assertEquals(9, rotor.func_77952_i());
        // Damage one short of the maximum, so the next tick's wear breaks the rotor and leaves
        // slot 0 empty.
        rotor.func_77964_b(rotor.func_77958_k() - 1);
        game.tick(1);
        assertTrue(wood.getInventory().getStackInSlot(0).func_190926_b());
        assertTrue(iridium.getOfferedEnergy() > 0);
        // The iridium rotor keeps zero damage while it still offers energy.
        assertEquals(0, iridium.getInventory().getStackInSlot(0).func_77952_i());
    }

    @Test
    void energyNetHoldsTheTileWhichOffersItsOutput() {
        TileWindmill tile = game.place("lv_wind", pos, "wood_rotor");
        // The tile is in the net straight after placing, before any tick runs.
        assertSame(tile, EnergyNet.instance.getTile(game.world, pos));
        game.tick(20);
        double output = tile.getOfferedEnergy();
        assertTrue(output > 0);
        // The displayed energy equals the offered energy, and drawEnergy leaves the offered amount
        // unchanged.
        assertEquals(output, tile.getDisplayEnergy());
        tile.drawEnergy(output);
        assertEquals(output, tile.getOfferedEnergy());
        // onChunkUnload alone takes the tile out of the net; clearing a second windmill's block
        // does the same at its position.
        tile.onChunkUnload();
        assertNull(EnergyNet.instance.getTile(game.world, pos));
        BlockPos other = new BlockPos(40, 115, 0);
        game.place("lv_wind", other, "wood_rotor");
        game.world.func_175698_g(other);
        assertNull(EnergyNet.instance.getTile(game.world, other));
    }
}
