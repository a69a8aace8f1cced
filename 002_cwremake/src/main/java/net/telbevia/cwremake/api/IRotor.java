/*
 * Contract for rotors: tickRotor receives the rotor's stack, its owning tile and the world, while
 * the other methods report efficiency, durability limits and a render texture.
 */
package net.telbevia.cwremake.api;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public interface IRotor {
    float getEfficiency();

    boolean isInfinite();

    void tickRotor(ItemStack stack, TileEntity owner, World world);

    ResourceLocation getRenderTexture();

    int getMaxDurability();
}
