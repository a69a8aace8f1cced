/*
 * Implements a windmill tile that holds a rotor in one slot and offers IC2 energy. On each server
 * tick the update method checks that slot and scans the surrounding area. It then asks
 * calculateWindEnergy for a target built from height, weather, rotor efficiency and the tier's
 * maxEnergy, and eases energyOutput toward that target with random gusts and a clamp.
 * getOfferedEnergy hands energyOutput to the energy net, which the tile joins in onLoad and leaves
 * in func_145843_s or on chunk unload. The tier sets maxEnergy through computeMaxEnergy and is
 * written both to saved NBT and to the client update tag.
 */
package net.telbevia.cwremake.tile;

import com.mojang.authlib.GameProfile;

import ic2.api.energy.EnergyNet;
import ic2.api.energy.tile.IEnergyAcceptor;
import ic2.api.energy.tile.IEnergySource;
import ic2.api.energy.tile.IEnergyTile;

import java.util.UUID;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.telbevia.cwremake.api.IRotor;

/**
 * TileWindmill handles energy generation and inventory
 * for the Compact Windmill Remake.
 *
 * The tier is synchronized from server to client.
 */
public class TileWindmill extends TileEntity implements ITickable, IEnergySource, IEnergyTile {
    /**
     * Saving, loading and the client update tag all use this key, so they stay compatible only
     * while it is unchanged.
     */
    private final String TIER_NBT_KEY = "Tier";

    /**
     * Has a single slot; slot 0 is read as the rotor on every tick and is exposed through the item
     * handler capability. Any change to its contents calls func_70296_d.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            func_70296_d();
        }
    };

    /**
     * Rotor angle in degrees. It is advanced in calculateWindEnergy and set to 0 when there is no
     * usable rotor or the area is blocked.
     */
    private double tickRotation = 0;
    /**
     * Output currently offered to the net, also saved to NBT. On the server it is eased toward
     * targetEnergy rather than set outright.
     */
    private double energyOutput = 0;
    /**
     * Latest result of calculateWindEnergy. Loading and the client update both reset it to
     * energyOutput.
     */
    private double targetEnergy = 0;
    /**
     * Starts at 8, which is the tier 0 value from computeMaxEnergy.
     */
    private double maxEnergy = 8;
    private int tier = 0;
    /**
     * Created lazily by getFakePlayer and never saved, so a reloaded tile builds a new one with a
     * fresh random UUID.
     */
    private EntityPlayerMP fakePlayer;

    public TileWindmill() {
        // Default constructor required by Minecraft
    }
    
    /**
     * Creates a windmill of the given tier
     */
    public TileWindmill(int tier) {
        this.tier = tier;
        // A tier outside 1 to 4 gets the default of 8; for example, tier 7 gives 8.
        this.maxEnergy = computeMaxEnergy(tier);
                System.out.println("DEBUG: Created windmill tier " + tier + " maxEnergy: " + maxEnergy);
    }

    /**
     * Always recomputes maxEnergy. It calls func_70296_d and func_184138_a (with the current block
     * state as both old and new state and flag 3) only when the tier really changes,
     * field_145850_b is set and field_72995_K is false.
     */
    public void setTier(int tier) {
        boolean tierChanged = this.tier != tier;
        this.tier = tier;
        this.maxEnergy = computeMaxEnergy(tier);
        if (field_145850_b != null && tierChanged && !field_145850_b.field_72995_K) {
            func_70296_d();
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            field_145850_b.func_184138_a(field_174879_c, state, state, 3);
        }
    }

    public ItemStackHandler getInventory() { return inventory; }
    public double getTickRotation() { return tickRotation; }
    public double getMaxEnergy() { return maxEnergy; }
    public int getTier() { return tier; }
    private double minDelta = 0.003;
    private double maxDelta = 0.02;
    
    /**
     * Each call runs the full area scan in isObstructedByBlocks.
     */
    public double getDisplayEnergy() {
        // If not obstructed or energy exists, always show
        return (isObstructedByBlocks() && energyOutput == 0) ? 0 : energyOutput;
    }
    
    /**
     * For example, tier 2 gives gui.cwremake.windmill.tier2.
     */
    public String getLocalizationKey() {
        return "gui.cwremake.windmill.tier" + tier;
    }

    /**
     * The next server tick either eases this value toward targetEnergy and clamps it to maxEnergy,
     * or resets it to 0 when there is no usable rotor or the area is blocked.
     */
    public void setEnergyOutput(double amount) {
        this.energyOutput = amount;
    }

    
    /**
     * Builds the player once and caches it. It returns null while field_72995_K is set or no
     * server is found, and field_145850_b must be set before the call. The player, named [Rotor],
     * is placed in the world that func_71218_a returns for 0.
     */
    public EntityPlayerMP getFakePlayer() {
        if (this.fakePlayer == null && !field_145850_b.field_72995_K) {
            MinecraftServer server = field_145850_b.func_73046_m();
            if (server != null) {
                WorldServer worldServer = server.func_71218_a(0);
                GameProfile profile = new GameProfile(UUID.randomUUID(), "[Rotor]");
                PlayerInteractionManager manager = new PlayerInteractionManager(worldServer);
                this.fakePlayer = new EntityPlayerMP(server, worldServer, profile, manager);
            }
        }
        return this.fakePlayer;
    }

    /**
     * Returns at once when field_145850_b is null or field_72995_K is set. Rotor ticking and
     * easing happen only with an IRotor item in slot 0 and a clear area. Otherwise output and
     * rotation drop straight to 0 with no easing.
     */
    @Override
    public void func_73660_a() {
        if (field_145850_b == null || field_145850_b.field_72995_K) return;

        ItemStack rotorStack = inventory.getStackInSlot(0);
        boolean obstructed = isObstructedByBlocks();
        if (!rotorStack.func_190926_b() && rotorStack.func_77973_b() instanceof IRotor && !obstructed) {
            IRotor rotor = (IRotor) rotorStack.func_77973_b();
            // tickRotor runs before the target is computed and receives this tile and its world.
            rotor.tickRotor(rotorStack, this, field_145850_b);

            // Calculate target energy based on wind, tier, and rotor
            targetEnergy = calculateWindEnergy(rotor);

            // Smoothly move toward target energy
            if (energyOutput < targetEnergy) {
                // Each tick closes between 0.1% and 0.6% of the remaining gap. For example, output
                // 0, target 16 and a random draw of 0.5 give 16 × 0.0035 = 0.056; the check below
                // stops any overshoot.
                double delta = (targetEnergy - energyOutput) * (0.001 + 0.005 * field_145850_b.field_73012_v.nextDouble());
                energyOutput += delta;
                if (energyOutput > targetEnergy) energyOutput = targetEnergy;
            } else if (energyOutput > targetEnergy) {
                // Falls toward the target in the same way, never going below it.
                double delta = (energyOutput - targetEnergy) * (0.001 + 0.005 * field_145850_b.field_73012_v.nextDouble());
                energyOutput -= delta;
                if (energyOutput < targetEnergy) energyOutput = targetEnergy;
            }

            // Occasional random fluctuations (wind gusts) - about 1 per 4 seconds
            double chancePerSecond = 0.25; // ~1/4 chance per second for a fluctuation
            // 0.25 / 20 = 0.0125, so a gust hits on about 1.25% of ticks.
            double chancePerTick = chancePerSecond / 20.0; // per tick
            if (field_145850_b.field_73012_v.nextDouble() < chancePerTick) {
                double minFluctuation = 0.01; // 1%
                double maxFluctuation = 0.10; // 10%
                double randomFactor = minFluctuation + (maxFluctuation - minFluctuation) * field_145850_b.field_73012_v.nextDouble();
                // Multiplies output by a value in [1 − r, 1 + r). For example, r 0.05 and a draw
                // of 0.75 give 1.025. A gust can move output past the target, and later easing
                // pulls it back.
                energyOutput *= (1.0 - randomFactor + 2 * randomFactor * field_145850_b.field_73012_v.nextDouble());
            }

            // Clamp energyOutput to max
            if (energyOutput > maxEnergy) energyOutput = maxEnergy;
        } else {
            energyOutput = 0;
            tickRotation = 0;
        }

        // Rebuilds maxEnergy from tier on every tick, using the same values as computeMaxEnergy.
        // This happens after the clamp above.
        switch (tier) {
            case 1: maxEnergy = 32; break;
            case 2: maxEnergy = 128; break;
            case 3: maxEnergy = 512; break;
            case 4: maxEnergy = 2048; break;
            default: maxEnergy = 8;
        }
    }

    /**
     * Scans an 11 × 11 area centred on the tile. First it checks 605 positions one to five blocks
     * above; then it checks 600 positions across the 120 surrounding columns, from the tile's own
     * level down to four below. It returns true at the first position where func_185913_b holds
     * and func_176200_f is false.
     */
    public boolean isObstructedByBlocks() {
        if (field_145850_b == null) return false; // client-side safety

        final int RADIUS = 5;   // x/z radius
        final int HEIGHT = 5;   // upward from base

        // Upward column obstruction check
        for (int x = -RADIUS; x <= RADIUS; x++) {
            for (int z = -RADIUS; z <= RADIUS; z++) {
                for (int y = 1; y <= HEIGHT; y++) {
                    BlockPos checkPos = field_174879_c.func_177982_a(x, y, z);
                    IBlockState state = field_145850_b.func_180495_p(checkPos);
                    if (state.func_185913_b() && !state.func_177230_c().func_176200_f(field_145850_b, checkPos)) {
                        return true; // Blocked
                    }
                }
            }
        }

        // 5-block-deep column under each surrounding position
        for (int x = -RADIUS; x <= RADIUS; x++) {
            for (int z = -RADIUS; z <= RADIUS; z++) {
                // skip the center column, which holds the windmill itself
                if (x == 0 && z == 0) continue;
                // Depth reuses RADIUS, so the width and depth of the scan change together.
                for (int y = 0; y < RADIUS; y++) {
                    BlockPos checkPos = field_174879_c.func_177982_a(x, -y, z);
                    IBlockState state = field_145850_b.func_180495_p(checkPos);
                    if (state.func_185913_b() && !state.func_177230_c().func_176200_f(field_145850_b, checkPos)) {
                        return true; // Underground obstruction
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns maxEnergy × heightFactor × efficiency × weatherFactor, clamped to maxEnergy. Only
     * calls that get past the height check advance tickRotation; below y 70 it returns 0 and
     * leaves the angle as it was.
     */
    private double calculateWindEnergy(IRotor rotor) {
        if (field_145850_b == null) return 0;  // client-side safety

        // Check if the space around the windmill is clear
        if (isObstructedByBlocks()) {
            // No wind energy if any solid, non-replaceable block interferes
            tickRotation = 0;
            return 0;
        }

        double y = field_174879_c.func_177956_o();

        // Linear height factor
        // Below 70 → 0, from 70 to 115 → 25% to 50%, capped above 115
        final double H_MIN = 70.0;
        final double H_MAX = 115.0;

        if (y < H_MIN) {
            return 0; // Doesn't spin, doesn't generate
        }

        double heightFactorMin = 0.25;   // 25% at y=70
        double heightFactorMax = 0.50;   // 50% at y=115 and above

        // For example, y 92.5 gives 0.25 + (22.5 / 45) × 0.25 = 0.375; y 200 is capped at 0.50.
        double heightFactor = heightFactorMin +
            Math.min((y - H_MIN) / (H_MAX - H_MIN), 1.0) * (heightFactorMax - heightFactorMin);

        // Rotor base factor
        double efficiency = rotor.getEfficiency();

        // Base weather factor
        double weatherFactor = 1.0;
        // The first check wins when both hold, giving 2.0 rather than 1.7.
        if (field_145850_b.func_72911_I()) {
            weatherFactor = 2.0;
        } else if (field_145850_b.func_72896_J()) {
            weatherFactor = 1.7;
        }

        // Calculate base output
        double energyOutput = maxEnergy * heightFactor * efficiency * weatherFactor;

        // ==========================
        // Occasional Fluctuations
        // ==========================
        if (field_145850_b.field_73012_v.nextDouble() < 0.025) { // 2.5% chance per tick
            double minFluctuation = 0.01; // 1%
            double maxFluctuation = 0.10; // 10%
            double randomFactor = minFluctuation + (maxFluctuation - minFluctuation) * field_145850_b.field_73012_v.nextDouble();
            // Randomly increase or decrease
            double change = (field_145850_b.field_73012_v.nextDouble() * 2 - 1) * randomFactor; // -randomFactor to +randomFactor
            // This shifts the target by up to ±randomFactor. It is separate from the gust applied
            // to energyOutput in the update method.
            energyOutput *= (1 + change);
        }

        // Clamp energyOutput to max allowed
        if (energyOutput > maxEnergy) {
            energyOutput = maxEnergy;
        }

        // Rotate rotor visually
        tickRotation += efficiency * 2;
        // A single subtraction keeps the angle below 360 only while each step is under 360.
        if (tickRotation >= 360) tickRotation -= 360;

        return energyOutput;
    }

    /**
     * Tier 1 gives 32, 2 gives 128, 3 gives 512 and 4 gives 2048. Every other value, including 0
     * and negatives, gives 8.
     */
    private double computeMaxEnergy(int tier) {
        switch (tier) {
            case 1: return 32;
            case 2: return 128;
            case 3: return 512;
            case 4: return 2048;
            default: return 8;
        }
    }

    // Submits its energy only
    @Override
    public double getOfferedEnergy() { return energyOutput; }

    @Override
    public void drawEnergy(double amount) { /* Output is not reduced when energy is drawn */ }

    /**
     * Accepts every receiver and every direction.
     */
    @Override
    public boolean emitsEnergyTo(IEnergyAcceptor receiver, EnumFacing direction) { return true; }

    @Override
    public int getSourceTier() { return tier; }

    /**
     * Joins the net only when field_72995_K is false. Both removal paths use the same check, so
     * adding and removing stay paired.
     */
    @Override
    public void onLoad() {
        super.onLoad();
        if (!field_145850_b.field_72995_K) EnergyNet.instance.addTile(this);
    }

    @Override
    public void func_145843_s() {
        if (!field_145850_b.field_72995_K) EnergyNet.instance.removeTile(this);
        super.func_145843_s();
    }

    @Override
    public void onChunkUnload() {
        if (!field_145850_b.field_72995_K) EnergyNet.instance.removeTile(this);
        super.onChunkUnload();
    }

    /**
     * Offers the rotor slot whatever the facing, null included.
     */
    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY
                || super.hasCapability(capability, facing);
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) return (T) inventory;
        return super.getCapability(capability, facing);
    }

    /**
     * Adds only the tier to the base tag; inventory, rotation and output are not sent.
     */
    @Override
public NBTTagCompound func_189517_E_() {
    NBTTagCompound tag = super.func_189517_E_();
    tag.func_74768_a(TIER_NBT_KEY, tier);
    return tag;
}

/**
 * Wraps the same tier-only tag for this tile's position.
 */
@Override
public SPacketUpdateTileEntity func_189518_D_() {
    // Sends the tier to the client
    return new SPacketUpdateTileEntity(field_174879_c, 12, func_189517_E_());
}

@Override
public void onDataPacket(NetworkManager netManager, SPacketUpdateTileEntity pkt) {
    // Called when server sends updated TE to client
    handleUpdateTag(pkt.func_148857_g());
}

/**
 * Recomputes maxEnergy only when the received tier differs from the current one.
 */
@Override
public void handleUpdateTag(NBTTagCompound tag) {
    int oldTier = tier;
    tier = tag.func_74762_e(TIER_NBT_KEY);
    if (oldTier != tier) {
        maxEnergy = computeMaxEnergy(tier);
    }
    targetEnergy = energyOutput; // client just stores last known energy
}

    /**
     * A missing Tier key loads as tier 0 with a max of 8, and maxEnergy is recomputed rather than
     * read. targetEnergy starts equal to the saved output, so easing resumes from there.
     */
    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // The slot is restored only when the tag has an Inventory entry.
        if (compound.func_74764_b("Inventory")) inventory.deserializeNBT(compound.func_74775_l("Inventory"));
        tier = compound.func_74764_b(TIER_NBT_KEY) ? compound.func_74762_e(TIER_NBT_KEY) : 0;
        maxEnergy = computeMaxEnergy(tier);
        tickRotation = compound.func_74769_h("TickRotation");
        energyOutput = compound.func_74769_h("EnergyOutput");
        targetEnergy = energyOutput;
    }

    /**
     * Writes the keys that func_145839_a reads back; targetEnergy and maxEnergy are rebuilt on
     * load instead.
     */
    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74782_a("Inventory", inventory.serializeNBT());
        compound.func_74768_a(TIER_NBT_KEY, tier);
        compound.func_74780_a("TickRotation", tickRotation);
        compound.func_74780_a("EnergyOutput", energyOutput);
        return compound;
    }
}
