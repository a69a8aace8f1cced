/*
 * Runs a tiered wind generator. Each server tick it reads the wind strength at its position, eases
 * an EU output toward a target set by the rotor, adds that output to an internal buffer, and
 * spends the buffer on an electric item in the charge slot or offers it to the IC2 energy net. The
 * same tick checks a region in front of the rotor for blocks and turns the wind into a rotor
 * speed. Server values reach the client through the update tag and data packet, where
 * handleUpdateTag restores them and the client smooths the displayed output and runs a looping
 * sound. The tier sets both the per-tick output cap and the buffer capacity, so setTier, the tier
 * constructor or the NBT read has to run before the buffer can hold anything.
 */
package net.telbevia.cwremake.tile;

import ic2.api.energy.EnergyNet;
import ic2.api.energy.tile.IEnergyAcceptor;
import ic2.api.energy.tile.IEnergySource;
import ic2.api.energy.tile.IEnergyTile;
import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.telbevia.cwremake.api.IRotor;
import net.telbevia.cwremake.client.sound.WindmillSound;
import net.telbevia.cwremake.init.ModSounds;
import net.telbevia.cwremake.wind.WindZoneManager;

/**
 * Two item slots feed the tick: slot 0 holds the rotor, whose stats shape output and speed, and
 * slot 1 holds an electric item that is charged from the buffer.
 */
public class TileWindmill extends TileEntity implements ITickable, IEnergySource, IEnergyTile {
    private static final String TIER_NBT_KEY = "Tier";
    /**
     * Public so other code can address the charge slot. Only electric items whose tier does not
     * exceed this windmill's tier are accepted here.
     */
    public static final int CHARGE_SLOT = 1;
    private static final int ROTOR_SLOT = 0;
    /**
     * The server tick never writes tickRotation, which is only stored, synced and set through
     * setTickRotation. rotationalSpeed is recomputed on every server tick.
     */
    private double tickRotation = 0.0, rotationalSpeed = 0.0;
    // Rotation state
    private double clientLocalTimer = 0.0; // Sync angle for free-running rotation
    /**
     * Zero means "not yet seeded". handleUpdateTag sets it once from System.nanoTime on the
     * client's first update and leaves later values to the renderer's setters.
     */
    private long clientLastFrameTime = 0L;

    /**
     * updateWindPhase sets both to the same value on every server tick that has a rotor.
     * targetWindStrength is otherwise only saved and loaded.
     */
    private double currentWindStrength = 0.0, targetWindStrength = 0.0;

    // State tracking for start/stop
    private boolean wasGenerating = false, wasObstructed = false;

    private double energyOutput = 0.0; // EU/tick currently generated

    /**
     * Equals energyOutput after each server tick. On the client it is the synced value that
     * smoothedDisplayEnergy eases toward.
     */
    private double potentialEnergyOutput = 0.0;

    private double targetEnergy = 0.0; // EU/tick we want to reach
    /**
     * 8.0 holds only until a tier is applied. computeMaxEnergy returns 32 or more for every tier,
     * including 0 and unknown ones.
     */
    private double maxEnergy = 8.0; // EU/tick for current tier
    private int tier = 0;
    // Internal buffer system
    private double energyBuffer = 0.0;
    /**
     * With the no-argument constructor the capacity stays 0, so in the tick 0 >= 0 makes
     * bufferFull true, the rotor is not ticked and the target stays 0.
     */
    private double maxEnergyBuffer = 0.0;
    private EnumFacing facing = EnumFacing.NORTH; // Default facing

    // --- FACING GETTERS/SETTERS ---
    public EnumFacing getFacing() {
        return facing;
    }

    public void setFacing(EnumFacing facing) {
        this.facing = facing;
        // func_70296_d is called after the change because isObstructedByBlocks reads facing to
        // pick which region to scan.
        func_70296_d();
    }

    /**
     * Set once through markInitialUpdateRequested and never cleared in this class, so callers test
     * it to act only once.
     */
    private boolean initialUpdateRequested = false;

    public void setTickRotation(float rotation) {
        this.tickRotation = rotation;
    }

    public double getTickRotation() {
        return tickRotation;
    }

    public boolean hasRequestedInitialUpdate() {
        return initialUpdateRequested;
    }

    public void markInitialUpdateRequested() {
        initialUpdateRequested = true;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public ItemStackHandler getInventory() {
        return inventory;
    }

    public double getMaxEnergy() {
        return maxEnergy;
    }

    public int getTier() {
        return tier;
    }

    // Getter methods for GUI/sync
    public int getRotorSlot() {
        return ROTOR_SLOT;
    }

    public double getPotentialEnergyOutput() {
        return potentialEnergyOutput;
    }

    // Client energy display smoothing (only on client, never touches server logic)
    @SideOnly(Side.CLIENT)
    private double smoothedDisplayEnergy;

    /**
     * When the world is not yet set, this falls through to the client branch and returns the
     * smoothed value.
     */
    public double getDisplayEnergy() {
        // Server: return real value. Client: return smooth interpolated value.
        if (field_145850_b != null && !field_145850_b.field_72995_K) {
            return energyOutput;
        } else {
            return smoothedDisplayEnergy;
        }
    }

    /**
     * The key follows the raw tier number, so an unset tier 0 gives a "tier0" suffix.
     */
    public String getLocalizationKey() {
        // This generates  gui.cwremake.windmill.tier1, tier2, tier3, tier4
        return "gui.cwremake.windmill.tier" + tier;
    }

    /**
     * Any change to either slot calls func_70296_d. Rotor stats and charge-slot contents are read
     * from this handler on every tick.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(2) {
        @Override
        protected void onContentsChanged(int slot) {
            func_70296_d();
        }

        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            if (slot == ROTOR_SLOT) return stack.func_77973_b() instanceof IRotor;
            if (slot == CHARGE_SLOT) {
                if (!(stack.func_77973_b() instanceof IElectricItem)) return false;
                int itemTier = ((IElectricItem) stack.func_77973_b()).getTier(stack);
                // Example: a tier-2 windmill accepts tier-1 and tier-2 items and refuses tier 3.
                // The tick repeats this tier test before charging.
                return TileWindmill.this.tier >= itemTier;
            }
            return super.isItemValid(slot, stack);
        }
    };

    // --- Blocked state logic & constants ---
    private boolean blocked = false;

    /**
     * Runs every tick on both sides. Only a flip of the value calls func_70296_d and
     * func_184138_a, so a steady state sends nothing.
     */
    private void updateBlockedState() {
        // Only "blocked" if there IS a rotor. No rotor = not blocked (for any UI/GUI).
        boolean hasRotor = hasRotor();
        // hasRotor() only checks that the slot is not empty. The obstruction scan is skipped
        // entirely when the slot is empty.
        boolean newBlocked = hasRotor && isObstructedByBlocks();
        if (newBlocked != blocked) {
            blocked = newBlocked;
            func_70296_d();
            if (field_145850_b != null) {
                field_145850_b.func_184138_a(field_174879_c, field_145850_b.func_180495_p(field_174879_c), field_145850_b.func_180495_p(field_174879_c), 3);
            }
        }
    }

    // --- Rotational speed ---
    private double clientRotationalSpeed = 0.0;

    // --- Public methods for GUI/network use ---
    public double getClientRotationalSpeed() {
        return clientRotationalSpeed;
    }

    public void setClientRotationalSpeed(double speed) {
        this.clientRotationalSpeed = speed;
    }

    public double getEnergyBuffer() {
        return energyBuffer;
    }

    public double getMaxEnergyBuffer() {
        return maxEnergyBuffer;
    }

    /**
     * The int parameter means only whole numbers can be set through this path, though the field
     * itself holds fractions.
     */
    public void setMaxEnergyBuffer(int data) {
        this.maxEnergyBuffer = data;
    }

    public void setEnergyBuffer(int data) {
    this.energyBuffer = data;
    }

    // --- Constructors ---
    public TileWindmill() {
    }

    /**
     * Sets the tier and computes both caps at once, so the buffer has capacity from construction
     * on.
     */
    public TileWindmill(int tier) {
        this.tier = tier;
        maxEnergy = computeMaxEnergy(tier);
        maxEnergyBuffer = computeMaxEnergyBuffer(tier);
    }

    public double getCurrentWindStrength() {
        return currentWindStrength;
    }

    /**
     * Both caps are recomputed on every call. An update is sent only on the server and only when
     * the tier really changed.
     */
    public void setTier(int tier) {
        boolean tierChanged = this.tier != tier;
        this.tier = tier;
        maxEnergy = computeMaxEnergy(tier);
        maxEnergyBuffer = computeMaxEnergyBuffer(tier);
        if (field_145850_b != null && tierChanged && !field_145850_b.field_72995_K) {
            func_70296_d();
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            field_145850_b.func_184138_a(field_174879_c, state, state, 3);
        }
    }

    // --- Main server logic tick ---

    @Override
    public void func_73660_a() {
        // Block entities can tick before a world is attached. Every later step reads world state,
        // so the tick bails out here.
        if (field_145850_b == null) return;

        // 1. SERVER: Custom windmill logic only
        if (!field_145850_b.field_72995_K) {
            // Snapshots taken before any change. The sync test at the end compares against them to
            // decide whether to send an update.
            double oldEnergyOutput = energyOutput;
            double oldEnergyBuffer = energyBuffer;
            ItemStack rotorStack = inventory.getStackInSlot(ROTOR_SLOT);
            ItemStack chargeStack = inventory.getStackInSlot(CHARGE_SLOT);
            // Stricter than hasRotor(): the item must also be an IRotor, because its methods are
            // called below.
            boolean hasRotor = !rotorStack.func_190926_b() && rotorStack.func_77973_b() instanceof IRotor;
            boolean obstructed = isObstructedByBlocks();
            // A full buffer stops the rotor from ticking and sets the target to 0. Unlike a
            // missing rotor it is not an instant stop, so output eases down through the
            // zero-target branch.
            boolean bufferFull = energyBuffer >= maxEnergyBuffer;
    
            // Determine if we should instantly stop (remove EU)
            boolean instantStop = !hasRotor || obstructed;
    
            // --- Windmill logic ---
            if (hasRotor) updateWindPhase();
    
            if (hasRotor && !obstructed && !bufferFull) {
                IRotor rotor = (IRotor) rotorStack.func_77973_b();
                // The rotor is ticked only while it can generate, i.e. it has a rotor, is not
                // obstructed and the buffer has room.
                rotor.tickRotor(rotorStack, this, field_145850_b);
                targetEnergy = calculateWindEnergy(rotor);
            } else {
                targetEnergy = 0.0;
            }
    
            // --- Only use instant start/stop for EU, not workable/rotationalSpeed ---
            boolean rotorInstalled = hasRotor && !wasGenerating;
            // wasGenerating holds last tick's hasRotor, so rotorInstalled is true only on the
            // first tick with a rotor. Either case jumps output straight to the target instead of
            // easing toward it.
            boolean obstructionRemoved = wasObstructed && !obstructed;
            boolean instantStart = rotorInstalled || obstructionRemoved;
    
            // --- Smooth, bounded EU ramp up/down (rate randomized between 0.03 and 0.06) ---
            double potentialOutput = energyOutput;
            final double RAMP_RATE_BASE = 0.03;
            // nextDouble is in [0, 1), so the rate falls between 0.03 and 0.06 per tick, varying
            // the easing slightly each tick.
            final double RAMP_RATE = RAMP_RATE_BASE + RAMP_RATE_BASE * field_145850_b.field_73012_v.nextDouble();
            final double MIN_OUTPUT_THRESHOLD = 0.5;
    
            // Stop is checked before start. If the rotor is present but obstructed, output is
            // forced to 0 even if another condition matched.
            if (instantStop) {
                potentialOutput = 0.0;
            } else if (instantStart) {
                potentialOutput = targetEnergy;
            } else if (targetEnergy > 0.0) {
                if (potentialOutput < targetEnergy) {
                    // Each tick closes a fraction of the gap. Example: output 10, target 32, rate
                    // 0.045 gives 10 + 22 × 0.045 = 10.99.
                    potentialOutput += (targetEnergy - potentialOutput) * RAMP_RATE;
                    if (potentialOutput > targetEnergy) potentialOutput = targetEnergy;
                } else if (potentialOutput > targetEnergy) {
                    // The bounds checks stop a step from crossing the target, so output settles on
                    // it rather than oscillating.
                    potentialOutput -= (potentialOutput - targetEnergy) * RAMP_RATE;
                    if (potentialOutput < targetEnergy) potentialOutput = targetEnergy;
                }
            } else {
                // targetEnergy == 0: ramp down smoothly to zero
                if (potentialOutput > MIN_OUTPUT_THRESHOLD) {
                    // Five times the rate gives a 15–30% drop per tick. Example: 4.0 at rate 0.04
                    // becomes 4 − 0.8 = 3.2. Once below 0.5 it snaps to 0.
                    potentialOutput -= potentialOutput * RAMP_RATE * 5.0;
                    if (potentialOutput < MIN_OUTPUT_THRESHOLD) potentialOutput = 0.0;
                } else {
                    potentialOutput = 0.0;
                }
            }
    
            // Clamp & save
            potentialOutput = Math.max(0.0, Math.min(maxEnergy, potentialOutput));
            // After the clamp to [0, maxEnergy] the same value goes to energyOutput and
            // potentialEnergyOutput.
            energyOutput = potentialOutput;
            potentialEnergyOutput = potentialOutput;
            // These feed next tick's instantStart test, so they must be saved after the ramp has
            // used the old values.
            wasGenerating = hasRotor;
            wasObstructed = obstructed;
    
            // Internal buffer logic
            if (energyOutput > 0.001) {
                // Only the free space is filled. Example: capacity 1000, buffer 990, output 32
                // adds 10 and the remaining 22 is not kept.
                double spaceLeft = maxEnergyBuffer - energyBuffer;
                energyBuffer += Math.min(energyOutput, spaceLeft);
            }
    
            // --- Rotational speed: ONLY linear scaling by wind, no ramp, no instant start/stop ---
            if (hasRotor && !obstructed && energyOutput > 0.001) {
                // The slot is read again so the speed uses the rotor that is there now, with the
                // same IRotor check as above.
                ItemStack currentRotorStack = inventory.getStackInSlot(ROTOR_SLOT);
                if (!currentRotorStack.func_190926_b() && currentRotorStack.func_77973_b() instanceof IRotor) {
                    IRotor rotor = (IRotor) currentRotorStack.func_77973_b();
                    double wind = currentWindStrength;
                    double minWind = rotor.getMinWind();
                    double normalMaxWind = rotor.getMaxNormalWind();
                    double minRPM = rotor.getMinRPM();
                    double normalMaxRPM = rotor.getNormalMaxRPM();
                    double maxRPM = rotor.getMaxRPM();
                    // Same 200 scale that calculateWindEnergy divides by. Winds above it clamp
                    // progress to 1 and give maxRPM.
                    final double MAX_WIND = 200.0;
    
                    if (wind < minWind) {
                        rotationalSpeed = 0.0;
                    } else if (wind <= normalMaxWind) {
                        // Linear between the rotor's min and normal limits. Example: minWind 10,
                        // normalMaxWind 60, wind 35 gives progress 0.5. With minRPM 20 and
                        // normalMaxRPM 100 that is 60 RPM.
                        double progress = (wind - minWind) / (normalMaxWind - minWind);
                        progress = Math.max(0.0, Math.min(1.0, progress));
                        rotationalSpeed = minRPM + (normalMaxRPM - minRPM) * progress;
                    } else {
                        // Above normal wind the speed climbs from normalMaxRPM toward maxRPM.
                        // Example: normalMaxWind 60, wind 130 gives (130−60)/(200−60) = 0.5.
                        double progress = (wind - normalMaxWind) / (MAX_WIND - normalMaxWind);
                        progress = Math.max(0.0, Math.min(1.0, progress));
                        rotationalSpeed = normalMaxRPM + (maxRPM - normalMaxRPM) * progress;
                    }
                } else {
                    rotationalSpeed = 0.0;
                }
            } else {
                rotationalSpeed = 0.0;
            }
    
            // Battery/charging logic
            if (!chargeStack.func_190926_b() && chargeStack.func_77973_b() instanceof IElectricItem) {
                // The local tier is the item's tier and this.tier is the windmill's. The item is
                // charged only when it does not out-tier the windmill.
                int tier = ((IElectricItem) chargeStack.func_77973_b()).getTier(chargeStack);
                if (this.tier >= tier && energyBuffer > 0.0) {
                    // At most maxEnergy is offered per tick. Only the amount the item reports as
                    // charged is removed, and the buffer is floored at 0.
                    double chargeAmount = Math.min(energyBuffer, maxEnergy);
                    double injected = ElectricItem.manager.charge(chargeStack, chargeAmount, tier, false, false);
                    energyBuffer -= injected;
                    if (energyBuffer < 0.0) energyBuffer = 0.0;
                }
            }
    
            // Only sync if value changed significantly or on a fixed interval (e.g. every 10 ticks)
            boolean energyOutputChanged = Math.abs(oldEnergyOutput - energyOutput) > 1.0 ||
                    (oldEnergyOutput == 0.0 && energyOutput > 0.0) ||
                    (oldEnergyOutput > 0.0 && energyOutput == 0.0);
            // Updates go out on a change of more than 1 EU in output or buffer, or on output
            // starting or stopping. Every tenth func_82737_E tick also sends one while the buffer
            // holds over 1 or the rotor turns.
            boolean bufferChanged = Math.abs(oldEnergyBuffer - energyBuffer) > 1.0;
            boolean periodicUpdate = (field_145850_b.func_82737_E() % 10 == 0) && (energyBuffer > 1.0 || rotationalSpeed > 0.0);
    
            // Sends func_70296_d plus func_184138_a with the current state as both old and new
            // state, the same call pattern used elsewhere in this class.
            if (energyOutputChanged || bufferChanged || periodicUpdate) {
                func_70296_d();
                field_145850_b.func_184138_a(field_174879_c, field_145850_b.func_180495_p(field_174879_c), field_145850_b.func_180495_p(field_174879_c), 3);
            }
        }
    
        // 2. ALWAYS: Update blocked state every tick!
        updateBlockedState();
    
        // 3. CLIENT ONLY: Visual/sound updates (no EU logic here)
        if (field_145850_b.field_72995_K) {
            // Client branch. No energy fields are changed here apart from the smoothed display
            // value.
            updateClientSoundAndDisplay();
        }
    }
    
    // --- Client-side sound and display logic only ---
    @SideOnly(Side.CLIENT)
    private WindmillSound soundInstance;
    /**
     * Each tick closes 8% of the gap to the synced output. Example: display 0, synced 20 gives 1.6
     * after one tick. A new looping sound is started when none exists or func_147667_k reports
     * true, and setActive follows the smoothed value.
     */
    @SideOnly(Side.CLIENT)
    private void updateClientSoundAndDisplay() {
        // Client smoothing, never affects server EU
        smoothedDisplayEnergy += (potentialEnergyOutput - smoothedDisplayEnergy) * 0.08;
        boolean active = smoothedDisplayEnergy > 0.01;
        if (active && (soundInstance == null || soundInstance.func_147667_k())) {
            soundInstance = new WindmillSound(field_145850_b, field_174879_c, ModSounds.WINDMILL_LOOP, 0.6f, 1.0f);
            Minecraft.func_71410_x().func_147118_V().func_147682_a(soundInstance);
        }
        if (soundInstance != null) {
            soundInstance.setActive(active);
        }
    }

    // --- IEnergySource methods ---
    @Override
    public double getOfferedEnergy() {
        // Offers the buffer capped at the tier's per-tick output. Example: tier 1 with 50 buffered
        // offers 32.
        if (energyBuffer <= 0.0) return 0.0;
        return Math.min(energyBuffer, maxEnergy);
    }

    @Override
    public void drawEnergy(double amount) {
        // The net subtracts what it took, and the floor at 0 keeps the buffer from going negative.
        energyBuffer -= amount;
        if (energyBuffer < 0.0) energyBuffer = 0.0;
    }

    /**
     * Energy is emitted to every side and receiver, whatever the facing.
     */
    @Override
    public boolean emitsEnergyTo(IEnergyAcceptor receiver, EnumFacing side) {return true;}

    @Override
    public int getSourceTier() {
        // The net sees the windmill's own tier, which also sets the item-charging limit.
        return tier;
    }

    // --- Tier Scaling ---
    private double computeMaxEnergy(int tier) {
        // Per-tick output cap by tier, four times higher per step. Tier 0 and any unknown tier
        // fall back to 32.
        switch (tier) {
            case 1:
                return 32.0;
            case 2:
                return 128.0;
            case 3:
                return 512.0;
            case 4:
                return 2048.0;
            default:
                return 32.0;
        }
    }

    private double computeMaxEnergyBuffer(int tier) {
        // Buffer capacity by tier, ten times larger per step. Unknown tiers fall back to 1000.
        switch (tier) {
            case 1:
                return 1000.0;
            case 2:
                return 10000.0;
            case 3:
                return 100000.0;
            case 4:
                return 1000000.0;
            default:
                return 1000.0;
        }
    }

    // --- Obstruction logic ---
    public boolean isObstructedByBlocks() {
        if (field_145850_b == null) return false;
        if (facing == null) facing = EnumFacing.NORTH;
    
        final int DEPTH = 2; // Layers checked beyond the first one
        final int RADIUS = 8; // 17x17 region
        // Every scan is centred on the block above the windmill, not on the windmill itself.
        BlockPos origin = field_174879_c.func_177984_a(); // First block above windmill
    
        // Horizontal facing: scan a vertical plane in front of the rotor
        if (facing.func_176740_k().func_176722_c()) {
            // Horizontal facing: two layers at distances 1 and 2 ahead, each a 17×17 plane across
            // the facing. That is up to 578 positions, and the scan stops at the first hit.
            for (int dist = 1; dist <= DEPTH; dist++) {
                for (int rx = -RADIUS; rx <= RADIUS; rx++) {
                    for (int ry = -RADIUS; ry <= RADIUS; ry++) {
                        int x = 0, y = ry, z = 0;
                        switch (facing) {
                            case NORTH: x = rx; z = -dist; break;
                            case SOUTH: x = rx; z = dist; break;
                            case WEST:  x = -dist; z = rx; break;
                            case EAST:  x = dist; z = rx; break;
                            default: break;
                        }
    
                        BlockPos checkPos = origin.func_177982_a(x, y, z);
                        // The windmill's own position is excluded so it never counts as blocking
                        // itself.
                        if (checkPos.equals(field_174879_c)) continue;
    
                        IBlockState state = field_145850_b.func_180495_p(checkPos);
                        // A position obstructs only when func_185913_b is true and func_176200_f
                        // is false for that block there.
                        if (state.func_185913_b() && !state.func_177230_c().func_176200_f(field_145850_b, checkPos)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

            // Vertical facing: scan horizontal layers along the facing direction
            for (int dist = 0; dist <= DEPTH; dist++) {
                for (int rx = -RADIUS; rx <= RADIUS; rx++) {
                    for (int rz = -RADIUS; rz <= RADIUS; rz++) {
                        BlockPos checkPos = origin.func_177982_a(rx, (facing.func_96559_d() * dist), rz);

                        if (checkPos.equals(field_174879_c)) continue;

                        IBlockState state = field_145850_b.func_180495_p(checkPos);
                        if (state.func_185913_b() && !state.func_177230_c().func_176200_f(field_145850_b, checkPos)) {
                            return true;
                        }
                    }
                }
            }

        return false;
    }

    // --- Wind calculation logic ---
    private double calculateWindEnergy(IRotor rotor) {
        // Repeats the rotor and obstruction guards, so the method returns 0 when called without
        // them being met.
        if (field_145850_b == null || rotor == null || !hasRotor() || isObstructedByBlocks()) {
            return 0.0;
        }
        if (currentWindStrength < rotor.getMinWind()) {
            return 0.0;
        }
        double maxVoltage = getMaxEnergy(); // e.g. 32
        double rotorEfficiency = rotor.getEfficiency();
        // Scales linearly with wind. Example: maxEnergy 32, wind 100, efficiency 0.8 gives 32 ×
        // 0.5 × 0.8 = 12.8 EU/tick. The clamps keep the result in [0, maxEnergy].
        double energy = maxVoltage * (currentWindStrength / 200.0) * rotorEfficiency;
        // Never let it exceed what your tier says
        if (energy > maxVoltage) energy = maxVoltage;
        if (energy < 0.0) energy = 0.0;
        return energy;
    }

    // --- Wind phase update ---
    private void updateWindPhase() {
        if (field_145850_b == null || field_145850_b.field_72995_K)
            return;

        // Server only. The tick calls this only while a rotor is present, so the stored wind stays
        // at its last value when the rotor is removed.
        double newTarget = WindZoneManager.getWindStrength(field_145850_b, field_174879_c);

        // Instantly snap to the correct wind power
        currentWindStrength = newTarget;
        targetWindStrength = newTarget;
    }

    @Override
    public void onLoad() {
        super.onLoad();
        if (!field_145850_b.field_72995_K) {
            // Server-side registration with the IC2 energy net. Removal in func_145843_s and
            // onChunkUnload keeps it balanced.
            EnergyNet.instance.addTile(this);
            // A windmill loaded with saved output sends an update so clients receive it without
            // waiting for a change.
            if (energyOutput > 0.0) {
                field_145850_b.func_184138_a(field_174879_c, func_145838_q().func_176223_P(), func_145838_q().func_176223_P(), 3);
            }
        } else {
            if (soundInstance != null) {
                soundInstance.stop();
                soundInstance = null;
            }
        }
    }

    boolean obstructed = isObstructedByBlocks();

    @Override
    public void func_145843_s() {
        // Client sound is stopped before the block entity goes away, so the loop does not keep
        // playing.
        if (field_145850_b.field_72995_K && soundInstance != null) {
            soundInstance.stop();
            soundInstance = null;
        }
        // Server-side removal from the energy net, matching the addTile in onLoad.
        if (!field_145850_b.field_72995_K) EnergyNet.instance.removeTile(this);
        super.func_145843_s();
    }

    @Override
    public void onChunkUnload() {
        if (field_145850_b.field_72995_K && soundInstance != null) {
            soundInstance.stop();
            soundInstance = null;
        }
        // Same cleanup as func_145843_s, since a chunk unload also takes this block entity out of
        // the net.
        if (!field_145850_b.field_72995_K) EnergyNet.instance.removeTile(this);
        super.onChunkUnload();
    }

    // --- Sync energyOutput for GUI and client visuals ---
    @Override
    public NBTTagCompound func_189517_E_() {
        // The client needs this state for display and rendering. The blocked flag is not sent,
        // because the client works it out in its own updateBlockedState each tick.
        NBTTagCompound tag = super.func_189517_E_();
        tag.func_74768_a(TIER_NBT_KEY, tier);

        tag.func_74780_a("EnergyOutput", energyOutput);
        tag.func_74780_a("PotentialEU", potentialEnergyOutput);
        tag.func_74780_a("TickRotation", this.tickRotation);
        tag.func_74780_a("EnergyBuffer", energyBuffer);
        tag.func_74780_a("MaxEnergyBuffer", maxEnergyBuffer);
        tag.func_74780_a("RotSpeed", rotationalSpeed);

        // A null facing is written as NORTH so the client always receives a valid index.
        tag.func_74768_a("Facing", facing != null ? facing.func_176745_a() : EnumFacing.NORTH.func_176745_a());

        try {
            // On failure the tag goes out without an inventory. handleUpdateTag then leaves the
            // client's slots as they were.
            tag.func_74782_a("Inventory", inventory.serializeNBT());
        } catch (Exception e) {
            System.err.println("[TileWindmill] Failed to serialize inventory: " + e);
            // Do not crash; just skip inventory sync
        }
        tag.func_74757_a("RotorPresent", hasRotor());
        tag.func_74780_a("WindStrength", currentWindStrength);

        return tag;
    }

    @Nullable
    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        // The packet carries the same tag as the initial chunk data, so both paths go through
        // handleUpdateTag.
        return new SPacketUpdateTileEntity(field_174879_c, 0, func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        handleUpdateTag(pkt.func_148857_g());
    }

    @Override
    public void handleUpdateTag(NBTTagCompound tag) {
        // Missing keys fall back to 0 or defaults, so a partial tag resets those fields rather
        // than keeping the old ones.
        tier = tag.func_74764_b(TIER_NBT_KEY) ? tag.func_74762_e(TIER_NBT_KEY) : 0;
        this.energyOutput = tag.func_74764_b("EnergyOutput") ? tag.func_74769_h("EnergyOutput") : 0.0;
        this.potentialEnergyOutput = tag.func_74764_b("PotentialEU") ? tag.func_74769_h("PotentialEU") : 0.0;
        this.tickRotation = tag.func_74764_b("TickRotation") ? tag.func_74769_h("TickRotation") : 0.0;
        // targetEnergy is set to the synced output, so a GUI reading it sees the current value
        // rather than a stale one.
        this.targetEnergy = this.energyOutput; // For sync with GUI
        this.energyBuffer = tag.func_74764_b("EnergyBuffer") ? tag.func_74769_h("EnergyBuffer") : 0.0;
        // Unlike the NBT read, the synced capacity is used here when present, with the tier table
        // as fallback.
        this.maxEnergyBuffer = tag.func_74764_b("MaxEnergyBuffer") ? tag.func_74769_h("MaxEnergyBuffer")
                : computeMaxEnergyBuffer(tier);
        this.facing = tag.func_74764_b("Facing") ? EnumFacing.func_82600_a(tag.func_74762_e("Facing")) : EnumFacing.NORTH;
        this.rotationalSpeed = tag.func_74764_b("RotSpeed") ? tag.func_74769_h("RotSpeed") : 0.0;
        // Wind strength is kept as it was when the key is absent.
        if (tag.func_74764_b("WindStrength")) {
            this.currentWindStrength = tag.func_74769_h("WindStrength");
        }

        // Reset interpolation time so client and server stay in sync
        if (field_145850_b != null && field_145850_b.field_72995_K) {
            // The timer is seeded only on the first client update. A spinning rotor starts at
            // angle 0 and a still one gets a random angle in [0, 360). The smoothed display jumps
            // to the synced value on every update.
            if (clientLastFrameTime == 0L) {
                clientLastFrameTime = System.nanoTime();
                if (rotationalSpeed > 0.0) {
                    clientLocalTimer = 0.0;
                } else {
                    clientLocalTimer = field_145850_b.field_73012_v.nextDouble() * 360.0;
                }
            }
            // Sync smoothed display with real server value on update!
            smoothedDisplayEnergy = potentialEnergyOutput;
        }

        // Slots are replaced only when an inventory was sent, and a failure is logged instead of
        // thrown.
        if (tag.func_74764_b("Inventory")) {
            NBTTagCompound invTag = tag.func_74775_l("Inventory");
            if (invTag != null) {
                try {
                    inventory.deserializeNBT(invTag);
                } catch (Exception e) {
                    System.err.println("[TileWindmill] Failed to deserialize inventory: " + e);
                }
            }
        }
    }

    // --- NBT/Inventory ---
    @Override
    public void func_145839_a(NBTTagCompound compound) {
        // Both caps come from the tier table here. The saved MaxEnergyBuffer is not read back.
        super.func_145839_a(compound);
        this.tier = compound.func_74764_b(TIER_NBT_KEY) ? compound.func_74762_e(TIER_NBT_KEY) : 0;
        this.maxEnergy = computeMaxEnergy(this.tier);
        this.maxEnergyBuffer = computeMaxEnergyBuffer(this.tier);
        this.tickRotation = compound.func_74764_b("TickRotation") ? compound.func_74769_h("TickRotation") : 0.0;
        this.energyOutput = compound.func_74764_b("EnergyOutput") ? compound.func_74769_h("EnergyOutput") : 0.0;
        this.potentialEnergyOutput = compound.func_74764_b("PotentialEU") ? compound.func_74769_h("PotentialEU") : 0.0;
        this.targetEnergy = this.energyOutput;
        this.energyBuffer = compound.func_74764_b("EnergyBuffer") ? compound.func_74769_h("EnergyBuffer") : 0.0;
        this.facing = compound.func_74764_b("Facing") ? EnumFacing.func_82600_a(compound.func_74762_e("Facing")) : EnumFacing.NORTH;
        // A missing Blocked key reads as false. rotationalSpeed is not stored and is recomputed on
        // the first server tick.
        this.blocked = compound.func_74767_n("Blocked");
        currentWindStrength = compound.func_74764_b("WindStrength") ? compound.func_74769_h("WindStrength") : 0.0;
  
        // Older saves without a target fall back to the current wind.
        targetWindStrength = compound.func_74764_b("TargetWindStrength") ? compound.func_74769_h("TargetWindStrength") : currentWindStrength;

        if (compound.func_74764_b("Inventory")) {
            NBTTagCompound invTag = compound.func_74775_l("Inventory");
            if (invTag != null) {
                try {
                    inventory.deserializeNBT(invTag);
                } catch (Exception e) {
                    System.err.println("[TileWindmill] Failed to deserialize inventory: " + e);
                }
            }
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        // The save holds what the tick needs to resume: output, buffer, wind, facing, blocked flag
        // and slots. Speed is not saved.
        super.func_189515_b(compound);
        compound.func_74768_a(TIER_NBT_KEY, tier);
        compound.func_74780_a("TickRotation", tickRotation);
        compound.func_74780_a("EnergyOutput", energyOutput); // Needed for save/load
        compound.func_74780_a("PotentialEU", potentialEnergyOutput); // Needed for save/load
        compound.func_74780_a("EnergyBuffer", energyBuffer);
        compound.func_74780_a("MaxEnergyBuffer", maxEnergyBuffer);
        compound.func_74768_a("Facing", facing != null ? facing.func_176745_a() : EnumFacing.NORTH.func_176745_a());
        compound.func_74757_a("Blocked", blocked);
        compound.func_74780_a("WindStrength", currentWindStrength);
        compound.func_74780_a("TargetWindStrength", targetWindStrength);
    
        try {
            compound.func_74782_a("Inventory", inventory.serializeNBT());
        } catch (Exception e) {
            System.err.println("[TileWindmill] Failed to serialize inventory: " + e);
            // Do not crash; just skip inventory save
        }
        compound.func_74757_a("RotorPresent", hasRotor());
        return compound;
    }

    /**
     * Only checks that the slot is not empty. isItemValid is what limits slot 0 to IRotor items.
     */
    public boolean hasRotor() {
        ItemStack stack = inventory.getStackInSlot(ROTOR_SLOT);
        return !stack.func_190926_b();
    }

    public double getRotationalSpeed() {
        return rotationalSpeed;
    }

    // --- Client sync helpers for renderer/GUI ---

    public double getClientLocalTimer() {
        return clientLocalTimer;
    }

    public void setClientLocalTimer(double angle) {
        this.clientLocalTimer = angle;
    }

    public long getClientLastFrameTime() {
        return clientLastFrameTime;
    }

    public void setClientLastFrameTime(long time) {
        this.clientLastFrameTime = time;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        // The item handler is exposed on every side, including a null side.
        return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY
                || super.hasCapability(capability, facing);
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            // The same two-slot handler is returned for every side, so automation can reach both
            // slots through isItemValid's checks.
            return (T) inventory;
        }
        return super.getCapability(capability, facing);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public double func_145833_n() {
        // Client-only override returning a fixed 65536.0, whatever the tier or facing.
        return 65536.0;
    }
}
