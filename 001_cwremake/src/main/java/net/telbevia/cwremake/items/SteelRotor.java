/*
 * Defines the steel rotor: tier 1 to 2 and 0.8 efficiency. It passes its stats to ItemRotor, which
 * stores them and applies wear, and it adds the render texture and a three-line tooltip.
 */
package net.telbevia.cwremake.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.telbevia.cwremake.api.IRotor;
import net.telbevia.cwremake.main.Main;
import net.telbevia.cwremake.utils.interfaces.IHasModel;

public class SteelRotor extends ItemRotor implements IHasModel, IRotor {
	/**
	 * 864000 points is 12 hours at one point per call and 20 calls a second, or 6 hours under
	 * constant double wear. This matches the tooltip's 6 to 12.
	 */
	private static final int MAX_DURABILITY = 864000;
	private static final float EFFICIENCY = 0.8F;
	private static final int TIER_MIN = 1;
	private static final int TIER_MAX = 2;
	private static final ResourceLocation TEXTURE = new ResourceLocation("cwremake",
			"textures/items/steel_rotor_model.png");

	public SteelRotor(String name) {
		super(EFFICIENCY,
				TIER_MIN, TIER_MAX, MAX_DURABILITY, 35, 90, 1, 7, 13, 1.1f);
		this.func_77655_b(name);
		this.setRegistryName(name);
	}

	@Override
	public void registerModels() {
		Main.proxy.registerItemRender(this, 0, "inventory");
	}

	@Override
	public ResourceLocation getRenderTexture() {
		return TEXTURE;
	}

	@Override
	public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
		// 0.8F times 100 truncates to 80.
		int efficiencyPercent = (int) (this.getEfficiency() * 100.0F);

		tooltip.add(I18n.func_135052_a("tooltip.cwremake.rotor.durability_hours_range", "6", "12"));
		tooltip.add(
				I18n.func_135052_a("tooltip.cwremake.rotor.efficiency", efficiencyPercent));
		// Must match the minimum wind 35 and maximum normal wind 90 given to super.
		tooltip.add(I18n.func_135052_a("tooltip.cwremake.rotor.requirements", "35", "90"));
	}
}
