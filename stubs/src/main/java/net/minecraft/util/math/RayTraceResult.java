// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    public final Type field_72313_a;
    public final EnumFacing field_178784_b;
    private final BlockPos blockPos;

    public RayTraceResult(Type type, EnumFacing sideHit, BlockPos blockPos) {
        this.field_72313_a = type;
        this.field_178784_b = sideHit;
        this.blockPos = blockPos;
    }

    public BlockPos func_178782_a() {
        return blockPos;
    }

    /**
     * Only BLOCK exists in this stub; the game's enum also has MISS and ENTITY.
     */
    public enum Type {
        BLOCK
    }
}
