package net.telbevia.cwremake.wind;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Wind strength per position is the height profile times weather times a per-dimension random
 * factor, clamped to 0..200.
 */
public class WindZoneManager {
    /**
     * One entry per dimension id, created lazily and never removed. All positions in a dimension
     * share its factor.
     */
    private static final Map<Integer, WindDimension> dimensions = new HashMap<>();

    private static WindDimension getWindDimension(World world) {
        int dim = world.field_73011_w.getDimension();
        WindDimension wd = dimensions.get(dim);
        if (wd == null) {
            wd = new WindDimension(world);
            dimensions.put(dim, wd);
        }
        return wd;
    }

    public static double getWindStrength(World world, BlockPos pos) {
        // Returns before touching the map, so null input leaves dimension state unchanged.
        if (world == null || pos == null) return 0;

        double y = pos.func_177956_o(); // 1.12.2 getY()

        // 1) Base profile by height
        double base;
        if (y <= 40) {
            // At y = 40 this gives 39 * 100 / 130 = 30, which joins the next branch without a
            // jump.
            base = (y - 1.0) * (100.0 / 130.0); // 1..40 -> 0..30
            base = Math.max(0.0, base);
        } else if (y <= 120) {
            base = 30.0 + (y - 40.0); // 30..110
        } else {
            // Reaches 0 at y = 230 and stays 0 above that.
            base = 110.0 - (y - 120.0); // decline from 110 down (min 0)
            base = Math.max(0.0, base);
        }

        // 2) Weather influence
        double weatherMultiplier;
        if (world.func_72911_I()) { // thunderstorm
            weatherMultiplier = 2.0;
        } else if (world.func_72896_J()) { // rain
            weatherMultiplier = 1.7;
        } else {
            weatherMultiplier = 1.0;
        }

        // 3) Dimension-level phased variation (applies to the whole dimension)
        // During rain or storms the factor is at least 0.85.
        WindDimension wd = getWindDimension(world);
        // Every call may re-roll the factor, so this method is not a pure query.
        wd.update(world); // updates internal phase / start new phase if needed
        double dimensionFactor = wd.getWindFactor(); // returns 0.25 .. 1.0 normally; during storms returns 0.85 .. 1.0

        // Combine everything
        double result = base * weatherMultiplier * dimensionFactor;

        // Clamp to 0..200
        result = Math.max(0, Math.min(200, result));

        return result;
    }

    public static class WindDimension {
        private double windFactor; // 0.25 .. 1.0 (or 0.85..1 during storms)
        private long phaseEnd; // world time when the current phase ends
        private boolean lastRaining;
        private boolean lastThundering;

        public WindDimension(World world) {
            // initialize state
            this.lastRaining = world.func_72896_J();
            this.lastThundering = world.func_72911_I();
            this.generateNewWindFactor(world);
            // initial phase: random between 2400 and 6000 ticks
            this.phaseEnd = world.func_82737_E() + 2400L + world.field_73012_v.nextInt(3601);
        }

        public void update(World world) {
            long now = world.func_82737_E(); // 1.12.2 getTotalWorldTime()
            boolean raining = world.func_72896_J();
            boolean thundering = world.func_72911_I();

            // If weather changed since last registered, generate a new factor immediately and reset timer.
            if (raining != this.lastRaining || thundering != this.lastThundering) {
                this.lastRaining = raining;
                this.lastThundering = thundering;
                this.generateNewWindFactor(world);
                // schedule next change (2400 - 6000 ticks)
                this.phaseEnd = now + 2400L + world.field_73012_v.nextInt(3601);
            }

            // Check scheduled re-roll (a phase ends at most 6000 ticks ahead; one further off was set in an earlier save's time)
            if (now >= this.phaseEnd || this.phaseEnd - now > 6000L) {
                this.generateNewWindFactor(world);
                // schedule next change
                this.phaseEnd = now + 2400L + world.field_73012_v.nextInt(3601);
            }
        }

        private void generateNewWindFactor(World world) {
            // if it's currently raining or storming, start a new storm-phase factor in [0.85,1]
            if (world.func_72896_J() || world.func_72911_I()) {
                this.windFactor = 0.85 + (world.field_73012_v.nextDouble() * 0.15); // 0.85..1.0
            } else {
                // normal (non-storm) factor in [0.25,1]
                this.windFactor = 0.25 + world.field_73012_v.nextDouble() * 0.75;
            }
        }

        public double getWindFactor() {
            return this.windFactor;
        }
    }
}
