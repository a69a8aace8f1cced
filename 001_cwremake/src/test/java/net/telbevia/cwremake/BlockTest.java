/*
 * Checks the windmill block as a player meets it: placing each tier, reading its tooltips, using a
 * wrench on it and breaking it. Each test gets a fresh Fixture and places blocks at or near (0,
 * 100, 0). game.tick advances both the server world and the client copy, so a test ticks before it
 * reads game.clientTile. The tests pass block and item names as strings and look them up through
 * Fixture.
 */
package net.telbevia.cwremake;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.telbevia.cwremake.tile.TileWindmill;
import org.junit.jupiter.api.Test;

class BlockTest {
    /**
     * Ordered so that index i holds tier i + 1, which the first test checks against getTier.
     */
    static final String[] TIERS = {"lv_wind", "mv_wind", "hv_wind", "ev_wind"};
    final Fixture game = new Fixture();
    final BlockPos pos = new BlockPos(0, 100, 0);

    @Test
    void placedWindmillFacesThePlacerWithATileOfItsTier() {
        for (int i = 0; i < TIERS.length; i++) {
            // Each tier is placed 20 blocks further along x, at x = 0, 20, 40 and 60, so the four
            // windmills never share a position.
            BlockPos at = pos.func_177982_a(20 * i, 0, 0);
            TileWindmill tile = game.place(TIERS[i], at);
            // The wrench view, the server tile and the client tile must all agree on SOUTH, the
            // direction the test expects a freshly placed block to face.
            assertEquals(EnumFacing.SOUTH, game.wrench(at).getFacing(game.world, at));
            assertEquals(EnumFacing.SOUTH, tile.getFacing());
            assertEquals(i + 1, tile.getTier());
            // One tick is needed before the client tile exists and has received the facing.
            game.tick(1);
            assertEquals(EnumFacing.SOUTH, game.clientTile(at).getFacing());
        }
    }

    @Test
    void tooltipsGiveEachTiersMaxVoltage() {
        assertEquals(singletonList("Max output: 32 EU/t"), Fixture.tooltip("lv_wind"));
        assertEquals(singletonList("Max output: 128 EU/t"), Fixture.tooltip("mv_wind"));
        assertEquals(singletonList("Max output: 512 EU/t"), Fixture.tooltip("hv_wind"));
        assertEquals(asList("Max output: 2048 EU/t", "Only takes the Iridium Rotor"), Fixture.tooltip("ev_wind"));
    }

    @Test
    void wrenchDropsBlockAndRotorAndTurnsItOnlyHorizontally() {
        TileWindmill tile = game.place("lv_wind", pos, "wood_rotor");
        // getWrenchDrops returns the block first and the rotor second, and it empties rotor slot
        // 0, so the rotor is not dropped a second time.
        assertTrue(game.wrench(pos).wrenchCanRemove(game.world, pos, game.player));
        List<ItemStack> drops = game.wrench(pos).getWrenchDrops(game.world, pos, game.world.func_180495_p(pos), tile, game.player, 0);
        assertEquals(asList(Fixture.item("lv_wind"), Fixture.item("wood_rotor")), asList(drops.get(0).func_77973_b(), drops.get(1).func_77973_b()));
        assertTrue(tile.getInventory().getStackInSlot(0).func_190926_b());

        // The rotation must keep the same tile object and reach the client after one tick.
        assertTrue(game.wrench(pos).setFacing(game.world, pos, EnumFacing.EAST, game.player));
        assertEquals(EnumFacing.EAST, game.wrench(pos).getFacing(game.world, pos));
        assertSame(tile, game.world.func_175625_s(pos));
        assertEquals(EnumFacing.EAST, tile.getFacing());
        game.tick(1);
        assertEquals(EnumFacing.EAST, game.clientTile(pos).getFacing());
        // A vertical facing such as UP is refused and leaves the facing at EAST.
        assertFalse(game.wrench(pos).setFacing(game.world, pos, EnumFacing.UP, game.player));
        assertEquals(EnumFacing.EAST, game.wrench(pos).getFacing(game.world, pos));

        // A rotor is put back after the wrench emptied the slot. Ten ticks of generation then
        // leave a buffer of exactly ten times the per-tick output, which requires the buffer to
        // start at zero.
        tile.getInventory().setStackInSlot(0, Fixture.stack("wood_rotor"));
        game.tick(10);
        assertEquals(10 * tile.getPotentialEnergyOutput(), tile.getEnergyBuffer(), 1e-9);
    }

    @Test
    void breakingDropsTheRotor() {
        TileWindmill tile = game.place("lv_wind", pos);
        ItemStack rotor = Fixture.stack("wood_rotor");
        // The rotor is given damage 5 to show that the dropped item keeps its damage and is not
        // reset to a new rotor.
        rotor.func_77964_b(5);
        tile.getInventory().setStackInSlot(0, rotor);
        game.tick(1);
        // The block is cleared on the server. The next tick carries the removal to the client,
        // after which neither world holds a tile. The dropped rotor is expected to be the first
        // entity loaded in the world.
        game.world.func_175698_g(pos);
        game.tick(1);
        ItemStack dropped = ((EntityItem) game.world.field_72996_f.get(0)).func_92059_d();
        assertSame(Fixture.item("wood_rotor"), dropped.func_77973_b());
        assertEquals(5, dropped.func_77952_i());
        assertNull(game.world.func_175625_s(pos));
        assertNull(game.client.func_175625_s(pos));
    }
}
