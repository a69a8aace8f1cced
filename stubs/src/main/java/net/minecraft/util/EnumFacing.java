// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.util;

import java.util.function.Predicate;

public enum EnumFacing {
    DOWN(1, -1, 0, -1, 0), UP(0, -1, 0, 1, 0), NORTH(3, 2, 0, 0, -1), SOUTH(2, 0, 0, 0, 1), WEST(5, 1, -1, 0, 0), EAST(4, 3, 1, 0, 0);

    private static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};
    private final int opposite;
    private final int horizontalIndex;
    private final int x;
    private final int y;
    private final int z;

    EnumFacing(int opposite, int horizontalIndex, int x, int y, int z) {
        this.opposite = opposite;
        this.horizontalIndex = horizontalIndex;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getFront: by index, DOWN UP NORTH SOUTH WEST EAST. */
    public static EnumFacing func_82600_a(int index) {
        return values()[Math.abs(index % 6)];
    }

    /** getHorizontal: by horizontal index, SOUTH WEST NORTH EAST. */
    public static EnumFacing func_176731_b(int index) {
        return HORIZONTALS[Math.abs(index % 4)];
    }

    public int func_176745_a() {
        return ordinal();
    }

    public int func_176736_b() {
        return horizontalIndex;
    }

    public EnumFacing func_176734_d() {
        return values()[opposite];
    }

    public int func_82601_c() {
        return x;
    }

    public int func_96559_d() {
        return y;
    }

    public int func_82599_e() {
        return z;
    }

    public Axis func_176740_k() {
        return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z;
    }

    public enum Axis {
        X, Y, Z;

        public boolean func_176722_c() {
            return this != Y;
        }
    }

    public enum Plane implements Predicate<EnumFacing> {
        /**
         * Only HORIZONTAL exists here; Minecraft also has VERTICAL.
         */
        HORIZONTAL;

        @Override
        public boolean test(EnumFacing facing) {
            // A null facing throws here; Minecraft's plane test gives false for null.
            return facing.func_176740_k().func_176722_c();
        }
    }
}
