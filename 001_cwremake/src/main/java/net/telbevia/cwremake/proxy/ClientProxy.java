/*
 * Client-side hooks that bind TileWindmill to the TESRWindmill renderer and map an item and
 * metadata to a model variant under the item's registry name.
 */
package net.telbevia.cwremake.proxy;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.telbevia.cwremake.client.renderer.TESRWindmill;
import net.telbevia.cwremake.tile.TileWindmill;

public class ClientProxy extends CommonProxy {
	@Override
	public void registerRenderers() {
		ClientRegistry.bindTileEntitySpecialRenderer(TileWindmill.class, new TESRWindmill());
	}

	@Override
	public void registerItemRender(Item item, int meta, String variant) {
		// Needs the item's registry name already set, as the model location is built from it.
		ModelLoader.setCustomModelResourceLocation(item, meta, new ModelResourceLocation(item.getRegistryName(), variant));
	}
}
