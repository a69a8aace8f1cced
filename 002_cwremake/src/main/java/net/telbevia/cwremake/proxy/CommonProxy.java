/*
 * Holds a no-op item render hook and is the proxy type Main injects.
 */
package net.telbevia.cwremake.proxy;

import net.minecraft.item.Item;

public class CommonProxy {
    
    public void registerItemRender(Item item, int meta, String id) {
    }
}
