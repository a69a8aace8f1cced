/*
 * Defines the iridium rotor, which passes zero durability. ItemRotor treats that as infinite: it
 * skips setting a damage limit, and tickRotor returns before any wear. Unlike the carbon, iron and
 * steel rotors, its tooltip first keeps the parent's lines and then appends its own.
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

public class IridiumRotor extends ItemRotor implements IHasModel, IRotor {
	private static final int MAX_DURABILITY = 0;
	private static final float EFFICIENCY = 1.0F;
	private static final int TIER_MIN = 3;
	private static final int TIER_MAX = 4;
	private static final ResourceLocation TEXTURE = new ResourceLocation("cwremake",
			"textures/items/iridium_rotor_model.png");

	public IridiumRotor(String name) {
		// A maximum normal wind of 200 equals the cap in ItemRotor's double-wear formula. The
		// early return for infinite rotors keeps that formula from running for this rotor.
		super(EFFICIENCY, TIER_MIN, TIER_MAX, MAX_DURABILITY, 50, 200, 1.0, 12, 12, 1.4f);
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
		super.func_77624_a(stack, world, tooltip, flag);
		String tooltipKey = "tooltip.cwremake.iridium_rotor";
		tooltip.add(I18n.func_135052_a(tooltipKey + ".\u0456nfinite"));
		// The 100 is a literal rather than a value read from getEfficiency, so editing EFFICIENCY
		// leaves this line unchanged.
		tooltip.add(I18n.func_135052_a(tooltipKey + ".efficiency", 100));
		tooltip.add(I18n.func_135052_a("tooltip.cwremake.rotor.requirements", "50", "200"));
	}
}
