/*
 * Checks the windmill blocks and their rotors from the player's side. It covers placing each tier,
 * the tooltips of blocks and rotors, wrench use, breaking, and an NBT save followed by a tier
 * change seen by the client. Each test uses a fresh Fixture around (0, 100, 0), and game.tick
 * advances the server and client together.
 */
package net.telbevia.cwremake;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.telbevia.cwremake.tile.TileWindmill;
import org.junit.jupiter.api.Test;

class BlockTest {
    static final String[] TIERS = {"lv_wind", "mv_wind", "hv_wind", "ev_wind"};
    final Fixture game = new Fixture();
    final BlockPos pos = new BlockPos(0, 100, 0);

    @Test
    void placedWindmillFacesThePlacerWithATileOfItsTier() {
        for (int i = 0; i < TIERS.length; i++) {
            // The tiers are placed 20 blocks apart along x, and tier i + 1 is expected at index i.
            BlockPos at = pos.func_177982_a(20 * i, 0, 0);
            TileWindmill tile = game.place(TIERS[i], at);
            assertEquals(EnumFacing.SOUTH, game.wrench(at).getFacing(game.world, at));
            assertEquals(i + 1, tile.getTier());
        }
    }

    @Test
    void tooltipsGiveVoltageRangesAndRotorDurabilityAndEfficiency() {
        // Each block shows its output range with an en dash, for example 4 to 32 EU/t for LV. The
        // EV windmill also takes only the iridium rotor.
        assertEquals(singletonList("Output: 4\u201332 EU/t"), Fixture.tooltip("lv_wind"));
        assertEquals(singletonList("Output: 16\u2013128 EU/t"), Fixture.tooltip("mv_wind"));
        assertEquals(singletonList("Output: 64\u2013512 EU/t"), Fixture.tooltip("hv_wind"));
        assertEquals(asList("Output: 512\u20132048 EU/t", "Only takes the Iridium Rotor"), Fixture.tooltip("ev_wind"));
        // The hours are ticks divided by 72000, which is 20 ticks a second for 3600 seconds. So
        // 144000 ticks give 2.00 hours, 36000 give 0.50, 432000 give 6.00 and 1728000 give 24.00.
        assertEquals(asList("Durability: 144000 ticks", "Lasts 2.00 hours", "Efficiency: 50%"), Fixture.tooltip("wood_rotor"));
        assertEquals(asList("Durability: 36000 ticks", "Lasts 0.50 hours", "Efficiency: 90%"), Fixture.tooltip("cloth_rotor"));
        assertEquals(asList("Durability: 432000 ticks", "Lasts 6.00 hours", "Efficiency: 90%"), Fixture.tooltip("alloy_rotor"));
        assertEquals(asList("Durability: 1728000 ticks", "Lasts 24.00 hours", "Efficiency: 75%"), Fixture.tooltip("carbon_rotor"));
        assertEquals(asList("Durability: infinite", "Efficiency: 100%"), Fixture.tooltip("iridium_rotor"));
    }

    @Test
    void wrenchDropsBlockAndRotorAndTurnsItOnlyHorizontally() {
        TileWindmill tile = game.place("lv_wind", pos, "wood_rotor");
        assertTrue(game.wrench(pos).wrenchCanRemove(game.world, pos, game.player));
        // The wrench drops the block first and the rotor second, and it empties rotor slot 0.
        List<ItemStack> drops = game.wrench(pos).getWrenchDrops(game.world, pos, game.world.func_180495_p(pos), tile, game.player, 0);
        assertEquals(asList(Fixture.item("lv_wind"), Fixture.item("wood_rotor")), asList(drops.get(0).func_77973_b(), drops.get(1).func_77973_b()));
        assertTrue(tile.getInventory().getStackInSlot(0).func_190926_b());

        // WEST is accepted and keeps the same tile. DOWN is refused and leaves the facing at WEST.
        assertTrue(game.wrench(pos).setFacing(game.world, pos, EnumFacing.WEST, game.player));
        assertEquals(EnumFacing.WEST, game.wrench(pos).getFacing(game.world, pos));
        assertSame(tile, game.world.func_175625_s(pos));
        assertFalse(game.wrench(pos).setFacing(game.world, pos, EnumFacing.DOWN, game.player));
        assertEquals(EnumFacing.WEST, game.wrench(pos).getFacing(game.world, pos));

        tile.getInventory().setStackInSlot(0, Fixture.stack("wood_rotor"));
        // Ten ticks leave the fresh rotor at damage 9, not 10.
        game.tick(10);
        assertEquals(9, tile.getInventory().getStackInSlot(0).func_77952_i());
    }

    @Test
    void breakingDropsTheRotor() {
        TileWindmill tile = game.place("lv_wind", pos, "cloth_rotor");
        // The cloth rotor is dropped as soon as the block is cleared, with no tick in between.
        game.world.func_175698_g(pos);
        assertSame(Fixture.item("cloth_rotor"), ((EntityItem) game.world.field_72996_f.get(0)).func_92059_d().func_77973_b());
    }

    @Test
    void savedWindmillLoadsBackAndTheClientLearnsItsTier() {
        TileWindmill tile = game.place("hv_wind", pos, "alloy_rotor");
        // Twenty ticks give the rotor a rotation greater than zero, so the check that it survives
        // the NBT round trip means something.
        game.tick(20);
        TileWindmill loaded = new TileWindmill();
        loaded.func_145839_a(tile.func_189515_b(new NBTTagCompound()));
        assertEquals(3, loaded.getTier());
        assertEquals(512.0, loaded.getMaxEnergy());
        assertTrue(tile.getTickRotation() > 0);
        assertEquals(tile.getTickRotation(), loaded.getTickRotation());
        assertEquals(tile.getOfferedEnergy(), loaded.getOfferedEnergy());
        assertEquals(tile.getInventory().getStackInSlot(0).toString(), loaded.getInventory().getStackInSlot(0).toString());

        // A tier set on the server reaches the client tile after one tick, and the client tile
        // then reports the EV maximum of 2048.
        tile.setTier(4);
        game.tick(1);
        assertEquals(4, game.clientTile(pos).getTier());
        assertEquals(2048.0, game.clientTile(pos).getMaxEnergy());
    }
}
