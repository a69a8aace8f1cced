/*
 * Server and client container for the windmill screen: slot 0 is a RotorSlot given the tile's
 * tier, slots 1–27 the main inventory and 28–36 the hotbar. On the server, offered energy
 * (rounded) and tier go to every listener as properties 0 and 1, each only when it has changed.
 * The client receiver writes those values into its copy of the tile, which the GUI then reads.
 * Shift-clicking moves stacks between the rotor slot and the player slots.
 */
package net.telbevia.cwremake.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.IItemHandler;
import net.telbevia.cwremake.container.slots.RotorSlot;
import net.telbevia.cwremake.tile.TileWindmill;

public class ContainerWindmill extends Container {
    private final TileWindmill tile;
    private final InventoryPlayer playerInv;
    private final IItemHandler handler;
    /**
     * Starting at -1 makes the first sync send both values unless they really equal -1.
     */
    private int lastEnergyOutput = -1;
    private int lastTier = -1;

    public ContainerWindmill(TileWindmill tile, InventoryPlayer playerInv) {
        this.tile = tile;
        this.playerInv = playerInv;
        this.handler = tile.getInventory();
        int tier = tile.getTier();
        this.func_75146_a(new RotorSlot(handler, 0, 80, 26, tier));
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Adding 9 skips the hotbar indices 0–8; row 1, column 2 maps to index 20, drawn
                // at (44, 102).
                int index = j + i * 9 + 9;
                this.func_75146_a(new Slot(playerInv, index, 8 + j * 18, 84 + i * 18));
            }
        }
        for (int i = 0; i < 9; ++i) {
            this.func_75146_a(new Slot(playerInv, i, 8 + i * 18, 142));
        }
    }

    public ContainerWindmill(TileWindmill tile, EntityPlayer player) {
        this(tile, player.field_71071_by);
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        // Rounded to an int because property values travel as ints; 12.5 becomes 13.
        int currentEnergy = (int) Math.round(tile.getOfferedEnergy());
        final int currentTier = tile.getTier();
        if (lastEnergyOutput != currentEnergy) {
            for (IContainerListener listener : field_75149_d) {
                listener.func_71112_a(this, 0, currentEnergy);
            }
            lastEnergyOutput = currentEnergy;
        }
        if (lastTier != currentTier) {
            for (IContainerListener listener : field_75149_d) {
                listener.func_71112_a(this, 1, currentTier);
            }
            lastTier = currentTier;
        }
    }

    @SideOnly(Side.CLIENT)
    public void func_75137_b(int id, int data) {
        // These ids have to match the ones sent on the server: 0 is energy output, 1 is tier.
        if (id == 0) {
            tile.setEnergyOutput(data);
        } else if (id == 1) {
            tile.setTier(data);
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        // Closes the screen once the tile has no world or has been replaced at its position.
        if (tile == null || tile.func_145831_w() == null) {
            return false;
        }
        if (tile.func_145831_w().func_175625_s(tile.func_174877_v()) != tile) {
            return false;
        }
        double dx = playerIn.field_70165_t - (tile.func_174877_v().func_177958_n() + 0.5);
        double dy = playerIn.field_70163_u - (tile.func_174877_v().func_177956_o() + 0.5);
        double dz = playerIn.field_70161_v - (tile.func_174877_v().func_177952_p() + 0.5);
        // The limit of 64 is 8 squared, so the player must stay within 8 blocks of the block's
        // center.
        return dx * dx + dy * dy + dz * dz <= 64;
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        ItemStack result = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);
        if (slot != null && slot.func_75216_d()) {
            ItemStack stackInSlot = slot.func_75211_c();
            result = stackInSlot.func_77946_l();
            // A stack from slot 0 goes into the player slots, filled from the end, while a stack
            // from any player slot can only go to slot 0.
            int tileSlots = 1;
            if (index < tileSlots) {
                if (!this.func_75135_a(stackInSlot, tileSlots, this.field_75151_b.size(), true)) {
                    return ItemStack.field_190927_a;
                }
            } else {
                if (!this.func_75135_a(stackInSlot, 0, tileSlots, false)) {
                    return ItemStack.field_190927_a;
                }
            }
            if (stackInSlot.func_190926_b()) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }
            // Returning empty when the count did not change tells the caller nothing moved, which
            // ends the shift-click transfer.
            if (stackInSlot.func_190916_E() == result.func_190916_E()) {
                return ItemStack.field_190927_a;
            }
            slot.func_190901_a(playerIn, stackInSlot);
        }
        return result;
    }
}
