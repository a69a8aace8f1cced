// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false); // AIR
    public static final Material field_151573_f = new Material(true); // IRON

    private final boolean solid;

    public Material(boolean solid) {
        this.solid = solid;
    }

    public boolean func_76220_a() {
        return solid;
    }

    /** isReplaceable: what is not solid gives way to a placed block. */
    public boolean func_76222_j() {
        // Minecraft uses a separate flag; here any non-solid material is replaceable.
        return !solid;
    }
}
