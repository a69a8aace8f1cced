package net.telbevia.cwremake.client.renderer;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.telbevia.cwremake.api.IRotor;
import net.telbevia.cwremake.tile.TileWindmill;

@SideOnly(Side.CLIENT)
public class TESRWindmill extends TileEntitySpecialRenderer<TileWindmill> {
    /**
     * One model instance is shared by every windmill, so the blade length has to be set again
     * before each draw.
     */
    private final ModelRotor model = new ModelRotor(8);
    /**
     * The map is weakly keyed by tile, so smoothed speeds of removed windmills can be dropped
     * without explicit cleanup.
     */
    private final Map<TileWindmill, Double> clientSpeedMap = new WeakHashMap<>();

    @Override
    public void func_192841_a(TileWindmill te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        if (te == null) return;

        GlStateManager.func_179094_E();
        // Apply tile entity position first so rotation flips happen around the block center
        GlStateManager.func_179137_b(x + 0.5D, y + 0.5D, z + 0.5D);

        // Orient to the tile's facing so flips occur around the center like vanilla blocks
        EnumFacing facing = te.getFacing();
        // WEST leaves the model unrotated, and the other facings turn it about Y from that
        // orientation.
        switch (facing) {
            case EAST:
                GlStateManager.func_179114_b(180F, 0F, 1F, 0F);
                break;
            case NORTH:
                GlStateManager.func_179114_b(-90F, 0F, 1F, 0F);
                break;
            case SOUTH:
                GlStateManager.func_179114_b(90F, 0F, 1F, 0F);
                break;
            case WEST:
            default:
                break;
        }

        // Shift the rotor slightly along local -X
        GlStateManager.func_179137_b(-0.2D, 0D, 0D);

        // Sample light from the block in front of the windmill
        World world = te.func_145831_w();
        if (world != null) {
            BlockPos p = te.func_174877_v().func_177972_a(facing);
            int light = world.func_175626_b(p, 0);
            // The light value is packed with block light in the low 16 bits and sky light in the
            // high 16 bits. For example, 15728800 gives block 160 and sky 240.
            int blockLight = light % 65536;
            int skyLight = light / 65536;
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, blockLight, skyLight);
        }
        // Reset the color to plain white
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);

        // Advance rotor on the client only when the game isn't paused; otherwise hold the last angle.
        boolean paused = Minecraft.func_71410_x().func_147113_T();
        double angle = te.getClientLocalTimer();
        if (!paused) {
            double targetSpeed = te.getRotationalSpeed();
            double current = clientSpeedMap.getOrDefault(te, 0.0D);
            long now = System.nanoTime();
            long last = te.getClientLastFrameTime();
            // The first frame for a tile gives dt 0, so the rotor does not jump.
            if (last == 0L) last = now;
            double dt = (now - last) / 1_000_000_000.0;
            // Clamp dt to 0.05 s so a long stall, or the first frame after a pause, advances the
            // rotor by at most one tick's worth.
            dt = Math.max(0.0D, Math.min(dt, 0.05D));
            te.setClientLastFrameTime(now);
            // Eases toward the target by 5% of the remaining gap per frame. A target of 10
            // starting from 0 gives 0.5, then 0.975.
            current += (targetSpeed - current) * 0.05D;
            clientSpeedMap.put(te, current);
            // Speed is in degrees per tick, scaled by 20 ticks per second and dt in seconds. For
            // example, speed 9 at dt 0.05 adds 9 degrees.
            angle += current * dt * 20D;
            if (angle > 360D) angle %= 360D;
            te.setClientLocalTimer(angle);
        }
        // Rotate on the local X axis so the wheel spins around its perpendicular axis
        GlStateManager.func_179114_b((float) angle, 1F, 0F, 0F);

        // Bind texture from rotor item if present; nothing is drawn without a rotor
        IRotor rotor = null;
        ItemStack stack = te.getInventory().getStackInSlot(te.getRotorSlot());
        if (!stack.func_190926_b() && stack.func_77973_b() instanceof IRotor) {
            rotor = (IRotor) stack.func_77973_b();
        }
        if (rotor != null) {
            this.func_147499_a(rotor.getRenderTexture());
            // Apply rotor-specific blade length
            model.setBladeLength(rotor.getBladeLength());
            // 0.0625 scales model units to blocks, at 16 units per block.
            model.func_78088_a(null, 0, 0, 0, 0, 0, 0.0625F);

        }

        GlStateManager.func_179121_F();
    }
}
