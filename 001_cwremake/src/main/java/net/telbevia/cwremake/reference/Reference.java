/*
 * Holds the mod metadata for the @Mod annotation, the proxy class names per side, and the windmill
 * GUI id.
 */
package net.telbevia.cwremake.reference;

public class Reference {
	public static final String MODID = "cwremake";
	public static final String NAME = "Super Windmills";
	public static final String VERSION = "8.5.0";
	public static final String ACCEPTED_MINECRAFT_VERSIONS = "1.12.2";
	
	public static final String CLIENT = "net.telbevia.cwremake.proxy.ClientProxy"; 
	public static final String COMMON = "net.telbevia.cwremake.proxy.CommonProxy"; 
	
	public static final int GUI_WINDMILL = 0;
}
