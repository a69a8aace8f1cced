/*
 * Checks the rotor tooltips and the wind meter. The meter test uses a player facing north at (0.5,
 * 100, 3.5) and right-clicks with the meter first uncharged, then charged and aimed at a block,
 * then aimed straight up. It compares each chat message with WindZoneManager.getWindStrength at
 * the position the reading must come from, and then checks the energy spent.
 */
package net.telbevia.cwremake;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;

import ic2.api.item.ElectricItem;
import ic2.core.IC2;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.telbevia.cwremake.items.ItemWindMeter;
import net.telbevia.cwremake.wind.WindZoneManager;
import org.junit.jupiter.api.Test;

class ItemTest {
    @Test
    void rotorTooltipsShowDurabilityEfficiencyAndWind() {
        // Tooltips are read with the client side loaded.
        Fixture.load(net.minecraftforge.fml.relauncher.Side.CLIENT);
        assertEquals(asList("Durability: 2 to 4 hours", "Efficiency: 50%", "Needs wind 20, best up to 60"), Fixture.tooltip("wood_rotor"));
        assertEquals(asList("Durability: 4 to 8 hours", "Efficiency: 75%", "Needs wind 30, best up to 80"), Fixture.tooltip("iron_rotor"));
        assertEquals(asList("Durability: 6 to 12 hours", "Efficiency: 80%", "Needs wind 35, best up to 90"), Fixture.tooltip("steel_rotor"));
        assertEquals(asList("Durability: 12 to 24 hours", "Efficiency: 90%", "Needs wind 40, best up to 110"), Fixture.tooltip("carbon_rotor"));
        assertEquals(asList("Durability: infinite", "Efficiency: 100%", "Needs wind 50, best up to 200"), Fixture.tooltip("iridium_rotor"));
    }

    @Test
    void windMeterSpendsTenEuToReadTheWindInFrontOfWhatItIsAimedAt() {
        Fixture game = new Fixture();
        ItemStack meter = Fixture.stack("wind_meter");
        ItemWindMeter item = (ItemWindMeter) meter.func_77973_b();
        game.player.func_70107_b(0.5, 100, 3.5);
        game.player.field_70177_z = 180.0F;
        game.player.field_71071_by.func_70299_a(0, meter);
        // An uncharged meter sends a chat message and gives no reading. Its bar shows 1.0, which
        // is the value for an empty meter.
        item.func_77659_a(game.world, game.player, EnumHand.MAIN_HAND);
        assertEquals("The wind meter has no energy", game.player.receivedMessages.get(0).func_150260_c());
        assertEquals(1.0, item.getDurabilityForDisplay(meter));

        ElectricItem.manager.charge(meter, 1000, 1, true, false);
        // The block at (0, 101, 0) is in the meter's line of sight, and the reading is taken at
        // (0, 101, 1), the space in front of it on the player's side. Aimed straight up, the meter
        // reads the player's own block at (0, 100, 3).
        game.world.func_175656_a(new BlockPos(0, 101, 0), new Block(Material.field_151573_f).func_176223_P());
        item.func_77659_a(game.world, game.player, EnumHand.MAIN_HAND);
        game.player.field_70125_A = -90.0F;
        item.func_77659_a(game.world, game.player, EnumHand.MAIN_HAND);
        assertEquals("Wind strength: " + String.format(Locale.ROOT, "%.2f", WindZoneManager.getWindStrength(game.world, new BlockPos(0, 101, 1))),
                game.player.receivedMessages.get(1).func_150260_c());
        assertEquals("Wind strength: " + String.format(Locale.ROOT, "%.2f", WindZoneManager.getWindStrength(game.world, new BlockPos(0, 100, 3))),
                game.player.receivedMessages.get(2).func_150260_c());
        // Two readings at 10 EU each take the 1000 charged down to 980, so the bar is 1 - 980 /
        // 10000 = 0.902.
        assertEquals(980.0, ElectricItem.manager.getCharge(meter));
        assertEquals(1 - 980.0 / 10000, item.getDurabilityForDisplay(meter), 1e-9);

        NonNullList<ItemStack> listed = NonNullList.func_191196_a();
        item.func_150895_a(IC2.tabIC2, listed);
        // The creative tab lists an empty meter first and a meter at its 10000 capacity second.
        assertEquals(asList(0.0, 10000.0), asList(ElectricItem.manager.getCharge(listed.get(0)), ElectricItem.manager.getCharge(listed.get(1))));
    }
}
