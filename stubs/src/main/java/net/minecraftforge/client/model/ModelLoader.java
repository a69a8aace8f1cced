// Stand-in for Forge 1.12.2, written from the mods' calls.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
    private static final Map<String, ModelResourceLocation> CUSTOM_MODELS = new HashMap<>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        CUSTOM_MODELS.put(item.getRegistryName() + "@" + metadata, model);
    }

    /** Host: the model the item renderer draws for the item, or null. */
    public static ModelResourceLocation getCustomModelResourceLocation(Item item, int metadata) {
        return CUSTOM_MODELS.get(item.getRegistryName() + "@" + metadata);
    }
}
