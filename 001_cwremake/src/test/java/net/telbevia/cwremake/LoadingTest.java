/*
 * Loads the mod as a client through Fixture.load and checks what gets registered. It covers the
 * four windmill blocks with their items, the rotor, blade, shaft and meter items, an inventory
 * model for every item, an entry in IC2's creative tab, the loop sound, the tile id, the tile
 * renderer and the wind meter recipe.
 */
package net.telbevia.cwremake;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import ic2.api.classic.recipe.ClassicRecipes;
import ic2.core.IC2;
import ic2.core.platform.registry.Ic2Items;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.telbevia.cwremake.client.renderer.TESRWindmill;
import net.telbevia.cwremake.init.ModSounds;
import net.telbevia.cwremake.init.WindItems;
import net.telbevia.cwremake.main.Main;
import net.telbevia.cwremake.proxy.ClientProxy;
import net.telbevia.cwremake.tile.TileWindmill;
import org.junit.jupiter.api.Test;

class LoadingTest {
    /**
     * These are 13 names. WindItems.ITEMS must hold 17, the 13 items plus the item form of each of
     * the four windmill blocks.
     */
    static final String[] ITEMS = {"wood_rotor", "iron_rotor", "steel_rotor", "carbon_rotor", "iridium_rotor", "wood_rotor_blade",
            "iron_rotor_blade", "steel_rotor_blade", "carbon_rotor_blade", "iridium_rotor_blade", "iron_shaft", "steel_shaft", "wind_meter"};

    @Test
    void clientLoadRegistersEverythingWithModelsRendererAndRecipe() {
        Fixture.load(Side.CLIENT);
        assertInstanceOf(ClientProxy.class, Main.proxy);
        for (String name : new String[] {"lv_wind", "mv_wind", "hv_wind", "ev_wind"}) {
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("cwremake", name));
            assertSame(Fixture.item(name), Item.func_150898_a(block));
        }
        for (String name : ITEMS) assertNotNull(Fixture.item(name), name);
        assertEquals(ITEMS.length + 4, WindItems.ITEMS.size());
        for (Item item : WindItems.ITEMS) {
            assertSame(item, ForgeRegistries.ITEMS.getValue(item.getRegistryName()));
            // Every item uses its own registry name with the "inventory" variant as its model.
            assertEquals(item.getRegistryName() + "#inventory", String.valueOf(ModelLoader.getCustomModelResourceLocation(item, 0)));
            NonNullList<ItemStack> listed = NonNullList.func_191196_a();
            item.func_150895_a(IC2.tabIC2, listed);
            assertFalse(listed.isEmpty(), item.getRegistryName() + " in IC2's tab");
        }
        assertSame(ModSounds.WINDMILL_LOOP, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cwremake:windmill.loop")));
        assertEquals("cwremake:windmill", new TileWindmill().func_189515_b(new NBTTagCompound()).func_74779_i("id"));
        assertInstanceOf(TESRWindmill.class, TileEntityRendererDispatcher.field_147556_a.func_147547_b(new TileWindmill()));

        // The wind meter is expected to be the first advanced crafting recipe registered. Its
        // shape is an IC2 battery, tin ingots and an electronic circuit.
        ItemStack meter = ClassicRecipes.advCrafting.getRecipes().keySet().iterator().next();
        assertSame(WindItems.WIND_METER, meter.func_77973_b());
        assertArrayEquals(new Object[] {" R ", "RCR", " RI", 'I', Ic2Items.battery, 'R', "ingotTin", 'C', Ic2Items.electricCircuit},
                ClassicRecipes.advCrafting.getRecipes().get(meter));
    }
}
