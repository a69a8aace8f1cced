// Stand-in for IC2 Classic's API, written from the mods' calls.
package ic2.api.classic.recipe.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

/** Keeps the shaped recipes added: each output with its pattern and keys. */
public class ICraftingRecipeList {
    private final Map<ItemStack, Object[]> recipes = new LinkedHashMap<>();

    public void addRecipe(ItemStack output, Object... input) {
        recipes.put(output, input);
    }

    public Map<ItemStack, Object[]> getRecipes() {
        return recipes;
    }
}
