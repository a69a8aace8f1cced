// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.WorldServer;

public class MinecraftServer {
    private final Map<Integer, WorldServer> worlds = new HashMap<>();

    public void addWorld(WorldServer world) {
        worlds.put(world.field_73011_w.getDimension(), world);
    }

    public WorldServer func_71218_a(int dimension) {
        // Unknown dimensions give null; Forge initializes them.
        return worlds.get(dimension);
    }
}
