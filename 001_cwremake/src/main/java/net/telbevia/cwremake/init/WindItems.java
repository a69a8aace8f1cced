/*
 * Holds one shared instance of each of the mod's wind items and gathers them into ITEMS.
 * Everything is built when the class first loads. The list is created first, each item's
 * constructor then sets its own name, and the static block finally appends the items. A new item
 * therefore needs both a field and an add call, or it will be missing from ITEMS.
 */
package net.telbevia.cwremake.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.telbevia.cwremake.items.CarbonRotor;
import net.telbevia.cwremake.items.CarbonRotorBlade;
import net.telbevia.cwremake.items.IridiumRotor;
import net.telbevia.cwremake.items.IridiumRotorBlade;
import net.telbevia.cwremake.items.IronRotor;
import net.telbevia.cwremake.items.IronRotorBlade;
import net.telbevia.cwremake.items.IronShaft;
import net.telbevia.cwremake.items.ItemWindMeter;
import net.telbevia.cwremake.items.SteelRotor;
import net.telbevia.cwremake.items.SteelRotorBlade;
import net.telbevia.cwremake.items.SteelShaft;
import net.telbevia.cwremake.items.WoodRotor;
import net.telbevia.cwremake.items.WoodRotorBlade;

public class WindItems {
	/**
	 * Declared before the item fields so that it already exists when the static block runs,
	 * because static initializers execute in source order.
	 */
	public static final List<Item> ITEMS = new ArrayList<>();
	public static final Item CARBON_ROTOR = new CarbonRotor("carbon_rotor");
	public static final Item WOOD_ROTOR = new WoodRotor("wood_rotor");
	public static final Item IRON_ROTOR = new IronRotor("iron_rotor");
	public static final Item IRIDIUM_ROTOR = new IridiumRotor("iridium_rotor");
	public static final Item STEEL_ROTOR = new SteelRotor("steel_rotor");
	public static final Item IRIDIUM_ROTOR_BLADE = new IridiumRotorBlade("iridium_rotor_blade");
	public static final Item IRON_ROTOR_BLADE = new IronRotorBlade("iron_rotor_blade");
	public static final Item STEEL_ROTOR_BLADE = new SteelRotorBlade("steel_rotor_blade");
	public static final Item CARBON_ROTOR_BLADE = new CarbonRotorBlade("carbon_rotor_blade");
	public static final Item WOOD_ROTOR_BLADE = new WoodRotorBlade("wood_rotor_blade");
	public static final Item STEEL_SHAFT = new SteelShaft("steel_shaft");
	public static final Item IRON_SHAFT = new IronShaft("iron_shaft");
	/**
	 * Unlike the other items it takes no name argument, because its constructor fixes the name
	 * itself.
	 */
	public static final Item WIND_METER = new ItemWindMeter();
	 
	static {
		// The list order differs slightly from the field order for the blades and shafts, and
		// anything iterating ITEMS sees this list order.
		ITEMS.add(CARBON_ROTOR);
		ITEMS.add(WOOD_ROTOR);
		ITEMS.add(IRON_ROTOR);
		ITEMS.add(IRIDIUM_ROTOR);
		ITEMS.add(STEEL_ROTOR);
		ITEMS.add(IRIDIUM_ROTOR_BLADE);
		ITEMS.add(CARBON_ROTOR_BLADE);
		ITEMS.add(IRON_ROTOR_BLADE);
		ITEMS.add(STEEL_ROTOR_BLADE);
		ITEMS.add(WOOD_ROTOR_BLADE);
		ITEMS.add(IRON_SHAFT);
		ITEMS.add(STEEL_SHAFT);
		ITEMS.add(WIND_METER);
	}
}
