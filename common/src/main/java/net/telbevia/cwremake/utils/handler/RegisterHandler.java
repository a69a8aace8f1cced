/*
 * Hands the shared block and item lists from WindBlocks and WindItems to Forge's registries as
 * their events fire, then asks each entry that implements IHasModel to register its own models;
 * entries without it get none.
 */
package net.telbevia.cwremake.utils.handler;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.telbevia.cwremake.init.WindBlocks;
import net.telbevia.cwremake.init.WindItems;
import net.telbevia.cwremake.utils.interfaces.IHasModel;

@Mod.EventBusSubscriber
public class RegisterHandler {

	@SubscribeEvent
	public static void onBlockRegister(RegistryEvent.Register<Block> event) {
		// The empty array argument makes toArray return a Block array sized to the list, and an
		// empty list registers nothing.
		event.getRegistry().registerAll(WindBlocks.BLOCKS.toArray(new Block[0]));
	}

	@SubscribeEvent
	public static void onItemRegister(RegistryEvent.Register<Item> event)
	{
		event.getRegistry().registerAll(WindItems.ITEMS.toArray(new Item[0]));
	}

	@SubscribeEvent
	public static void onModelRegister(ModelRegistryEvent event)
	{
		for (Item item : WindItems.ITEMS) {
			if(item instanceof IHasModel) {
				((IHasModel)item).registerModels();
			}
		}
		for (Block block : WindBlocks.BLOCKS) {
			if(block instanceof  IHasModel) {
				((IHasModel)block).registerModels();
			}
		}
	}

}
