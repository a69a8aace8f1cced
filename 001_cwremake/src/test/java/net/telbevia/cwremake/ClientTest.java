/*
 * Checks what leaves the server tile: saving to NBT and loading back, the update packet to the
 * client tile, the renderer that turns the rotor, and the looping sound. Most tests first call
 * running, which places a windmill with a wooden rotor and ticks five times so that wind, output
 * and rotor wear are all in place. The renderer tests swap in a TextureManager that records bound
 * textures, and they pause the game through the Fixture's client. Sound tests move the client
 * player and tick again before reading the volume.
 */
package net.telbevia.cwremake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.telbevia.cwremake.api.IRotor;
import net.telbevia.cwremake.init.WindItems;
import net.telbevia.cwremake.tile.TileWindmill;
import org.junit.jupiter.api.Test;

class ClientTest {
    final Fixture game = new Fixture();
    final BlockPos pos = new BlockPos(0, 100, 0);

    /**
     * The damage is set before the five ticks, so a test can check that wear adds to a known
     * starting damage.
     */
    TileWindmill running(String block, int damage) {
        TileWindmill tile = game.place(block, pos, "wood_rotor");
        tile.getInventory().getStackInSlot(0).func_77964_b(damage);
        game.tick(5);
        return tile;
    }

    @Test
    void savedWindmillLoadsBackWhole() {
        TileWindmill tile = running("hv_wind", 7);
        // Facing is changed after running so that the saved NBT carries EAST and not the placement
        // default SOUTH.
        tile.setFacing(EnumFacing.EAST);
        TileWindmill loaded = new TileWindmill();
        // The tag written by the running tile is read into a blank tile. Tier, max energy, buffer
        // size, buffer, facing, wind and the damaged rotor must all come from the tag alone.
        loaded.func_145839_a(tile.func_189515_b(new NBTTagCompound()));
        assertEquals(3, loaded.getTier());
        assertEquals(512.0, loaded.getMaxEnergy());
        assertEquals(100000.0, loaded.getMaxEnergyBuffer());
        assertEquals(tile.getEnergyBuffer(), loaded.getEnergyBuffer());
        assertEquals(EnumFacing.EAST, loaded.getFacing());
        assertEquals(tile.getCurrentWindStrength(), loaded.getCurrentWindStrength());
        assertSame(WindItems.WOOD_ROTOR, loaded.getInventory().getStackInSlot(0).func_77973_b());
        // The damage is above the 7 set in running, which shows that the five ticks wore the rotor
        // and that the saved value is the worn one.
        assertTrue(loaded.getInventory().getStackInSlot(0).func_77952_i() > 7);
        assertEquals(tile.getInventory().getStackInSlot(0).func_77952_i(), loaded.getInventory().getStackInSlot(0).func_77952_i());
    }

    @Test
    void updatePacketBringsTheStateToTheClientTile() {
        TileWindmill tile = running("lv_wind", 0);
        TileWindmill client = game.clientTile(pos);
        assertTrue(tile.getPotentialEnergyOutput() > 0);
        assertEquals(tile.getPotentialEnergyOutput(), client.getPotentialEnergyOutput());
        assertEquals(tile.getEnergyBuffer(), client.getEnergyBuffer());
        assertEquals(tile.getRotationalSpeed(), client.getRotationalSpeed());
        assertEquals(EnumFacing.SOUTH, client.getFacing());
        assertEquals(tile.getCurrentWindStrength(), client.getCurrentWindStrength());
        // Stacks are compared by their string form because the client holds its own copy of the
        // stack, not the same object.
        assertEquals(tile.getInventory().getStackInSlot(0).toString(), client.getInventory().getStackInSlot(0).toString());
    }

    @Test
    void rendererTurnsTheRotorFromFrameToFrameUnlessPaused() throws InterruptedException {
        List<ResourceLocation> bound = new ArrayList<>();
        TileEntityRendererDispatcher renderer = TileEntityRendererDispatcher.field_147556_a;
        // The replacement TextureManager records every resource bound during a render, so the test
        // can see whether the rotor texture was bound.
        renderer.field_147553_e = new TextureManager() {
            @Override
            public void func_110577_a(ResourceLocation resource) {
                bound.add(resource);
            }
        };
        TileWindmill tile = game.place("lv_wind", pos);
        game.tick(1);
        TileWindmill client = game.clientTile(pos);
        // Without a rotor the render binds no texture.
        renderer.func_192854_a(client, 0, 0, 0, 0, -1, 1);
        assertTrue(bound.isEmpty());

        tile.getInventory().setStackInSlot(0, Fixture.stack("wood_rotor"));
        game.tick(5);
        double[] angles = new double[3];
        for (int frame = 0; frame < 3; frame++) {
            // The 20 ms sleep lets real time pass between frames, so the rotor has time to turn.
            // Only frame 2 is rendered with the game paused.
            Thread.sleep(20);
            game.mc.field_71445_n = frame == 2;
            renderer.func_192854_a(client, 0, 0, 0, 0, -1, 1);
            angles[frame] = client.getClientLocalTimer();
        }
        // Adding 360 before the modulo lets a turn past the wrap still count as progress: from 350
        // to 5 gives (5 - 350 + 360) % 360 = 15. An angle that did not change gives 0 and fails.
        assertTrue((angles[1] - angles[0] + 360) % 360 > 0, angles[0] + " -> " + angles[1]);
        // The paused frame must keep the angle of the frame before it.
        assertEquals(angles[1], angles[2]);
        ResourceLocation texture = ((IRotor) WindItems.WOOD_ROTOR).getRenderTexture();
        assertEquals(texture, bound.get(0));
        // The texture path from the rotor must exist as a resource under the cwremake assets.
        assertNotNull(getClass().getResource("/assets/cwremake/" + texture.func_110623_a()));
    }

    @Test
    void rendererLetsGoOfABrokenWindmill() throws InterruptedException {
        // The render and the break happen in a separate method, so this frame holds no strong
        // reference to the client tile. The loop then runs the collector up to 50 times, 10 ms
        // apart, until the reference clears.
        WeakReference<TileWindmill> rendered = renderThenBreak();
        for (int i = 0; i < 50 && rendered.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(rendered.get());
    }

    WeakReference<TileWindmill> renderThenBreak() {
        game.place("lv_wind", pos);
        game.tick(1);
        TileWindmill client = game.clientTile(pos);
        TileEntityRendererDispatcher.field_147556_a.func_192854_a(client, 0, 0, 0, 0, -1, 1);
        game.world.func_175698_g(pos);
        // The tick carries the removal to the client world. The renderer must let go of the tile
        // after that, or the weak reference above never clears.
        game.tick(1);
        return new WeakReference<>(client);
    }

    @Test
    void soundLoopsWhileTheClientSeesOutputFadingWithDistance() {
        // The Fixture's sound handler exposes playingSounds, which the test reads to see whether
        // the loop started and stopped.
        SoundHandler sounds = game.mc.func_147118_V();
        TileWindmill tile = running("lv_wind", 0);
        ISound loop = sounds.playingSounds.get(0);
        assertEquals(new ResourceLocation("cwremake:windmill.loop"), loop.func_147650_b());
        float[] volumes = new float[3];
        double[] distances = {3, 10, 15};
        for (int i = 0; i < 3; i++) {
            // The player stands at z = 3, 10 and 15 from the windmill at z = 0. The expected
            // volumes are 0.6, 0.3 and 0.0, so the sound is silent by 15 blocks. Each move is
            // followed by a tick so the volume updates.
            game.mc.field_71439_g.func_70107_b(0, 100, distances[i]);
            game.tick(1);
            volumes[i] = loop.func_147653_e();
        }
        assertEquals(0.6F, volumes[0]);
        assertEquals(0.3F, volumes[1], 1e-6);
        assertEquals(0.0F, volumes[2]);

        // Removing the rotor stops the loop after one tick. Putting it back restarts a single
        // loop, and breaking the block stops it again.
        tile.getInventory().setStackInSlot(0, ItemStack.field_190927_a);
        game.tick(1);
        assertTrue(sounds.playingSounds.isEmpty());

        tile.getInventory().setStackInSlot(0, Fixture.stack("wood_rotor"));
        game.tick(2);
        assertEquals(1, sounds.playingSounds.size());
        game.world.func_175698_g(pos);
        game.tick(1);
        assertTrue(sounds.playingSounds.isEmpty());
    }
}
