/*
 * Declares the mod entry point, with its id, name, version and accepted game version taken from
 * Reference. The loader injects the shared instance and a proxy chosen by class name. It then
 * calls preInit, which registers the windmill tile entity, and init, which registers the GUI
 * handler against that instance. postInit does nothing.
 */
package net.telbevia.cwremake.main;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.telbevia.cwremake.CWTabs;
import net.telbevia.cwremake.proxy.CommonProxy;
import net.telbevia.cwremake.reference.Reference;
import net.telbevia.cwremake.tile.TileWindmill;
import net.telbevia.cwremake.utils.handler.GuiHandler;

@Mod(modid = Reference.MODID, name = Reference.NAME, version = Reference.VERSION, acceptedMinecraftVersions = Reference.ACCEPTED_MINECRAFT_VERSIONS)
public class Main {
    /**
     * Filled in by the loader; init passes it when registering the GUI handler.
     */
    @Mod.Instance
    public static Main instance;
    public static final CreativeTabs CW_REMAKE_TAB = new CWTabs("cwremake_tab");

    @SidedProxy(clientSide = Reference.CLIENT, serverSide = Reference.COMMON)
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent e) {
        // Saved windmills are matched to TileWindmill through this id, so changing it breaks the
        // link for existing ones.
        GameRegistry.registerTileEntity(TileWindmill.class, "cwremake:windmill");
        System.out.println("DEBUG: Registered TileWindmill");
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent e) {
        // Register GUI handler
        NetworkRegistry.INSTANCE.registerGuiHandler(
            instance, new GuiHandler());
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent e) {
    }
}
