/*
 * A plain item with no behaviour of its own: the constructor applies its name and IC2.tabIC2, and
 * registerModels asks the proxy for an inventory model at metadata 0.
 */
package net.telbevia.cwremake.items;

import ic2.core.IC2;

import net.minecraft.item.Item;
import net.telbevia.cwremake.main.Main;
import net.telbevia.cwremake.utils.interfaces.IHasModel;

public class SteelRotorBlade extends Item implements IHasModel {
	public SteelRotorBlade(String name) {
		this.func_77655_b(name);
		this.setRegistryName(name);
		this.func_77637_a(IC2.tabIC2);
	}

	@Override
	public void registerModels() {
		Main.proxy.registerItemRender(this, 0, "inventory");
	}
}
