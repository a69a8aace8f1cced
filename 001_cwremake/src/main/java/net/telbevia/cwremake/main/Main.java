/*
 * Forge entry point for the mod. In preInit it registers the windmill tile entity and asks the
 * side's proxy to set up renderers. In init it registers the GUI handler and then the crafting
 * recipes. The postInit handler is empty.
 */
package net.telbevia.cwremake.main;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.Mod.EventHandler;
import net.minecraftforge.fml.common.Mod.Instance;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.telbevia.cwremake.proxy.CommonProxy;
import net.telbevia.cwremake.reference.Reference;
import net.telbevia.cwremake.tile.TileWindmill;
import net.telbevia.cwremake.utils.WindMillRecipes;
import net.telbevia.cwremake.utils.handler.GuiHandler;

@Mod (modid = Reference.MODID, name = Reference.NAME, version = Reference.VERSION, acceptedMinecraftVersions = Reference.ACCEPTED_MINECRAFT_VERSIONS)
public class Main {
	
	@Instance
	public static Main instance;
	
	// Forge fills this with ClientProxy on the client and CommonProxy on a dedicated server.
	// Render calls made through it therefore do nothing on a server.
	@SidedProxy(clientSide = Reference.CLIENT, serverSide = Reference.COMMON)
	public static CommonProxy proxy;
	
	@EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		// Saved windmills are stored under this id, so renaming it leaves existing ones
		// unloadable.
		GameRegistry.registerTileEntity(TileWindmill.class, Reference.MODID + ":windmill");
		proxy.registerRenderers();
	}
	
	@EventHandler
	public void init(FMLInitializationEvent event)
	{
		// This needs instance, which Forge sets through @Instance before init runs.
		NetworkRegistry.INSTANCE.registerGuiHandler(instance, new GuiHandler());
		WindMillRecipes.init();
	}
	
	@EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
	}
}
