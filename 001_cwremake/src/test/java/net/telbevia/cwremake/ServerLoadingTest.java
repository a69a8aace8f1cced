/*
 * Loads the mod as a dedicated server. It checks that the plain CommonProxy is used, that the
 * blocks still register, and that the windmill tile gets no renderer.
 */
package net.telbevia.cwremake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraftforge.fml.relauncher.Side;
import net.telbevia.cwremake.main.Main;
import net.telbevia.cwremake.proxy.CommonProxy;
import net.telbevia.cwremake.tile.TileWindmill;
import org.junit.jupiter.api.Test;

class ServerLoadingTest {
    @Test
    void serverLoadRegistersWithoutRenderer() {
        Fixture.load(Side.SERVER);
        // The exact class is compared, so a client subclass of CommonProxy would fail.
        assertEquals(CommonProxy.class, Main.proxy.getClass());
        assertNotNull(Fixture.item("lv_wind"));
        assertNull(TileEntityRendererDispatcher.field_147556_a.func_147547_b(new TileWindmill()));
    }
}
