// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;

public class WorldServer extends World {
    private final MinecraftServer server;

    public WorldServer(MinecraftServer server, int dimension) {
        super(false, dimension);
        this.server = server;
        server.addWorld(this);
    }

    @Override
    public MinecraftServer func_73046_m() {
        return server;
    }
}
