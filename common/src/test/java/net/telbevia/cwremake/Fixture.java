package net.telbevia.cwremake;

import java.util.ArrayList;
import java.util.List;

import ic2.api.tile.IWrenchable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.telbevia.cwremake.tile.TileWindmill;

/** A single-player game with the mod loaded through the stand-in's loader, as each release's tests drive it. */
public final class Fixture {
    /**
     * The side the mod was loaded on; null until the first load.
     */
    private static Side loaded;

    public final Minecraft mc = Minecraft.func_71410_x();
    public final EntityPlayerMP player;
    public final World world;
    public final World client;

    /** A new game, the mod loaded on the client side. */
    public Fixture() {
        load(Side.CLIENT);
        player = mc.launchIntegratedServer();
        // world is the server's, client the client's. Tests place blocks on the server and read
        // client tiles from client.
        world = player.field_70170_p;
        client = mc.field_71441_e;
    }

    /** Loads the mod once in this JVM (each test class runs in its own), as FML would on that side. */
    public static void load(Side side) {
        // Loads only once. A later call for the same side does nothing, and one for another side
        // throws.
        if (loaded == null) {
            try {
                Loader.load(side);
            } catch (Exception e) {
                // Wraps the loader's checked exception so callers need no throws clause.
                throw new IllegalStateException(e);
            }
            loaded = side;
        }
        if (loaded != side) throw new IllegalStateException("loaded on the " + loaded + " side");
    }

    public static Item item(String name) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("cwremake", name));
    }

    public static ItemStack stack(String name) {
        return new ItemStack(item(name));
    }

    /** The item's tooltip lines, as its stack shows them. */
    public static List<String> tooltip(String name) {
        List<String> lines = new ArrayList<>();
        // The tooltip is asked for with no world.
        item(name).func_77624_a(stack(name), null, lines, ITooltipFlag.TooltipFlags.NORMAL);
        return lines;
    }

    /** Places the windmill as the player does, who stands three blocks south of it, facing north. */
    public TileWindmill place(String block, BlockPos pos) {
        // The +0.5 centres the player on the block and the +3.5 puts it three blocks south. Yaw
        // 180 faces north.
        player.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 3.5);
        player.field_70177_z = 180.0F;
        // The block goes in inventory slot 0 before its item is used on pos.
        player.field_71071_by.func_70299_a(0, stack(block));
        ((ItemBlock) item(block)).func_180614_a(player, world, pos, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
        return (TileWindmill) world.func_175625_s(pos);
    }

    /** Places the windmill, with the rotor fitted into its slot 0. */
    public TileWindmill place(String block, BlockPos pos, String rotor) {
        TileWindmill tile = place(block, pos);
        tile.getInventory().setStackInSlot(0, stack(rotor));
        return tile;
    }

    public TileWindmill clientTile(BlockPos pos) {
        return (TileWindmill) client.func_175625_s(pos);
    }

    public IWrenchable wrench(BlockPos pos) {
        return (IWrenchable) world.func_180495_p(pos).func_177230_c();
    }

    /** Game ticks: the server world, then the client's. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.func_72835_b();
            client.func_72835_b();
        }
    }

    /** Right-clicks the block through its own onBlockActivated. */
    public void rightClick(BlockPos pos) {
        world.func_180495_p(pos).func_177230_c().func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.SOUTH, 0.5F, 0.5F, 1.0F);
    }

    /** The strings the open screen draws in one frame. */
    public List<String> drawScreen() {
        // Cleared first so only this frame's strings are returned. Copied so later frames leave
        // the result as it is.
        mc.field_71466_p.drawnStrings.clear();
        mc.field_71462_r.func_73863_a(0, 0, 0.0F);
        return new ArrayList<>(mc.field_71466_p.drawnStrings);
    }
}
