// Stand-in for Minecraft 1.12.2, written from the mods' calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
    public int field_146294_l;
    public int field_146295_m;
    protected FontRenderer field_146289_q;

    /** setWorldAndResolution: as the screen is shown. */
    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    public void func_73876_c() {
    }

    public void func_146276_q_() {
    }
}
