// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.server.management;

import net.minecraft.world.World;

public class PlayerInteractionManager {
    public World field_73092_a;

    public PlayerInteractionManager(World world) {
        field_73092_a = world;
    }
}
