/*
 * Contract for a rotor: efficiency, wind and RPM limits, blade length, durability or infinite use,
 * render texture, and a per-tick hook given stack, tile and world.
 */
package net.telbevia.cwremake.api;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public interface IRotor {

	float getEfficiency();
	
	double getMinWind();
	
	double getMaxNormalWind();
	
	double getMinRPM();
	
	double getNormalMaxRPM();
	
	double getMaxRPM();
	
	float getBladeLength();
	
	boolean isInfinite();
	
	void tickRotor(ItemStack stack, TileEntity tile, World world);
	
	ResourceLocation getRenderTexture();
	
	int getMaxDurability();
	
}
