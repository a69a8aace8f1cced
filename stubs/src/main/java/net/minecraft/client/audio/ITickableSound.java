// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.client.audio;

import net.minecraft.util.ITickable;

public interface ITickableSound extends ISound, ITickable {
    boolean func_147667_k();
}
