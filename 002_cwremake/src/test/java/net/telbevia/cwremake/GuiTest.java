package net.telbevia.cwremake;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
    void rightClickOpensTheContainerAndTheScreenWhichShowsTheRotorAndPower() {
        TileWindmill tile = game.place("lv_wind", pos);
        game.rightClick(pos);
        assertInstanceOf(ContainerWindmill.class, game.player.field_71070_bA);
        assertInstanceOf(GuiWindmill.class, game.mc.field_71462_r);
        assertEquals(asList("LV Windmill", "No rotor", "Power: 0 EU/t"), game.drawScreen());

        tile.getInventory().setStackInSlot(0, Fixture.stack("wood_rotor"));
        game.tick(100);
        game.rightClick(pos);
        long power = Math.round(tile.getOfferedEnergy());
        assertEquals(asList("LV Windmill", "Rotor efficiency: 50%", "Power: " + power + " EU/t",
                String.format("Wind: %.1f", 0.1 * power / 32 * 100) + "%", "Rotor life: 143901 / 144000"), game.drawScreen());

        BlockPos at = new BlockPos(40, 100, 0);
        game.place("ev_wind", at, "iridium_rotor");
        game.rightClick(at);
        assertEquals("Rotor life: infinite", game.drawScreen().get(4));
    }

    @Test
    void containerTakesRotorsAndSendsOutputAndTier() {
        TileWindmill lv = game.place("lv_wind", pos, "cloth_rotor");
        game.clientTile(pos).setTier(0);
        game.rightClick(pos);
        ContainerWindmill container = (ContainerWindmill) game.player.field_71070_bA;
        TileWindmill client = game.clientTile(pos);
        assertEquals(1, client.getTier());
        game.tick(50);
        container.func_75142_b();
        assertTrue(client.getDisplayEnergy() > 0);
        assertEquals(Math.round(lv.getOfferedEnergy()), client.getDisplayEnergy());

        InventoryPlayer inventory = game.player.field_71071_by;
        container.func_82846_b(game.player, 0);
        assertSame(WindItems.CLOTH_ROTOR, inventory.func_70301_a(8).func_77973_b());
        inventory.func_70299_a(9, Fixture.stack("mv_wind"));
        container.func_82846_b(game.player, 1);
        assertTrue(lv.getInventory().getStackInSlot(0).func_190926_b());
        container.func_82846_b(game.player, 36);
        assertSame(WindItems.CLOTH_ROTOR, lv.getInventory().getStackInSlot(0).func_77973_b());
        assertTrue(container.func_75145_c(game.player));
        game.player.func_70107_b(9, 100, 0.5);
        assertFalse(container.func_75145_c(game.player));

        BlockPos at = new BlockPos(40, 100, 0);
        TileWindmill ev = game.place("ev_wind", at);
        game.rightClick(at);
        ContainerWindmill evContainer = (ContainerWindmill) game.player.field_71070_bA;
        inventory.func_70299_a(10, Fixture.stack("carbon_rotor"));
        inventory.func_70299_a(11, Fixture.stack("iridium_rotor"));
        evContainer.func_82846_b(game.player, 2);
        assertTrue(ev.getInventory().getStackInSlot(0).func_190926_b());
        evContainer.func_82846_b(game.player, 3);
        assertSame(WindItems.IRIDIUM_ROTOR, ev.getInventory().getStackInSlot(0).func_77973_b());
    }
}
