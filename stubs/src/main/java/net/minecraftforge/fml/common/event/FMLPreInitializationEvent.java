// Stand-in for Forge 1.12.2, written from the mods' calls.
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {
}
