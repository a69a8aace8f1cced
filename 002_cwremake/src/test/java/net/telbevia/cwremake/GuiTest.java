/*
 * Opens the windmill screen by right-clicking placed windmills and reads back, through
 * Fixture.drawScreen, the strings one frame draws, so both the text and the order of the lines are
 * checked. The first test follows the lines as a rotor is fitted, power builds and the rotor
 * breaks. The second drives ContainerWindmill's shift-click transfers, the tier sent to the client
 * tile, and the reach check.
 */
package net.telbevia.cwremake;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.telbevia.cwremake.client.gui.GuiWindmill;
import net.telbevia.cwremake.container.ContainerWindmill;
import net.telbevia.cwremake.init.WindItems;
import net.telbevia.cwremake.tile.TileWindmill;
import org.junit.jupiter.api.Test;

class GuiTest {
    final Fixture game = new Fixture();
    final BlockPos pos = new BlockPos(0, 100, 0);

    @Test
    void rightClickOpensTheScreenWhichFollowsTheRotorAndPowerWhileOpen() {
        TileWindmill tile = game.place("lv_wind", pos);
        game.tick(1);
        game.rightClick(pos);
        assertInstanceOf(ContainerWindmill.class, game.player.field_71070_bA);
        assertInstanceOf(GuiWindmill.class, game.mc.field_71462_r);
        // With no rotor only three lines are drawn, with power shown as 0.
        assertEquals(asList("LV Windmill", "No rotor", "Power: 0 EU/t"), game.drawScreen());

        // The rotor is fitted while the screen stays open, and the power lines read after 20 and
        // after 100 ticks must differ, so the screen redraws from live values.
        tile.getInventory().setStackInSlot(0, Fixture.stack("wood_rotor"));
        game.tick(20);
        String early = game.drawScreen().get(2);
        game.tick(80);
        List<String> lines = game.drawScreen();
        // The power line shows the offered energy rounded to a whole number.
        long power = Math.round(tile.getOfferedEnergy());
        assertEquals(asList("LV Windmill", "Rotor efficiency: 50%", "Power: " + power + " EU/t"), lines.subList(0, 3));
        assertNotEquals(early, lines.get(2));
        assertTrue(lines.get(3).matches("Wind: \\d+\\.\\d%"), lines.get(3));
        // After 100 ticks the wood rotor's 144000 life has lost 99, again one less than the ticks
        // run, as in GenerationTest.
        assertEquals(asList("Rotor life: 143901 / 144000"), lines.subList(4, lines.size()));

        BlockPos at = new BlockPos(40, 100, 0);
        game.place("ev_wind", at, "iridium_rotor");
        game.tick(1);
        // Clicking the EV windmill replaces the open screen; its iridium rotor shows infinite life
        // on the fifth line.
        game.rightClick(at);
        assertEquals("Rotor life: infinite", game.drawScreen().get(4));

        ItemStack rotor = tile.getInventory().getStackInSlot(0);
        // Setting damage one short of the maximum lets the next tick break the wood rotor, and
        // reopening the LV screen shows the no-rotor lines again.
        rotor.func_77964_b(rotor.func_77958_k() - 1);
        game.tick(1);
        game.rightClick(pos);
        assertEquals(asList("LV Windmill", "No rotor", "Power: 0 EU/t"), game.drawScreen());
    }

    @Test
    void containerTakesRotorsAndSendsTheTier() {
        TileWindmill lv = game.place("lv_wind", pos, "cloth_rotor");
        game.tick(1);
        // Zeroing the client tile's tier first shows that opening the container is what sends tier
        // 1 for the LV windmill.
        game.clientTile(pos).setTier(0);
        game.rightClick(pos);
        ContainerWindmill container = (ContainerWindmill) game.player.field_71070_bA;
        assertEquals(1, game.clientTile(pos).getTier());

        InventoryPlayer inventory = game.player.field_71071_by;
        // Shift-clicking container slot 0, the windmill's own slot, moves the cloth rotor into
        // player slot 8.
        container.func_82846_b(game.player, 0);
        assertSame(WindItems.CLOTH_ROTOR, inventory.func_70301_a(8).func_77973_b());
        inventory.func_70299_a(9, Fixture.stack("mv_wind"));
        // Player slots 9, 10 and 11 are reached here as container slots 1, 2 and 3, and player
        // slot 8 as 36. The MV windmill block is not a rotor, so the windmill slot stays empty.
        container.func_82846_b(game.player, 1);
        assertTrue(lv.getInventory().getStackInSlot(0).func_190926_b());
        container.func_82846_b(game.player, 36);
        assertSame(WindItems.CLOTH_ROTOR, lv.getInventory().getStackInSlot(0).func_77973_b());
        assertTrue(container.func_75145_c(game.player));
        // The player moves to x 9, about 8.5 blocks from the block's centre, and canInteractWith
        // then returns false.
        game.player.func_70107_b(9, 100, 0.5);
        assertFalse(container.func_75145_c(game.player));

        BlockPos at = new BlockPos(40, 100, 0);
        TileWindmill ev = game.place("ev_wind", at);
        game.tick(1);
        game.rightClick(at);
        ContainerWindmill evContainer = (ContainerWindmill) game.player.field_71070_bA;
        inventory.func_70299_a(10, Fixture.stack("carbon_rotor"));
        inventory.func_70299_a(11, Fixture.stack("iridium_rotor"));
        // The EV windmill refuses the carbon rotor from slot 2 but takes the iridium one from slot
        // 3.
        evContainer.func_82846_b(game.player, 2);
        assertTrue(ev.getInventory().getStackInSlot(0).func_190926_b());
        evContainer.func_82846_b(game.player, 3);
        assertSame(WindItems.IRIDIUM_ROTOR, ev.getInventory().getStackInSlot(0).func_77973_b());
    }
}
