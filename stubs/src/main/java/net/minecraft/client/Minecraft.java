// Stand-in for Minecraft 1.12.2 (the client: the host's part), written from the mods' calls.
package net.minecraft.client;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public EntityPlayer field_71439_g;
    public World field_71441_e;
    public GuiScreen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    /** isGamePaused, as the host sets it. */
    public boolean field_71445_n;
    private final SoundHandler soundHandler = new SoundHandler();
    private final TextureManager renderEngine = new TextureManager();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public SoundHandler func_147118_V() {
        return soundHandler;
    }

    public TextureManager func_110434_K() {
        return renderEngine;
    }

    public boolean func_147113_T() {
        return field_71445_n;
    }

    /** displayGuiScreen: a container screen's container becomes the player's open one. */
    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        if (screen == null) return;
        screen.func_146280_a(this, 427, 240);
        if (screen instanceof GuiContainer) field_71439_g.field_71070_bA = ((GuiContainer) screen).field_147002_h;
    }

    /**
     * Host: starts a single-player game on a new server: its overworld, the client's world fed by it, and the
     * player on the client and in the server's world; the sounds of the world before stop. Returns the same player
     * on the server.
     */
    public EntityPlayerMP launchIntegratedServer() {
        GameProfile profile = new GameProfile(UUID.randomUUID(), "Player");
        WorldServer world = new WorldServer(new MinecraftServer(), 0);
        field_71441_e = new WorldClient(world);
        field_71439_g = new EntityPlayer(field_71441_e, profile);
        field_71462_r = null;
        soundHandler.playingSounds.clear();
        EntityPlayerMP player = new EntityPlayerMP(world.func_73046_m(), world, profile, new PlayerInteractionManager(world));
        world.field_73010_i.add(player);
        return player;
    }
}
