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

/**
 * GUI for Windmill with inventory and energy buffer display
 */
public class GuiWindmill extends GuiContainer {
    private static final ResourceLocation GUI_TEXTURE = new ResourceLocation("cwremake", "textures/gui/windmill_gui.png");
    
    private final TileWindmill tile;
    /**
     * Cached value, refreshed every update tick and reset to 0 when there is no rotor or the rotor
     * is obstructed.
     */
    private double currentWindStrength;
    
    // Colors
    private static final int TEXT_COLOR = 0xCCCCE6;
    
    public GuiWindmill(TileWindmill tile, Minecraft mc) {
        super(new ContainerWindmill(tile, mc.field_71439_g.field_71071_by));
        this.tile = tile;
        this.field_146999_f = 176;
        this.field_147000_g = 166;
        // Seeded unfiltered; the first update tick applies the rotor and obstruction checks.
        this.currentWindStrength = tile.getCurrentWindStrength();
    }
    
    /**
     * Draw a horizontal progress bar using custom texture coordinates
     * @param x X position
     * @param y Y position
     * @param width Width of the bar
     * @param height Height of the bar
     * @param current Current energy
     * @param max Max energy
     */
    private void drawEnergyBarFromTexture(int x, int y, int width, int height, double current, double max) {
        // Get texture coordinates 
        int u = 186;
        // The filled strip is taken from u 186, to the right of the 176-wide background region
        // blitted from u 0.
        int v = 0;
        
        // Bind the GUI texture
        Minecraft.func_71410_x().func_110434_K().func_110577_a(GUI_TEXTURE);
        
        // Calculate fill amount
        if (max > 0 && current > 0) {
            // Truncated to whole pixels: 24 * (300 / 1000) = 7.2 gives 7. If max or current is 0
            // or less, nothing is drawn and no division happens.
            int filledWidth = (int)(width * (current / max));
            
            // Draw the filled portion
            func_73729_b(x, y, u, v, filledWidth, height);
        }
    }
    
    /**
     * Update wind strength for dynamic updates
     */
    @Override
    public void func_73876_c() {
        super.func_73876_c();
        ItemStack rotorStack = tile.getInventory().getStackInSlot(0);
        boolean isRotorAttached = !rotorStack.func_190926_b() && rotorStack.func_77973_b() instanceof IRotor;
        // Short-circuits, so obstruction is checked only when a rotor is present.
        boolean areBlocksAbove = isRotorAttached && tile.isObstructedByBlocks();
        if (!isRotorAttached || areBlocksAbove) {
            currentWindStrength = 0.0;
        } else {
            currentWindStrength = tile.getCurrentWindStrength();
        }
    }
    
    /**
     * Draw GUI foreground
     * @param mouseX The X of the mouse
     * @param mouseY The Y of the mouse
     */
    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        final float SCALE_FACTOR = 0.9F; // Adjust this value to change text size (0.5 = 50%, 0.75 = 75%, 1.0 = 100%)
        final boolean DRAW_SHADOW = false; // Toggle text shadow on/off
        
        // Scale down the text rendering
        GlStateManager.func_179094_E();
        // Translate comes before scale, so the positions below are scaled units from (8, 6);
        // scaledXPos 56 lands at 8 + 56 * 0.9 = 58.4 px.
        GlStateManager.func_179109_b(8.0F, 6.0F, 0.0F);
        GlStateManager.func_179152_a(SCALE_FACTOR, SCALE_FACTOR, SCALE_FACTOR);
        
        // Drawing positions for scaled text
        int scaledYPos = 0;
        int scaledXPos = 56;
        
        // Draw title (centered)
        String title = I18n.func_135052_a(tile.getLocalizationKey());
        int titleWidth = field_146289_q.func_78256_a(title);
        // Centered against the unscaled xSize in scaled units. A 60-wide title gives (176 - 60) /
        // 2 - 2 = 56, which is 58.4 px on screen.
        field_146289_q.func_175065_a(title, (this.field_146999_f - titleWidth) / 2 - 2, scaledYPos, TEXT_COLOR, DRAW_SHADOW);
        // The title gets a 5-unit gap; later lines use 2.
        scaledYPos += field_146289_q.field_78288_b + 5;
        
        // Check if rotor is attached
        ItemStack rotorStack = tile.getInventory().getStackInSlot(0);
        boolean isRotorAttached = !rotorStack.func_190926_b() && rotorStack.func_77973_b() instanceof IRotor;
        boolean areBlocksAbove = isRotorAttached && tile.isObstructedByBlocks();
        
        // Add energy buffer information at the top
        int EUamount = (int) tile.getEnergyBuffer();
        int maxEUamount = (int) tile.getMaxEnergyBuffer();

        field_146289_q.func_175065_a(I18n.func_135052_a("gui.cwremake.windmill.buffer_label"), scaledXPos, scaledYPos, TEXT_COLOR, DRAW_SHADOW);
        scaledYPos += field_146289_q.field_78288_b + 2;
        field_146289_q.func_175065_a(EUamount + " / " + maxEUamount + " EU", scaledXPos, scaledYPos, TEXT_COLOR, DRAW_SHADOW);
        scaledYPos += field_146289_q.field_78288_b + 2;

        // The rotor check comes first, since areBlocksAbove is only computed when a rotor is
        // attached.
        if (!isRotorAttached) {
            // Show "No Rotor Attached" message
            field_146289_q.func_175065_a(I18n.func_135052_a("gui.cwremake.windmill.no_rotor"), scaledXPos, scaledYPos, TEXT_COLOR, DRAW_SHADOW);
            // Every early return must pop the matrix pushed above, or the push and pop calls no
            // longer pair up.
            GlStateManager.func_179121_F();
            return;
        }
        
        if (areBlocksAbove) {
            // Show "Blocked by Blocks Above" message
            field_146289_q.func_175065_a(I18n.func_135052_a("gui.cwremake.windmill.blocked"), scaledXPos, scaledYPos, TEXT_COLOR, DRAW_SHADOW);
            GlStateManager.func_179121_F();
            return;
        }
        
        // Rotor is attached, show normal information
        IRotor rotor = (IRotor) rotorStack.func_77973_b();
        double minWind = rotor.getMinWind();
        
        // Check if wind strength is sufficient
        if (currentWindStrength < minWind) {
            // Show "Insufficient Wind" message
            field_146289_q.func_175065_a(I18n.func_135052_a("gui.cwremake.windmill.insufficient_wind"), scaledXPos, scaledYPos, TEXT_COLOR, DRAW_SHADOW);
            scaledYPos += field_146289_q.field_78288_b + 2;
            field_146289_q.func_175065_a(I18n.func_135052_a("gui.cwremake.windmill.minimum_wind", String.format("%.1f", minWind)), scaledXPos, scaledYPos, TEXT_COLOR, DRAW_SHADOW);
            scaledYPos += field_146289_q.field_78288_b + 2;
            field_146289_q.func_175065_a(I18n.func_135052_a("gui.cwremake.windmill.wind_strength", String.format("%.1f", currentWindStrength)), scaledXPos, scaledYPos, TEXT_COLOR, DRAW_SHADOW);
            GlStateManager.func_179121_F();
            return;
        }
        
        // Show normal operational information
        double maxOutput = tile.getMaxEnergy();
        field_146289_q.func_175065_a(I18n.func_135052_a("gui.cwremake.windmill.max_output", (int)maxOutput), scaledXPos, scaledYPos, TEXT_COLOR, DRAW_SHADOW);
        scaledYPos += field_146289_q.field_78288_b + 2;
        
        // Efficiency is shown as a truncated percent: 0.755 gives 75%.
        field_146289_q.func_175065_a(I18n.func_135052_a("gui.cwremake.windmill.rotor_efficiency", (int)(rotor.getEfficiency() * 100)) + "%", scaledXPos, scaledYPos, TEXT_COLOR, DRAW_SHADOW);
        scaledYPos += field_146289_q.field_78288_b + 2;
        
        // Display energy
        int displayPower = (int)Math.round(tile.getDisplayEnergy());
        field_146289_q.func_175065_a(I18n.func_135052_a("gui.cwremake.windmill.power", displayPower), scaledXPos, scaledYPos, TEXT_COLOR, DRAW_SHADOW);
        scaledYPos += field_146289_q.field_78288_b + 2;
        
        field_146289_q.func_175065_a(I18n.func_135052_a("gui.cwremake.windmill.wind_strength", String.format("%.1f", currentWindStrength)), scaledXPos, scaledYPos, TEXT_COLOR, DRAW_SHADOW);
        
        // Pop the matrix to restore original scaling and position settings
        GlStateManager.func_179121_F();
    }
    
    /**
     * Draw GUI background
     * @param partialTicks Partial ticks for animation
     * @param mouseX The X of the mouse
     * @param mouseY The Y of the mouse
     */
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(GUI_TEXTURE);
        
        // Centers the 176 x 166 panel: with a width of 427, startX = (427 - 176) / 2 = 125.
        int startX = (this.field_146294_l - this.field_146999_f) / 2;
        int startY = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(startX, startY, 0, 0, this.field_146999_f, this.field_147000_g);
        
        // Draw energy buffer progress bar
        drawEnergyBarFromTexture(startX + 17, startY + 18, 24, 11, tile.getEnergyBuffer(), tile.getMaxEnergyBuffer());
    }
    
    /**
     * Draw the screen with the default background and hovered tooltips
     * @param mouseX The X of the mouse
     * @param mouseY The Y of the mouse
     * @param partialTicks Partial ticks for animation
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Draw the default background first
        this.func_146276_q_();
        // Then call the parent method to handle everything else
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // Always render the tooltip
        this.func_191948_b(mouseX, mouseY);
    }
}
