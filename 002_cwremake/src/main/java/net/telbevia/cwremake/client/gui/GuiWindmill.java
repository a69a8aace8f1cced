/*
 * Client screen for a TileWindmill that wraps a ContainerWindmill over the player's inventory and
 * draws a centered 176×166 texture. It shows the title, the rotor's efficiency, power, remaining
 * rotor life and a wind efficiency percentage, or red warnings when no rotor is inserted. Wind
 * efficiency is display energy over max energy times 100, eased toward its target on every update
 * so the number drifts instead of jumping. The constructor seeds the value so opening the screen
 * does not start a climb from zero.
 */
package net.telbevia.cwremake.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.telbevia.cwremake.api.IRotor;
import net.telbevia.cwremake.container.ContainerWindmill;
import net.telbevia.cwremake.tile.TileWindmill;

public class GuiWindmill extends GuiContainer {
    private static final ResourceLocation GUI_TEXTURE = new ResourceLocation("cwremake", "textures/gui/windmill_gui.png");
    private final TileWindmill tile;
    /**
     * Smoothed percentage; the update eases it toward the target and the foreground draw resets it
     * to 0 when no rotor is present.
     */
    private double currentWindmillEff;

    public GuiWindmill(TileWindmill tile, Minecraft mc) {
        super(new ContainerWindmill(tile, mc.field_71439_g.field_71071_by));
        this.tile = tile;
        this.field_146999_f = 176;
        this.field_147000_g = 166;
        ItemStack rotorStack = tile.getInventory().getStackInSlot(0);
        boolean blocked = rotorStack.func_190926_b() || tile.isObstructedByBlocks();
        // The max energy check guards the division, and an empty slot or blocked tile shows 0
        // instead.
        if (!blocked && tile.getMaxEnergy() > 0) {
            this.currentWindmillEff = (tile.getDisplayEnergy() / tile.getMaxEnergy()) * 100.0;
        } else {
            this.currentWindmillEff = 0.0;
        }
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        ItemStack rotorStack = tile.getInventory().getStackInSlot(0);
        boolean blocked = rotorStack.func_190926_b() || tile.isObstructedByBlocks();
        double targetWindEff = 0.0;
        if (!blocked && tile.getMaxEnergy() > 0) {
            targetWindEff = (tile.getDisplayEnergy() / tile.getMaxEnergy()) * 100.0;
        }
        // Closes 10% of the remaining gap per update: from 0 toward a target of 50 it reads 5,
        // then 9.5, then 13.55.
        currentWindmillEff += (targetWindEff - currentWindmillEff) * 0.1;
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        // Text is drawn inside a pushed matrix moved by (8, 6) and scaled by 0.75, so the offsets
        // 14, 26 and 55 are in scaled units; y + 14 lands 6 + 10.5 pixels down.
        final float SCALE_FACTOR = 0.75F;
        final int FONT_COLOR = 0x404040;
        final boolean DRAW_SHADOW = false;
        String localizedTitle = I18n.func_135052_a(tile.getLocalizationKey());
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(8.0F, 6.0F, 0.0F);
        GlStateManager.func_179152_a(SCALE_FACTOR, SCALE_FACTOR, SCALE_FACTOR);
        float x = 0;
        float y = 0;
        field_146289_q.func_175065_a(localizedTitle, x, y, FONT_COLOR, DRAW_SHADOW);
        ItemStack rotorStack = tile.getInventory().getStackInSlot(0);
        boolean blocked = rotorStack.func_190926_b() || tile.isObstructedByBlocks();
        // Rotor details appear only when the stack's item implements IRotor; an empty slot or any
        // other item falls through to the red warning.
        if (!rotorStack.func_190926_b() && rotorStack.func_77973_b() instanceof IRotor) {
            IRotor rotor = (IRotor) rotorStack.func_77973_b();
            field_146289_q.func_175065_a(I18n.func_135052_a("gui.cwremake.windmill.rotor_efficiency",
                    (int) (rotor.getEfficiency() * 100)) + "%", x, y + 14, FONT_COLOR, DRAW_SHADOW);
            // A rotor in an obstructed windmill still shows 0 power.
            int displayPower = blocked ? 0 : (int) tile.getDisplayEnergy();
            field_146289_q.func_175065_a(I18n.func_135052_a("gui.cwremake.windmill.power", displayPower),
                    x, y + 26, FONT_COLOR, DRAW_SHADOW);
            field_146289_q.func_175065_a(I18n.func_135052_a("gui.cwremake.windmill.wind_eff",
                    String.format("%.1f", currentWindmillEff)) + "%", x + 125, y + 26, 0x99FF, DRAW_SHADOW);
            if (!rotor.isInfinite()) {
                // Remaining life is max damage minus current damage; a rotor with 1000 max and 250
                // damage passes 750 and 1000 to the string.
                int left = rotorStack.func_77958_k() - rotorStack.func_77952_i();
                field_146289_q.func_175065_a(I18n.func_135052_a("gui.cwremake.windmill.rotor_life",
                                left, rotorStack.func_77958_k()),
                        x, y + 55, FONT_COLOR, DRAW_SHADOW);
            } else {
                field_146289_q.func_175065_a(I18n.func_135052_a("gui.cwremake.windmill.rotor_life_infinite"),
                        x, y + 55, FONT_COLOR, DRAW_SHADOW);
            }
        } else {
            field_146289_q.func_175065_a(I18n.func_135052_a("gui.cwremake.windmill.no_rotor"), x, y + 14, 0xFF0000, DRAW_SHADOW);
            field_146289_q.func_175065_a(I18n.func_135052_a("gui.cwremake.windmill.power", 0), x, y + 25, 0xFF0000, DRAW_SHADOW);
            // Resetting here makes the displayed efficiency climb from 0 once a rotor is inserted.
            currentWindmillEff = 0.0;
        }
        // Pops the matrix pushed before the text so the translation and scale do not leak into
        // later drawing.
        GlStateManager.func_179121_F();
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(GUI_TEXTURE);
        // Centers the panel, e.g. a 400-wide screen gives (400 - 176) / 2 = 112.
        int startX = (this.field_146294_l - this.field_146999_f) / 2;
        int startY = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(startX, startY, 0, 0, this.field_146999_f, this.field_147000_g);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // Called after the parent draw so its output sits on top of the slots and background.
        this.func_191948_b(mouseX, mouseY);
    }
}
