package net.telbevia.cwremake.client.sound;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.MovingSound;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WindmillSound extends MovingSound {

    private final World world;
    private final BlockPos pos;
    private boolean active;

    public WindmillSound(World world, BlockPos pos, SoundEvent sound, float volume, float pitch) {
        super(sound, SoundCategory.BLOCKS);
        this.world = world;
        this.pos = pos;
        this.field_147660_d = pos.func_177958_n() + 0.5F;
        this.field_147661_e = pos.func_177956_o() + 0.5F;
        this.field_147658_f = pos.func_177952_p() + 0.5F;
        this.field_147662_b = volume; // Base volume, will be modified dynamically
        this.field_147663_c = pitch;
        this.field_147659_g = true;
        this.field_147665_h = 0; // Start immediately
        this.active = true;
    }

    public void setActive(boolean active) {
        this.active = active;
        // Nothing in this class clears the flag again, so a stopped sound stays stopped and a
        // later setActive(true) does not resume it.
        if (!active) {
            this.field_147668_j = true;
        }
    }

    @Override
    public void func_73660_a() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null || world == null) {
            this.field_147668_j = true;
            return;
        }

        // If the windmill is unloaded or has been removed, stop the sound.
        if (!world.func_175667_e(pos) || world.func_175623_d(pos)) {
            this.field_147668_j = true;
            return;
        }

        if (!active) {
            this.field_147668_j = true;
            return;
        }

        // Calculate volume based on distance to the player.
        double distance = mc.field_71439_g.func_174818_b(pos);
        double maxDistance = 15.0; // Range where the sound fades out
        double minDistance = 5.0;  // Range where the sound is at maximum volume

        // Volume is 0.6 up to 5 blocks away, 0 from 15 blocks on, and linear in between. For
        // example, 10 blocks gives 0.6 * 0.5 = 0.3.
        if (distance >= maxDistance * maxDistance) {
            this.field_147662_b = 0.0F;
        } else if (distance <= minDistance * minDistance) {
            this.field_147662_b = 0.6F; // Max volume
        } else {
            // Linear interpolation for volume between min and max distances.
            double distanceRatio = 1.0 - (Math.sqrt(distance) - minDistance) / (maxDistance - minDistance);
            this.field_147662_b = (float) (0.6F * distanceRatio);
        }
    }

    public void stop() {
        setActive(false);
    }
}
