/*
 * Builds the five rotor items once, when this class is first loaded, and collects them in ITEMS.
 * Each constant is its own ItemRotor subclass, constructed with the name it uses for registration.
 */
package net.telbevia.cwremake.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.telbevia.cwremake.items.AlloyRotor;
import net.telbevia.cwremake.items.CarbonRotor;
import net.telbevia.cwremake.items.ClothRotor;
import net.telbevia.cwremake.items.IridiumRotor;
import net.telbevia.cwremake.items.WoodRotor;

public class WindItems {
    /**
     * The static block below fills this list in the order carbon, wood, cloth, iridium, alloy. A
     * new rotor constant must also be added there, or it will be missing from the list.
     */
    public static final List<Item> ITEMS = new ArrayList<>();

    //ITEMS
    public static final Item CARBON_ROTOR = new CarbonRotor("carbon_rotor");

    public static final Item WOOD_ROTOR = new WoodRotor("wood_rotor");
    public static final Item CLOTH_ROTOR = new ClothRotor("cloth_rotor");
    public static final Item IRIDIUM_ROTOR = new IridiumRotor("iridium_rotor");
    public static final Item ALLOY_ROTOR = new AlloyRotor("alloy_rotor");

    static {
        // Static initializers run in source order, so all five constants are already built when
        // they are added here.
        ITEMS.add(CARBON_ROTOR);
        ITEMS.add(WOOD_ROTOR);
        ITEMS.add(CLOTH_ROTOR);
        ITEMS.add(IRIDIUM_ROTOR);
        ITEMS.add(ALLOY_ROTOR);
    }
}
