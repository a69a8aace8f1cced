/*
 * Loads the mod on the client side and checks what loading leaves behind: ClientProxy as the
 * proxy, an item for each of the four windmill blocks, and five rotor items implementing IRotor.
 * It also checks each item's registry entry, inventory model and place in the mod's creative tab,
 * the tab's name and icon, and the tile entity's saved id.
 */
package net.telbevia.cwremake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.telbevia.cwremake.init.WindItems;
import net.telbevia.cwremake.main.Main;
import net.telbevia.cwremake.proxy.ClientProxy;
import net.telbevia.cwremake.tile.TileWindmill;
import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void clientLoadRegistersEverythingInTheModsTabWithModels() {
        // Only Fixture.load is called, with no game started; it throws if this JVM already loaded
        // the mod on the server side.
        Fixture.load(Side.CLIENT);
        assertInstanceOf(ClientProxy.class, Main.proxy);
        for (String name : new String[] {"lv_wind", "mv_wind", "hv_wind", "ev_wind"}) {
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("cwremake", name));
            // Item.getItemFromBlock must give back the same item registered under the block's
            // name.
            assertSame(Fixture.item(name), Item.func_150898_a(block));
        }
        for (String name : new String[] {"wood_rotor", "cloth_rotor", "alloy_rotor", "carbon_rotor", "iridium_rotor"}) {
            assertInstanceOf(net.telbevia.cwremake.api.IRotor.class, Fixture.item(name), name);
        }
        // The four windmill block items and the five rotors account for the nine.
        assertEquals(9, WindItems.ITEMS.size());
        for (Item item : WindItems.ITEMS) {
            assertSame(item, ForgeRegistries.ITEMS.getValue(item.getRegistryName()));
            // Each item's model is its registry name with the inventory variant, at metadata 0.
            assertEquals(item.getRegistryName() + "#inventory", String.valueOf(ModelLoader.getCustomModelResourceLocation(item, 0)));
            NonNullList<ItemStack> listed = NonNullList.func_191196_a();
            // getSubItems for the mod's tab must list at least one stack, so every item shows in
            // that tab.
            item.func_150895_a(Main.CW_REMAKE_TAB, listed);
            assertFalse(listed.isEmpty(), item.getRegistryName() + " in the mod's tab");
        }
        assertEquals("Compact Windmills", I18n.func_135052_a(Main.CW_REMAKE_TAB.func_78024_c()));
        assertSame(WindItems.CARBON_ROTOR, Main.CW_REMAKE_TAB.func_78016_d().func_77973_b());
        // Writing a fresh tile to NBT stores the id it was registered under.
        assertEquals("cwremake:windmill", new TileWindmill().func_189515_b(new NBTTagCompound()).func_74779_i("id"));
    }
}
