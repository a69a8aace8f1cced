/*
 * Builds both sides of the windmill screen for Forge's GUI system: a ContainerWindmill for the
 * server and a GuiWindmill for the client, each wrapping the TileWindmill found at x, y, z. Either
 * method returns null, and then no screen opens, unless the id is the windmill GUI and a
 * TileWindmill stands there.
 */
package net.telbevia.cwremake.utils.handler;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.telbevia.cwremake.client.gui.GuiWindmill;
import net.telbevia.cwremake.container.ContainerWindmill;
import net.telbevia.cwremake.reference.Reference;
import net.telbevia.cwremake.tile.TileWindmill;

public class GuiHandler implements IGuiHandler {

	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));
		// The instanceof test also fails on a null tile.
		if (ID == Reference.GUI_WINDMILL && tile instanceof TileWindmill) {
			return new ContainerWindmill((TileWindmill) tile, player);
		}
		return null;
	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));
		if (ID == Reference.GUI_WINDMILL && tile instanceof TileWindmill) {
			return new GuiWindmill((TileWindmill) tile, Minecraft.func_71410_x());
		}
		return null;
	}
}
