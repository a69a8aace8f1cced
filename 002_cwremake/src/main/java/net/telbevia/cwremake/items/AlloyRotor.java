/*
 * Defines the alloy rotor, which covers tiers 1 to 2, has 90% efficiency and lasts 432000 ticks.
 * ItemRotor receives these constants through the constructor and applies the wear. The tooltip
 * method turns the same constants into three translated lines.
 */
package net.telbevia.cwremake.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.telbevia.cwremake.main.Main;
import net.telbevia.cwremake.utils.interfaces.IHasModel;

public class AlloyRotor extends ItemRotor implements IHasModel {

    /**
     * 6 h × 60 min × 60 s × 20 ticks = 432000 ticks. Because the value is nonzero, ItemRotor
     * treats this rotor as finite.
     */
    private final static int MAX_DURABILITY = 6 * 60 * 60 * 20;
    private static final float EFFICIENCY = 0.9F;
    private static final int TIER_MIN = 1;
    private static final int TIER_MAX = 2;

    public AlloyRotor(String name) {
        super(EFFICIENCY, TIER_MIN, TIER_MAX, MAX_DURABILITY, "cwremake:textures/items/alloy_rotor.png");
        func_77655_b(name);
        setRegistryName(name);
    }

    @Override
    public void registerModels() {
        Main.proxy.registerItemRender(this, 0, "inventory");
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        int durabilityTicks = MAX_DURABILITY;
        // 72000 ticks make one hour, so 432000 / 72000 = 6.0, which the format below prints as
        // "6.00".
        float maxHours = durabilityTicks / 72000.0F;
        // The int cast truncates toward zero. 0.9F × 100f rounds to exactly 90.0 in float, so the
        // tooltip shows 90.
        int efficiencyPercent = (int)(this.getEfficiency() * 100f);
        tooltip.add(I18n.func_135052_a("tooltip.cwremake.alloy_rotor.durability_ticks", durabilityTicks));
        tooltip.add(I18n.func_135052_a("tooltip.cwremake.alloy_rotor.durability_hours", String.format("%.2f", maxHours)));
        tooltip.add(I18n.func_135052_a("tooltip.cwremake.alloy_rotor.efficiency", efficiencyPercent));
    }
}
