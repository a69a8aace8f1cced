/*
 * Shared base for the rotor items: it stores each rotor's efficiency, tier range, durability and
 * texture, and applies wear while a windmill runs. Subclasses supply these values through the
 * constructor. tickRotor removes one point of durability per qualifying call and empties the
 * windmill's slot 0 once the damage reaches the stack's limit.
 */
package net.telbevia.cwremake.items;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.telbevia.cwremake.api.IRotor;
import net.telbevia.cwremake.main.Main;
import net.telbevia.cwremake.tile.TileWindmill;

public abstract class ItemRotor extends Item implements IRotor{

    private final float efficiency;
    private final int tierMin;
    private final int tierMax;
    /**
     * Set once in the constructor from maxDurability == 0 and never changed afterwards.
     */
    private final boolean infinite;
    private final int maxDurability;
    private final String texturePath;

    //A maxDurability of 0 makes the rotor infinite
    public ItemRotor(float efficiency, int tierMin, int tierMax, int maxDurability, String texturePath) {
        this.efficiency = efficiency;
        this.tierMin = tierMin;
        this.tierMax = tierMax;
        this.infinite = maxDurability == 0;
        this.maxDurability = maxDurability;
        this.texturePath = texturePath;

        // Infinite rotors skip this call, so a durability of 0 is never set.
        if (!infinite)
            func_77656_e(maxDurability);

        func_77625_d(1);
        setNoRepair();
        func_77637_a(Main.CW_REMAKE_TAB);
    }

    @Override
    public float getEfficiency() {
        return efficiency;
    }

    @Override
    public boolean isInfinite() {
        return infinite;
    }

    @Override
    public int getMaxDurability() {
        return maxDurability;
    }

    @Override
    public void tickRotor(ItemStack rotorStack, TileEntity tileEntity, World world) {
        // Wear happens only for a real stack, when world.field_72995_K is false, on a finite
        // rotor, inside a TileWindmill that offers more than 0 energy. Every failed check returns
        // without changing anything.
        if (rotorStack == null || rotorStack.func_190926_b()) return;
        if (world.field_72995_K || infinite) return;
        if (!(tileEntity instanceof TileWindmill)) return;

        TileWindmill windmill = (TileWindmill) tileEntity;
        double offered = windmill.getOfferedEnergy();
        if (offered <= 0) return;

        if (world.func_82737_E() % 1 == 0L) {
            // Without a fake player the method returns before any damage, so wear depends on the
            // windmill providing one.
            EntityPlayerMP player = windmill.getFakePlayer();
            if (player == null) return;

            rotorStack.func_77972_a(1, player);
            // Once func_77952_i reaches func_77958_k, the windmill's slot 0 is emptied and
            // func_70296_d is called on the windmill. Slot 0 is cleared no matter which slot
            // rotorStack came from.
            if (rotorStack.func_77952_i() >= rotorStack.func_77958_k()) {

                windmill.getInventory().setStackInSlot(0, ItemStack.field_190927_a);
                windmill.func_70296_d();
            }
        }
    }

    @Override
    public ResourceLocation getRenderTexture() {
        // Each call builds a new ResourceLocation from the path the subclass passed in.
        return new ResourceLocation(texturePath);
    }

    /**
     * RotorSlot does not consult these bounds; it only checks whether its own tier is 4.
     */
    public int getTierMin() {
        return tierMin;
    }

    public int getTierMax() {
        return tierMax;
    }
}
