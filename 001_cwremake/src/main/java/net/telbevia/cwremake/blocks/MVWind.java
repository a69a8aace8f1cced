/*
 * Defines a horizontally facing windmill block that owns a TileWindmill tile entity and can be
 * turned and removed with an IC2 wrench. Facing lives in two places, the FACING block-state
 * property and the tile's own facing, and placement and wrench turning both write the same
 * direction to each. Slot 0 of the tile inventory holds the rotor, which goes back to the player
 * as an item whether the block is wrenched off or broken. Right-clicking opens the windmill GUI.
 */
package net.telbevia.cwremake.blocks;

import ic2.api.tile.IWrenchable;
import ic2.core.IC2;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.telbevia.cwremake.init.WindItems;
import net.telbevia.cwremake.main.Main;
import net.telbevia.cwremake.reference.Reference;
import net.telbevia.cwremake.tile.TileWindmill;
import net.telbevia.cwremake.utils.interfaces.IHasModel;

public class MVWind extends Block implements IHasModel, IWrenchable {

    // Facing property
    public static final PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);

    /**
     * Sets the default state to NORTH before any placement and adds a matching ItemBlock to
     * WindItems.ITEMS.
     */
    public MVWind(String name) {
        super(Material.field_151573_f);
        func_149663_c(name);
        setRegistryName(name);
        func_149647_a(IC2.tabIC2);
        this.func_149711_c(3.0F);
        this.func_149752_b(3.0F);
        this.func_149672_a(SoundType.field_185852_e);
        // Default facing
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
        // Register the ItemBlock
        WindItems.ITEMS.add(new ItemBlock(this).setRegistryName(getRegistryName()));
    }

    // Orient block toward player when placed
    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof TileWindmill) {
            // The player's horizontal facing is reversed, so a player looking north places a block
            // facing south, toward them. This matches the block state chosen in func_180642_a.
            EnumFacing facing = placer.func_174811_aO().func_176734_d();
            ((TileWindmill) tile).setFacing(facing);
        }
    }

    // Add tooltip info
    @Override
    public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        // The 128 is fixed here and does not come from the tile entity built in createTileEntity.
        int maxVoltage = 128;
        tooltip.add(I18n.func_135052_a("tooltip.cwremake.mv_wind.max_voltage", maxVoltage));
    }

    // Assign tile entity
    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World worldIn, IBlockState state) {
        // Each placed block gets its own new tile entity.
        return new TileWindmill(2);
    }

    // Open GUI on right-click
    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The GUI is opened only on the server side. True is returned on both sides, which marks
        // the click as handled.
        if (!worldIn.field_72995_K) {
            TileEntity tile = worldIn.func_175625_s(pos);
            if (tile instanceof TileWindmill) {
                playerIn.openGui(Main.instance, Reference.GUI_WINDMILL, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            }
        }
        return true;
    }

    // --- FACING SUPPORT (sync with TileEntity) ---
    @Override
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Stores facing as its horizontal index (south 0, west 1, north 2, east 3), so NORTH
        // becomes meta 2 and func_176203_a(2) gives NORTH again.
        return state.func_177229_b(FACING).func_176736_b();
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, FACING);
    }

    @Override
    public void registerModels() {
        Main.proxy.registerItemRender(ItemBlock.func_150898_a(this), 0, "inventory");
    }

	// --- IWrenchable methods ---
	@Override
	public boolean wrenchCanRemove(World world, BlockPos pos, EntityPlayer player) {
		return true;
	}

	@Override
	public List<ItemStack> getWrenchDrops(World world, BlockPos pos, IBlockState state, TileEntity te, EntityPlayer player, int fortune) {
		List<ItemStack> drops = new ArrayList<>();
		
		// Add the block itself
		drops.add(new ItemStack(this));
		
		// Add the rotor if present
		if (te instanceof TileWindmill) {
			TileWindmill windmill = (TileWindmill) te;
			// Slot 0 is the rotor slot.
			ItemStack rotor = windmill.getInventory().getStackInSlot(0);
			if (!rotor.func_190926_b()) {
				// A copy is dropped. Emptying the slot and marking the tile dirty means a later
				// func_180663_b finds nothing to drop, so the rotor does not come out twice.
				drops.add(rotor.func_77946_l());
				// Clear the rotor slot
				windmill.getInventory().setStackInSlot(0, ItemStack.field_190927_a);
				windmill.func_70296_d();
			}
		}
		
		return drops;
	}

    @Override
    public boolean setFacing(World world, BlockPos pos, EnumFacing facing, EntityPlayer player) {
        // Only horizontal directions are accepted; UP or DOWN returns false and changes nothing.
        if (facing.func_176740_k().func_176722_c()) {
            TileEntity tile = world.func_175625_s(pos);
            IBlockState state = world.func_180495_p(pos);
            // Flag 3 makes the state change notify neighbours and send the update to clients.
            world.func_180501_a(pos, state.func_177226_a(FACING, facing), 3);
            
            // Update the TileEntity facing to match the block facing
            if (tile instanceof TileWindmill) {
                // Re-validate the tile entity and put it back at this position if the block change removed it
                tile.func_145829_t();
                if (world.func_175625_s(pos) != tile) world.func_175690_a(pos, tile);
                ((TileWindmill) tile).setFacing(facing);
                
                // Notify clients of the block update
                IBlockState finalState = world.func_180495_p(pos);
                // Old and new state are the same here. The call is only made to push the block at
                // this position to clients again after the tile's facing changed.
                world.func_184138_a(pos, finalState, finalState, 3);
            }
            return true;
        }
        return false;
    }

    @Override
    public EnumFacing getFacing(World world, BlockPos pos) {
        // Reads the block-state property, not the tile entity's facing.
        return world.func_180495_p(pos).func_177229_b(FACING);
    }

	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state) {
		TileEntity te = world.func_175625_s(pos);
		if (te instanceof TileWindmill) {
			TileWindmill windmill = (TileWindmill) te;
			ItemStack rotor = windmill.getInventory().getStackInSlot(0);
			if (!rotor.func_190926_b()) {
				// The rotor is dropped before the super call, while the tile entity and its
				// inventory can still be read at this position.
				func_180635_a(world, pos, rotor.func_77946_l());
				windmill.getInventory().setStackInSlot(0, ItemStack.field_190927_a);
			}
		}
		super.func_180663_b(world, pos, state);
	}
}
