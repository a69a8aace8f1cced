// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer<T extends TileEntity> {
    protected TileEntityRendererDispatcher field_147501_a;

    public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
    }

    protected void func_147499_a(ResourceLocation location) {
        TextureManager textureManager = field_147501_a.field_147553_e;
        if (textureManager != null) textureManager.func_110577_a(location);
    }

    public void func_147497_a(TileEntityRendererDispatcher dispatcher) {
        field_147501_a = dispatcher;
    }
}
