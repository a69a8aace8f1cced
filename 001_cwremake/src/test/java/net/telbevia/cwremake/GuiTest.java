/*
 * Checks the windmill screen and its container. A right click on the block must open the container
 * on the server side and the screen on the client. game.drawScreen returns the text lines of the
 * open screen, which the tests compare line by line for a windmill without a rotor, a running one,
 * an obstructed one and one without enough wind. The last test moves items by shift-click and
 * checks the tier sent to the client.
 */
package net.telbevia.cwremake;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.InventoryPlayer;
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
    void rightClickOpensTheContainerOnTheServerAndTheScreenOnTheClient() {
        game.place("lv_wind", pos);
        game.tick(1);
        // One tick after placing is needed, so the client tile exists when the screen opens.
        game.rightClick(pos);
        assertInstanceOf(ContainerWindmill.class, game.player.field_71070_bA);
        assertInstanceOf(GuiWindmill.class, game.mc.field_71462_r);
    }

    @Test
    void screenShowsTheBufferThenNoRotorBlockedOrTheReadings() {
        TileWindmill tile = game.place("lv_wind", pos);
        game.tick(1);
        game.rightClick(pos);
        // With no rotor the screen shows the title, the buffer and then "No rotor" in place of the
        // readings.
        assertEquals(asList("LV Windmill", "Buffer:", "0 / 1000 EU", "No rotor"), game.drawScreen());

        tile.getInventory().setStackInSlot(0, Fixture.stack("wood_rotor"));
        game.tick(20);
        // The buffer is shown as a whole number, the power is rounded and the wind has one
        // decimal.
        assertEquals(asList("LV Windmill", "Buffer:", (int) tile.getEnergyBuffer() + " / 1000 EU", "Max output: 32 EU/t", "Rotor efficiency: 50%",
                "Power: " + Math.round(tile.getPotentialEnergyOutput()) + " EU/t", String.format("Wind strength: %.1f", tile.getCurrentWindStrength())),
                game.drawScreen());

        game.world.func_175656_a(pos.func_177982_a(2, 3, 1), new Block(Material.field_151573_f).func_176223_P());
        game.tick(1);
        assertEquals("Blocked by blocks nearby", game.drawScreen().get(3));
    }

    @Test
    void screenShowsInsufficientWindOnceTheStormIsOver() {
        // At height 25 only a storm lifts the wind enough to generate. Forty clear ticks later the
        // wind has fallen back under the 20 minimum shown on screen.
        BlockPos low = new BlockPos(0, 25, 0);
        TileWindmill tile = game.place("lv_wind", low, "wood_rotor");
        game.world.func_72894_k(1.0F);
        game.world.func_147442_i(1.0F);
        game.tick(1);
        assertTrue(tile.getPotentialEnergyOutput() > 0);
        game.world.func_72894_k(0.0F);
        game.world.func_147442_i(0.0F);
        game.tick(40);
        game.rightClick(low);
        assertEquals(asList("LV Windmill", "Buffer:", (int) tile.getEnergyBuffer() + " / 1000 EU", "Insufficient wind", "Minimum wind: 20.0",
                String.format("Wind strength: %.1f", tile.getCurrentWindStrength())), game.drawScreen());
    }

    @Test
    void containerMovesRotorsAndElectricItemsAndSyncsTheTier() {
        TileWindmill lv = game.place("lv_wind", pos);
        game.tick(1);
        game.rightClick(pos);
        ContainerWindmill container = (ContainerWindmill) game.player.field_71070_bA;
        InventoryPlayer inventory = game.player.field_71071_by;
        // Container slots 2 and 3 hold player slots 9 and 10. A shift-click moves the rotor into
        // windmill slot 0 and the meter into slot 1. A shift-click on slot 0 sends the rotor back,
        // and it lands in player slot 8.
        inventory.func_70299_a(9, Fixture.stack("wood_rotor"));
        inventory.func_70299_a(10, Fixture.stack("wind_meter"));
        container.func_82846_b(game.player, 2);
        container.func_82846_b(game.player, 3);
        assertSame(WindItems.WOOD_ROTOR, lv.getInventory().getStackInSlot(0).func_77973_b());
        assertSame(WindItems.WIND_METER, lv.getInventory().getStackInSlot(1).func_77973_b());
        container.func_82846_b(game.player, 0);
        assertTrue(lv.getInventory().getStackInSlot(0).func_190926_b());
        assertSame(WindItems.WOOD_ROTOR, inventory.func_70301_a(8).func_77973_b());
        assertTrue(container.func_75145_c(game.player));
        // At z = 9 the player is out of reach, so the container may no longer be used.
        game.player.func_70107_b(0.5, 100, 9);
        assertFalse(container.func_75145_c(game.player));

        BlockPos at = new BlockPos(40, 100, 0);
        TileWindmill ev = game.place("ev_wind", at);
        game.tick(1);
        // The client tier is cleared on purpose. Opening the screen must send tier 4 again.
        game.clientTile(at).setTier(0);
        game.rightClick(at);
        assertEquals(4, game.clientTile(at).getTier());
        ContainerWindmill evContainer = (ContainerWindmill) game.player.field_71070_bA;
        inventory.func_70299_a(11, Fixture.stack("carbon_rotor"));
        inventory.func_70299_a(12, Fixture.stack("iridium_rotor"));
        // Container slots 4 and 5 are player slots 11 and 12. The EV windmill refuses the carbon
        // rotor, which stays in slot 11, and takes the iridium rotor.
        evContainer.func_82846_b(game.player, 4);
        assertSame(WindItems.CARBON_ROTOR, inventory.func_70301_a(11).func_77973_b());
        evContainer.func_82846_b(game.player, 5);
        assertSame(WindItems.IRIDIUM_ROTOR, ev.getInventory().getStackInSlot(0).func_77973_b());
    }
}
