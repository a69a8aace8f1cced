/*
 * Checks WindZoneManager.getWindStrength on a bare server world. A per-world factor between 0.25
 * and 1 scales a height profile, and the first test recovers the factor from the reading at height
 * 120. The second test shows that rain and thunder multiply the wind and pick a new factor each
 * time, and that the factor changes again once enough ticks pass.
 */
package net.telbevia.cwremake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.telbevia.cwremake.wind.WindZoneManager;
import org.junit.jupiter.api.Test;

class WindZoneTest {
    World world = new WorldServer(new MinecraftServer(), 0);

    double wind(int y) {
        return WindZoneManager.getWindStrength(world, new BlockPos(0, y, 0));
    }

    @Test
    void windRisesToHeight120AndFallsAboveTimesTheDimensionsFactor() {
        // At height 120 the wind is 110 times the factor, so dividing by 110 recovers it.
        double factor = wind(120) / 110;
        assertTrue(factor >= 0.25 && factor <= 1, "factor " + factor);
        // The profile gives 30 at height 40, 90 at 100 and 50 at 180, times the factor, and 0 at
        // heights 1 and 250.
        assertEquals(0.0, wind(1));
        assertEquals(30 * factor, wind(40), 1e-9);
        assertEquals(90 * factor, wind(100), 1e-9);
        assertEquals(50 * factor, wind(180), 1e-9);
        assertEquals(0.0, wind(250));
    }

    @Test
    void weatherMultipliesTheWindAndRerollsTheFactorAsDoesTheEndOfThePhase() {
        // Dimension 1 and a fixed seed of 3 keep the factors drawn under rain and storm the same
        // on every run.
        world = new WorldServer(new MinecraftServer(), 1);
        world.field_73012_v.setSeed(3);
        double clear = wind(100) / 90;
        world.func_72894_k(1.0F);
        // Rain multiplies the wind by 1.7 and a storm by 2. In both the factor lies between 0.85
        // and 1 and differs from the one before.
        double rain = wind(100) / (90 * 1.7);
        assertTrue(rain >= 0.85 && rain <= 1 && rain != clear, "rain factor " + rain);
        world.func_147442_i(1.0F);
        double storm = wind(100) / (90 * 2);
        assertTrue(storm >= 0.85 && storm <= 1 && storm != rain, "storm factor " + storm);
        // In a storm the wind at height 120 is exactly 200, whatever factor was drawn.
        assertEquals(200.0, wind(120));
        // After 6001 world ticks the storm factor has changed.
        for (int tick = 0; tick < 6001; tick++) world.func_72835_b();
        assertNotEquals(storm, wind(100) / (90 * 2));
    }
}
