/*
 * Lets a block or item register its own models when the handler asks.
 */
package net.telbevia.cwremake.utils.interfaces;

public interface IHasModel {
	public abstract void registerModels();

}
