/*
 * Implements an IC2-powered handheld wind meter. On use on the server, it checks the charge, picks
 * a target position, spends 10 energy and tells the player WindZoneManager's wind strength there
 * to two decimals. The IElectricItem methods set its capacity, tier and transfer rate, and the
 * durability bar shows charge rather than wear.
 */
package net.telbevia.cwremake.items;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;
import ic2.core.IC2;

import java.util.Locale;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.telbevia.cwremake.main.Main;
import net.telbevia.cwremake.utils.interfaces.IHasModel;
import net.telbevia.cwremake.wind.WindZoneManager;

public class ItemWindMeter extends Item implements IHasModel, IElectricItem {
	   /**
	    * A capacity of 10000 at 10 per reading gives 1000 readings from full.
	    */
	   private static final double MAX_CHARGE = 10000.0D;
	   private static final double ENERGY_PER_USE = 10.0D;
	   private static final double TRANSFER_LIMIT = 32.0D;
	   private static final int TIER = 1;
	   
	public ItemWindMeter() {
		setRegistryName("wind_meter");
		func_77655_b("wind_meter");
		func_77625_d(1);
		func_77656_e(0);
		func_77637_a(IC2.tabIC2);
	}
	
	@Override
	public void registerModels() {
		Main.proxy.registerItemRender(this, 0, "inventory");
	}
	
	/**
	 * Returning false means the meter never acts as an energy source for other items.
	 */
	public boolean canProvideEnergy(ItemStack stack) {
	    return false;
	}
	
	public double getMaxCharge(ItemStack stack) {
	    return MAX_CHARGE;
	}
	
	@Override
	public int getTier(ItemStack stack) {
	    return TIER;
	}
	
	public double getTransferLimit(ItemStack stack) {
	    return TRANSFER_LIMIT;
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
	    ItemStack stack = player.func_184586_b(hand);
	    
	    if (!world.field_72995_K) {
	      // A missing IC2 manager is treated like an empty battery. Every path returns SUCCESS
	      // with the same stack.
	      if (ElectricItem.manager == null || !ElectricItem.manager.canUse(stack, ENERGY_PER_USE)) {
	        player.func_145747_a(new TextComponentTranslation("message.cwremake.wind_meter.no_energy"));
	        return new ActionResult<>(EnumActionResult.SUCCESS, stack);
	      } 
	      
	      BlockPos pos;
	      RayTraceResult rayTrace = player.func_174822_a(5.0D, 1.0F);
	      
	      // A block hit gives a position derived from the hit block and the result's side field. A
	      // miss or a null result falls back to a position taken from the player.
	      if (rayTrace != null && rayTrace.field_72313_a == RayTraceResult.Type.BLOCK) {
	        pos = rayTrace.func_178782_a().func_177972_a(rayTrace.field_178784_b);
	      } else {
	        pos = player.func_180425_c();
	      } 
	      
	      // canUse above was only a check. This call actually draws the energy and can still fail,
	      // so the same message is repeated.
	      if (!ElectricItem.manager.use(stack, ENERGY_PER_USE, player)) {
	        player.func_145747_a(new TextComponentTranslation("message.cwremake.wind_meter.no_energy"));
	        return new ActionResult<>(EnumActionResult.SUCCESS, stack);
	      } 
	      
	      double wind = WindZoneManager.getWindStrength(world, pos);
	      // Locale.ROOT keeps the decimal point a dot whatever the server locale is, so a strength
	      // of 7.5 shows as 7.50.
	      player.func_145747_a(new TextComponentTranslation("message.cwremake.wind_strength", String.format(Locale.ROOT, "%.2f", wind)));
	    } 
	    
	    return new ActionResult<>(EnumActionResult.SUCCESS, stack);
	  }
	
	  public boolean showDurabilityBar(ItemStack stack) {
	    return true;
	  }
	  
	  public double getDurabilityForDisplay(ItemStack stack) {
	    if (ElectricItem.manager == null)
	      return 0.0D; 
	    double maxCharge = ElectricItem.manager.getMaxCharge(stack);
	    if (maxCharge <= 0.0D)
	      return 0.0D; 
	    double charge = ElectricItem.manager.getCharge(stack);
	    // Returns the used fraction: a charge of 2500 out of 10000 gives 0.75. No manager or a
	    // capacity of zero yields 0.
	    return 1.0D - charge / maxCharge;
	  }
	  
	  public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
		    if (!func_194125_a(tab))
		      return; 
		    items.add(new ItemStack(this));
		    
		    // The tab lists an empty meter followed by a copy charged to MAX_CHARGE at TIER.
		    ItemStack charged = new ItemStack(this);
		    ElectricItem.manager.charge(charged, MAX_CHARGE, TIER, true, false);
		    items.add(charged);
		  }

}
