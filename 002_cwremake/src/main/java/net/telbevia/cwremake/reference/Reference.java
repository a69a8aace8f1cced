/*
 * Holds the constants the mod shares: the metadata for Main's @Mod annotation, the full proxy
 * class names for @SidedProxy, and GUI id 0 for the windmill.
 */
package net.telbevia.cwremake.reference;

/**
 * Mod constants
 */
public class Reference {

    // Mod Info - Compact Windmills Remake
    public static final String MODID = "cwremake";
    public static final String NAME = "CompactWindmillsRemake";
    public static final String VERSION = "6.0.0 release";
    public static final String ACCEPTED_MINECRAFT_VERSIONS = "1.12.2";

    // Proxy Paths
    public static final String CLIENT = "net.telbevia.cwremake.proxy.ClientProxy";
    public static final String COMMON = "net.telbevia.cwremake.proxy.CommonProxy";

    // GUI IDs
    public static final int GUI_WINDMILL = 0;
}
