// Stand-in for IC2 Classic's API, written from the mods' calls.
package ic2.api.classic.recipe;

import ic2.api.classic.recipe.crafting.ICraftingRecipeList;

public class ClassicRecipes {
    public static ICraftingRecipeList advCrafting = new ICraftingRecipeList();
}
