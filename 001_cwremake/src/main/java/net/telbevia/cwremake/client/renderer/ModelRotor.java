package net.telbevia.cwremake.client.renderer;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

/**
 * Simple 4-bladed rig. All blades are mirrored.
 */
public class ModelRotor extends ModelBase {

    private ModelRenderer rotor1;
    private ModelRenderer rotor2;
    private ModelRenderer rotor3;
    private ModelRenderer rotor4;

    /** Radius the blades were built with; each blade is radius * 8 units long. */
    private final int base;
    /** Multiplier for blade length on Y (blocks). 1.0 = model-defined length. */
    private float bladeLength = 1.0f;

    public ModelRotor(int base) {
        // Set before the blades are built, because createBlade reads both of these fields.
        this.field_78090_t = 32;
        this.field_78089_u = 256;

        this.base = base;

        // Rotation arguments are radians (renderBlade converts them with 57.295776 degrees per
        // radian), so 1.5, 3.1 and 4.7 are about 86°, 178° and 269°.
        rotor1 = createBlade(base, 0f, -0.5f, 0f);
        rotor2 = createBlade(base, 3.1f, 0.5f, 0f);
        rotor3 = createBlade(base, 4.7f, 0f, 0.5f);
        rotor4 = createBlade(base, 1.5f, 0f, -0.5f);
    }

    /** Creates a single blade with the provided initial rotation. */
    private ModelRenderer createBlade(int base, float x, float y, float z) {
        ModelRenderer r = new ModelRenderer(this, 0, 0);
        // The blade is base * 8 units long on Y. With the renderer's base of 8 that is 64 units,
        // which is four blocks at a 0.0625 render scale.
        r.func_78789_a(0, 0, -4, 1, base * 8, 8);
        r.func_78793_a(-8, 0, 0);
        r.func_78787_b(field_78090_t, field_78089_u);
        r.field_78809_i = true;
        setRotation(r, x, y, z);
        return r;
    }

    /** Set the blade stretch multiplier. Clamp to avoid zero/negative scaling. */
    public void setBladeLength(float multiplier) {
        // For example, 0 or -2 becomes 0.1, so the blade never collapses or flips.
        this.bladeLength = Math.max(0.1f, multiplier);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Draw blades with optional length scaling
        renderBlade(rotor1, scale);
        renderBlade(rotor2, scale);
        renderBlade(rotor3, scale);
        renderBlade(rotor4, scale);
    }

    /**
     * Scales the blade along its longitudinal axis (local Y) while keeping the pivot fixed.
     */
    private void renderBlade(ModelRenderer r, float scale) {
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(r.field_78800_c * scale, r.field_78797_d * scale, r.field_78798_e * scale);

        float rx = r.field_78795_f;
        float ry = r.field_78796_g;
        float rz = r.field_78808_h;

        GlStateManager.func_179114_b(rz * 57.295776F, 0F, 0F, 1F);
        GlStateManager.func_179114_b(ry * 57.295776F, 0F, 1F, 0F);
        GlStateManager.func_179114_b(rx * 57.295776F, 1F, 0F, 0F);

        // Scale around the pivot along local Y (model space) to lengthen the mesh
        GlStateManager.func_179152_a(1.0f, bladeLength, 1.0f);

        // Undo the pivot offset only after scaling, so the stretch stays anchored at the pivot
        // instead of the model origin.
        GlStateManager.func_179109_b(-r.field_78800_c * scale, -r.field_78797_d * scale, -r.field_78798_e * scale);

        // Temporarily zero rotations since we applied them via GL
        float ox = r.field_78795_f, oy = r.field_78796_g, oz = r.field_78808_h;
        r.field_78795_f = 0f; r.field_78796_g = 0f; r.field_78808_h = 0f;
        r.func_78785_a(scale);
        // Restore the stored angles so they survive for the next frame, because every call reads
        // them again.
        r.field_78795_f = ox; r.field_78796_g = oy; r.field_78808_h = oz;

        GlStateManager.func_179121_F();
    }

    private static void setRotation(ModelRenderer model, float x, float y, float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }
}
