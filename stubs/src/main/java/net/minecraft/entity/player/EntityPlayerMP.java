// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.WorldServer;

/** The server's player: what its open container sends reaches the container open on the client. */
public class EntityPlayerMP extends EntityPlayer implements IContainerListener {
    public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile, PlayerInteractionManager interactionManager) {
        super(world, profile);
    }

    @Override
    public void func_71111_a(Container container, int slot, ItemStack stack) {
        Container client = clientContainer();
        // Copies the stack straight into whatever container the client player has open; Minecraft
        // instead sends a packet carrying the window id.
        if (client != null) client.func_75141_a(slot, stack.func_77946_l());
    }

    @Override
    public void func_71112_a(Container container, int id, int value) {
        Container client = clientContainer();
        if (client != null) client.func_75137_b(id, value);
    }

    private static Container clientContainer() {
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        return player == null ? null : player.field_71070_bA;
    }
}
