// Stand-in for Forge 1.12.2, written from the mods' calls.
package net.minecraftforge.fml.common.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public interface IGuiHandler {
    /** The container the server opens, or null. */
    Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z);

    /** The screen the client shows, or null. */
    Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z);
}
