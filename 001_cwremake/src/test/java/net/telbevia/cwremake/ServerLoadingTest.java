package net.telbevia.cwremake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.Item;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.telbevia.cwremake.init.WindItems;
import net.telbevia.cwremake.main.Main;
import net.telbevia.cwremake.proxy.CommonProxy;
import net.telbevia.cwremake.tile.TileWindmill;
import org.junit.jupiter.api.Test;

class ServerLoadingTest {
    @Test
    void serverLoadRegistersWithoutModelsOrRenderer() {
        Fixture.load(Side.SERVER);
        assertEquals(CommonProxy.class, Main.proxy.getClass());
        assertNotNull(Fixture.item("lv_wind"));
        for (Item item : WindItems.ITEMS) assertNull(ModelLoader.getCustomModelResourceLocation(item, 0));
        assertNull(TileEntityRendererDispatcher.field_147556_a.func_147547_b(new TileWindmill()));
    }
}
