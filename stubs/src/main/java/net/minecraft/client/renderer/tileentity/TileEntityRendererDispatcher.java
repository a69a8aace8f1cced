// Stand-in for Minecraft 1.12.2 (the host's renderer), written from the mods' calls.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.tileentity.TileEntity;

public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
    public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> field_147559_m = new HashMap<>();
    public TextureManager field_147553_e = Minecraft.func_71410_x().func_110434_K();

    @SuppressWarnings("unchecked")
    public <T extends TileEntity> TileEntitySpecialRenderer<T> func_147547_b(TileEntity tile) {
        return tile == null ? null : (TileEntitySpecialRenderer<T>) field_147559_m.get(tile.getClass());
    }

    /** Host: draws one frame of the tile with the renderer bound to its class, if any. */
    public void func_192854_a(TileEntity tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        TileEntitySpecialRenderer<TileEntity> renderer = func_147547_b(tile);
        if (renderer != null) renderer.func_192841_a(tile, x, y, z, partialTicks, destroyStage, alpha);
    }
}
