/*
 * Drives the mod through the calls the game would make, then prints what the host recorded. The
 * server-side player from launchIntegratedServer places and clicks in the server world, while mc
 * holds the client world, the current screen and the font renderer. Results are read from the tile
 * as an IC2 energy source and from the strings the screen drew.
 */
package example;

import ic2.api.energy.tile.IEnergySource;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * Plays the host's part for whichever windmill mod jar is on the class path: boots it on the client side as Forge
 * would, places an LV windmill in open air at height 100, fits a wooden rotor, runs the world, then opens its screen.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        Loader.load(Side.CLIENT);
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerMP player = mc.launchIntegratedServer();
        World world = player.field_70170_p;

        BlockPos pos = new BlockPos(0, 100, 0);
        player.func_70107_b(0.5, 100, 3.5);
        player.field_70177_z = 180.0F; // looking north, at the spot
        ItemBlock windmill = (ItemBlock) ForgeRegistries.ITEMS.getValue(new ResourceLocation("cwremake:lv_wind"));
        // Slot 0 is the hotbar slot selected by default, so the windmill becomes the main-hand
        // stack that placement uses.
        player.field_71071_by.func_70299_a(0, new ItemStack(windmill));
        // With air at pos, which is replaceable, the block goes at pos itself rather than above
        // it.
        windmill.func_180614_a(player, world, pos, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
        IBlockState state = world.func_180495_p(pos);
        System.out.println("Placed " + state);

        TileEntity tile = world.func_175625_s(pos);
        IItemHandlerModifiable slots = (IItemHandlerModifiable) tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
        slots.setStackInSlot(0, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("cwremake:wood_rotor"))));
        // 300 ticks is 15 seconds of game time at 20 ticks a second.
        for (int tick = 0; tick < 300; tick++) {
            world.func_72835_b();
            mc.field_71441_e.func_72835_b();
        }
        System.out.printf("After 300 ticks the windmill offers %.2f EU/t%n", ((IEnergySource) tile).getOfferedEnergy());

        // Clicks the south face: hitZ 1.0 is that face's plane within the block.
        state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, EnumFacing.SOUTH, 0.5F, 0.5F, 1.0F);
        mc.field_71462_r.func_73863_a(0, 0, 0.0F);
        System.out.println("The screen " + mc.field_71462_r.getClass().getSimpleName() + " draws:");
        // The list is never cleared, so it also holds anything drawn earlier.
        for (String line : mc.field_71466_p.drawnStrings) System.out.println("  " + line);
    }
}
