/*
 * Backs the windmill screen with two machine slots at indices 0 and 1 (rotor, then charge)
 * followed by 27 main-inventory slots and 9 hotbar slots, indices 2 to 37. Each sync pass pushes
 * the rounded potential output (id 0) and the tier (id 3) to listeners, but only when they change.
 * On the client, incoming ids 1, 2 and 3 are written to the tile. Shift-clicks move stacks between
 * the machine pair and the player region, and the screen stays open only while the tile still
 * stands at its position and the player is within 8 blocks.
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
import net.minecraftforge.items.SlotItemHandler;
import net.telbevia.cwremake.container.slots.RotorSlot;
import net.telbevia.cwremake.tile.TileWindmill;

public class ContainerWindmill extends Container {

    private final TileWindmill tile;
    private final InventoryPlayer playerInv;
    private final IItemHandler handler;
    /**
     * Starting at -1 makes the first pass send both values, unless the tile itself reports -1.
     */
    private int lastPotentialOutput = -1;
    private int lastTier = -1;

    public ContainerWindmill(TileWindmill tile, InventoryPlayer playerInv) {
        this.tile = tile;
        this.playerInv = playerInv;
        this.handler = tile.getInventory();

        // The tier is read once here and handed to RotorSlot for its rotor checks.
        int tier = tile.getTier();

        // Slot 0: Rotor slot (special slot to validate rotors)
        this.func_75146_a(new RotorSlot(handler, 0, 21, 39, tier));

        // Slot 1: Input slot (standard slot)
        this.func_75146_a(new SlotItemHandler(handler, TileWindmill.CHARGE_SLOT, 21, 62));

        // Player Inventory
        for (int y = 0; y < 3; ++y) {
            for (int x = 0; x < 9; ++x) {
                // Main inventory rows use player indices 9 to 35. For example, x=2 and y=1 gives
                // index 20, drawn at (44, 104).
                int slotIndex = x + y * 9 + 9;
                this.func_75146_a(new Slot(playerInv, slotIndex, 8 + x * 18, 86 + y * 18));
            }
        }
        // Player Hotbar
        for (int x = 0; x < 9; ++x) {
            // Hotbar indices 0 to 8 land at container indices 29 to 37, below the main rows.
            this.func_75146_a(new Slot(playerInv, x, 8 + x * 18, 144));
        }
    }

    public ContainerWindmill(TileWindmill tile, EntityPlayer player) {
        this(tile, player.field_71071_by);
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();

        // Listeners carry ints, so the output is rounded; 12.5 becomes 13.
        int potentialOutput = (int) Math.round(this.tile.getPotentialEnergyOutput());
        int currentTier = this.tile.getTier();

        if (lastPotentialOutput != potentialOutput) {
            for (IContainerListener listener : this.field_75149_d) {
                listener.func_71112_a(this, 0, potentialOutput);
            }
            lastPotentialOutput = potentialOutput;
        }

        if (lastTier != currentTier) {
            for (IContainerListener listener : this.field_75149_d) {
                listener.func_71112_a(this, 3, currentTier);
            }
            lastTier = currentTier;
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_75137_b(int id, int data) {
        // Ids 1 and 2 set the energy buffer and its maximum, and id 3 takes the tier sent above.
        if (id == 1) {
            this.tile.setEnergyBuffer(data);
        } else if (id == 2) {
            this.tile.setMaxEnergyBuffer(data);
        } else if (id == 3) {
            this.tile.setTier(data);
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        if (this.tile == null || this.tile.func_145831_w() == null) return false;
        // Closes the screen once the block holds a different tile entity or none at all.
        if (this.tile.func_145831_w().func_175625_s(this.tile.func_174877_v()) != this.tile) return false;
        double distance = playerIn.field_70165_t - (this.tile.func_174877_v().func_177958_n() + 0.5);
        double distanceY = playerIn.field_70163_u - (this.tile.func_174877_v().func_177956_o() + 0.5);
        double distanceZ = playerIn.field_70161_v - (this.tile.func_174877_v().func_177952_p() + 0.5);
        // 64 is 8 squared: a player offset (6, 0, 5) from the block centre gives 61 and keeps the
        // screen open.
        return distance * distance + distanceY * distanceY + distanceZ * distanceZ <= 64;
    }

    // Minimal stack transfer: between tile slots and main player inventory region.
    // Tile slots: 0 = rotor, 1 = input
    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        ItemStack resultStack = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);
        if (slot != null && slot.func_75216_d()) {
            ItemStack stackInSlot = slot.func_75211_c();
            resultStack = stackInSlot.func_77946_l();

            int tileSlots = 2; // rotor + input
            int playerInvStart = tileSlots; // start index of player inventory in this container's slot list
            int playerInvEnd = this.field_75151_b.size();

            // Indices below 2 are machine slots; merging in reverse fills the hotbar, at the
            // list's end, first.
            if (index < tileSlots) {
                // From machine to player inventory
                if (!this.func_75135_a(stackInSlot, playerInvStart, playerInvEnd, true)) {
                    return ItemStack.field_190927_a;
                }
            } else {
                // From player inventory to machine slots
                if (!this.func_75135_a(stackInSlot, 0, tileSlots, false)) {
                    return ItemStack.field_190927_a;
                }
            }

            // The merge shrinks stackInSlot in place, so an emptied source slot is cleared.
            if (stackInSlot.func_190926_b()) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }

            // An unchanged count means nothing moved; returning empty stops the caller from
            // repeating the transfer.
            if (stackInSlot.func_190916_E() == resultStack.func_190916_E()) {
                return ItemStack.field_190927_a;
            }
            slot.func_190901_a(playerIn, stackInSlot);
        }
        return resultStack;
    }
}
