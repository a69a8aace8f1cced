// Stand-in for Minecraft 1.12.2 with Forge, written from the mods' calls.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

/** A player: on the client, Minecraft's own; on the server, an EntityPlayerMP. */
public class EntityPlayer extends EntityLivingBase {
    public final InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71070_bA;
    /** Host: the chat messages the player was sent, in order. */
    public final List<ITextComponent> receivedMessages = new ArrayList<>();

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
    }

    @Override
    public float func_70047_e() {
        return 1.62F;
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return hand == EnumHand.MAIN_HAND ? field_71071_by.func_70448_g() : ItemStack.field_190927_a;
    }

    public void func_145747_a(ITextComponent message) {
        receivedMessages.add(message);
    }

    /**
     * Forge's openGui. On the server: the mod's container, then the client's screen for the same spot, then the
     * player listens to the container, which sends it its slots and values. On the client: the mod's screen.
     */
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        if (world.field_72995_K) {
            Object screen = NetworkRegistry.INSTANCE.getLocalGuiContainer(mod, this, modGuiId, world, x, y, z);
            if (screen != null) Minecraft.func_71410_x().func_147108_a((GuiScreen) screen);
            return;
        }
        Container container = (Container) NetworkRegistry.INSTANCE.getRemoteGuiContainer(mod, this, modGuiId, world, x, y, z);
        if (container == null) return;
        Minecraft client = Minecraft.func_71410_x();
        if (this instanceof IContainerListener && client.field_71439_g != null) client.field_71439_g.openGui(mod, modGuiId, client.field_71441_e, x, y, z);
        field_71070_bA = container;
        if (this instanceof IContainerListener) container.func_75132_a((IContainerListener) this);
    }
}
