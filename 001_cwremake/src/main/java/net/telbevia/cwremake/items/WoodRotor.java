/*
 * Defines the wooden rotor item. The constructor hands fixed efficiency, tier range, durability
 * and six further numbers to ItemRotor. The item registers its inventory model through the mod
 * proxy, supplies a fixed render texture, and builds a three-line localized tooltip covering
 * durability, efficiency and wind range.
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

public class WoodRotor extends ItemRotor implements IHasModel, IRotor {
	
	// 4 hours = 20 * 60 * 60 * 4 = 288000 ticks.
	private static final int MAX_DURABILITY = 288000;

	private static final float EFFICIENCY = 0.5F;
	
	private static final int TIER_MIN = 0;
	
	private static final int TIER_MAX = 1;
	
	private static final ResourceLocation TEXTURE = new ResourceLocation(
			"cwremake", "textures/items/wood_rotor_model.png");
	
	public WoodRotor(String name) {
		super(
				EFFICIENCY,
				TIER_MIN,
				TIER_MAX,
				MAX_DURABILITY,
				20.0,
				60.0,
				1.0,
				7.0,
				16.0,
				0.6F
		);
		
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
	public void func_77624_a(ItemStack stack, @Nullable World world,
			List<String> tooltip, ITooltipFlag flag) {
		// The cast truncates, so an EFFICIENCY of 0.5 shows as 50.
		int efficiencyPercent = (int) (getEfficiency() * 100.0F);
		// The hour figures are literal strings and are not derived from MAX_DURABILITY. The upper
		// figure matches 288000 / 72000 ticks per hour = 4, so a change to the durability needs
		// this edited as well.
		String minDurabilityInHours = "2";
		String maxDurabilityInHours = "4";
		// These wind bounds are literals that match the 20.0 and 60.0 passed to the constructor,
		// so they must be kept in step by hand.
		String minWind = "20";
		String maxNormalWind = "60";
		
		tooltip.add(I18n.func_135052_a("tooltip.cwremake.rotor.durability_hours_range",
				minDurabilityInHours, maxDurabilityInHours));
		tooltip.add(
				I18n.func_135052_a("tooltip.cwremake.rotor.efficiency",
				efficiencyPercent)
		);
		tooltip.add(I18n.func_135052_a("tooltip.cwremake.rotor.requirements",
				minWind, maxNormalWind));
		
	}

}
