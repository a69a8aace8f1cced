/*
 * Registers the mod's recipes in IC2 Classic's advanced crafting list.
 */
package net.telbevia.cwremake.utils;

import ic2.api.classic.recipe.ClassicRecipes;
import ic2.api.classic.recipe.crafting.ICraftingRecipeList;
import ic2.core.platform.registry.Ic2Items;

import net.minecraft.item.ItemStack;
import net.telbevia.cwremake.init.WindItems;

public class WindMillRecipes {

	private final static ICraftingRecipeList recipes = ClassicRecipes.advCrafting;

	public static void init() {
		initCraftingRecipes();
	}

	public static void initCraftingRecipes() {

		// Tin ingots, matched by ore dictionary name, form a plus around the circuit, and the
		// battery sits bottom right.
		recipes.addRecipe(
				new ItemStack(WindItems.WIND_METER), new Object[] { " R ", "RCR", " RI", 'I',
						Ic2Items.battery, 'R', "ingotTin", 'C', Ic2Items.electricCircuit });
	}

}
