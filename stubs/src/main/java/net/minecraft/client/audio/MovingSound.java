// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

/** A sound that updates itself each tick until it is done. */
public abstract class MovingSound implements ITickableSound {
    private final ResourceLocation location;
    protected float field_147662_b = 1.0F;
    protected float field_147663_c = 1.0F;
    protected float field_147660_d;
    protected float field_147661_e;
    protected float field_147658_f;
    protected boolean field_147659_g;
    protected int field_147665_h;
    protected boolean field_147668_j;

    /**
     * The category is dropped here, whereas Minecraft's sounds store it and report it back.
     */
    protected MovingSound(SoundEvent sound, SoundCategory category) {
        location = sound.func_187503_a();
    }

    @Override
    public ResourceLocation func_147650_b() {
        return location;
    }

    @Override
    public float func_147653_e() {
        return field_147662_b;
    }

    @Override
    public boolean func_147667_k() {
        return field_147668_j;
    }
}
