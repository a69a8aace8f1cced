// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.server.management;

import net.minecraft.world.World;

public class PlayerInteractionManager {
    public PlayerInteractionManager(World world) {
    }
}
