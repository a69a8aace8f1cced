// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.entity;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public float field_70177_z;
    public float field_70125_A;

    protected Entity(World world) {
        field_70170_p = world;
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public float func_70047_e() {
        // Zero here for any entity not overriding it; Minecraft's default is 85 percent of the
        // entity's height.
        return 0.0F;
    }

    public BlockPos func_180425_c() {
        return new BlockPos(field_70165_t, field_70163_u, field_70161_v);
    }

    public double func_174818_b(BlockPos pos) {
        return pos.func_177957_d(field_70165_t, field_70163_u, field_70161_v);
    }

    /** getHorizontalFacing: from the yaw, 0 south, 90 west, 180 north, 270 east. */
    public EnumFacing func_174811_aO() {
        return EnumFacing.func_176731_b((int) Math.floor(field_70177_z * 4.0F / 360.0F + 0.5D) & 3);
    }

    /** rayTrace: the first block that is not air along the look from the eyes, with the side it is entered by; null if none is in reach. */
    public RayTraceResult func_174822_a(double reach, float partialTicks) {
        double yaw = Math.toRadians(field_70177_z), pitch = Math.toRadians(field_70125_A);
        double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
        double eyeY = field_70163_u + func_70047_e();
        BlockPos last = new BlockPos(field_70165_t, eyeY, field_70161_v);
        // Steps 0.01 blocks at a time, ignores partialTicks and treats any non-air cell as a full
        // cube, unlike Minecraft's trace against bounding boxes.
        for (double d = 0.0; d <= reach; d += 0.01) {
            BlockPos pos = new BlockPos(field_70165_t + dx * d, eyeY + dy * d, field_70161_v + dz * d);
            if (pos.equals(last)) continue;
            if (!field_70170_p.func_175623_d(pos)) {
                EnumFacing side = last.func_177958_n() != pos.func_177958_n() ? (last.func_177958_n() < pos.func_177958_n() ? EnumFacing.WEST : EnumFacing.EAST)
                        : last.func_177956_o() != pos.func_177956_o() ? (last.func_177956_o() < pos.func_177956_o() ? EnumFacing.DOWN : EnumFacing.UP)
                        : last.func_177952_p() < pos.func_177952_p() ? EnumFacing.NORTH : EnumFacing.SOUTH;
                return new RayTraceResult(RayTraceResult.Type.BLOCK, side, pos);
            }
            last = pos;
        }
        return null;
    }
}
