/*
 * Base for the rotor items. It holds the wind, RPM, tier, efficiency and durability stats each
 * subclass passes in, exposes them through IRotor, and applies wear in tickRotor. tickRotor
 * receives the tile holding the rotor. It adds one or two damage points per call, and at the limit
 * it clears the windmill's slot 0 instead of damaging the stack further.
 */
package net.telbevia.cwremake.items;

import ic2.core.IC2;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.telbevia.cwremake.api.IRotor;
import net.telbevia.cwremake.tile.TileWindmill;

public abstract class ItemRotor extends Item implements IRotor {
	private final float efficiency;
	private final double maxNormalWind;
	private final int tierMin;
	private final int tierMax;
	private final boolean infinite;
	private final int maxDurability;
	private final double minWind;
	private final double minRPM;
	private final double normalMaxRPM;
	private final double maxRPM;
	private final float bladeLength;

	public ItemRotor(float efficiency, int tierMin, int tierMax, int maxDurability,
			double minWind, double maxNormalWind, double minRPM, double normalMaxRPM, double maxRPM, float bladeLength) {
		this.efficiency = efficiency;
		this.tierMin = tierMin;
		this.tierMax = tierMax;
		// A durability of zero is the infinite flag: infinite rotors get no damage limit below and
		// never wear.
		this.infinite = (maxDurability == 0);
		this.maxDurability = maxDurability;

		this.minWind = minWind;
		this.maxNormalWind = maxNormalWind;
		this.minRPM = minRPM;
		this.normalMaxRPM = normalMaxRPM;
		this.maxRPM = maxRPM;
		// Blade length is floored at 0.1, so a value of zero or less becomes 0.1.
		this.bladeLength = Math.max(0.1f, bladeLength);

		if (!this.infinite)
			this.func_77656_e(maxDurability);
		this.func_77625_d(1);
		this.setNoRepair();
		this.func_77637_a(IC2.tabIC2);
	}

	@Override
	public float getEfficiency() {
		return this.efficiency;
	}

	@Override
	public double getMinWind() {
		return this.minWind;
	}

	@Override
	public double getMaxNormalWind() {
		return this.maxNormalWind;
	}

	@Override
	public double getMinRPM() {
		return this.minRPM;
	}

	@Override
	public double getNormalMaxRPM() {
		return this.normalMaxRPM;
	}

	@Override
	public double getMaxRPM() {
		return this.maxRPM;
	}

	@Override
	public float getBladeLength() {
		return this.bladeLength;
	}

	@Override
	public boolean isInfinite() {
		return this.infinite;
	}

	@Override
	public int getMaxDurability() {
		return this.maxDurability;
	}

	public int getTierMin() {
		return this.tierMin;
	}

	public int getTierMax() {
		return this.tierMax;
	}

	@Override
	public void tickRotor(ItemStack rotorStack, TileEntity tileEntity, World world) {
		// Each guard exits without wear: an empty stack, world.field_72995_K true, an infinite
		// rotor, a tile that is not a TileWindmill, or a windmill showing no energy. So only a
		// windmill that is producing wears its rotor.
		if (rotorStack == null || rotorStack.func_190926_b())
			return;
		if (world.field_72995_K)
			return;
		if (this.infinite)
			return;
		if (!(tileEntity instanceof TileWindmill))
			return;
		TileWindmill windmill = (TileWindmill) tileEntity;
		if (windmill.getDisplayEnergy() <= 0.0D)
			return;
		int currentDamage = rotorStack.func_77952_i();
		int maxDamage = rotorStack.func_77958_k();

		int damageToApply = 1;
		double wind = windmill.getCurrentWindStrength();
		if (wind > this.maxNormalWind) {
			// Chance of double wear grows linearly from the normal wind limit up to 200
			double chanceForDouble = (wind - this.maxNormalWind) / (200.0D - this.maxNormalWind);
			// Example: wind 155 with a limit of 110 gives (155-110)/90 = 0.5, a 50% chance. Wind
			// 250 would give 1.55, clamped to 1, so every call doubles the wear.
			chanceForDouble = Math.max(0.0D, Math.min(1.0D, chanceForDouble));
			if (world.field_73012_v.nextDouble() < chanceForDouble)
				damageToApply = 2;
		}
		int newDamage = currentDamage + damageToApply;
		// Reaching the limit empties slot 0 of the windmill's inventory, which assumes the rotor
		// sits there. Otherwise the new damage is written back to the stack.
		if (newDamage >= maxDamage) {
			windmill.getInventory().setStackInSlot(0, ItemStack.field_190927_a);
		} else {
			rotorStack.func_77964_b(newDamage);
		}
		windmill.func_70296_d();
	}
}
