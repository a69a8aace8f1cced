/*
 * Creates the four wind blocks when the class loads and collects them in BLOCKS. The static block
 * adds them in the order MV, HV, EV, LV, which differs from their tier order.
 */
package net.telbevia.cwremake.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.telbevia.cwremake.blocks.EVWind;
import net.telbevia.cwremake.blocks.HVWind;
import net.telbevia.cwremake.blocks.LVWind;
import net.telbevia.cwremake.blocks.MVWind;

public class WindBlocks {
    public static final List<Block> BLOCKS = new ArrayList<>();

    //BLOCKS
    public static final Block MV_BLOCK = new MVWind("mv_wind");
    public static final Block HV_BLOCK = new HVWind("hv_wind");
    public static final Block EV_BLOCK = new EVWind("ev_wind");
    public static final Block LV_BLOCK = new LVWind("lv_wind");

    static {
        // This runs after the field initializers above, so no added block is null. A new block
        // constant needs its own add here to appear in BLOCKS.
        BLOCKS.add(MV_BLOCK);
        BLOCKS.add(HV_BLOCK);
        BLOCKS.add(EV_BLOCK);
        BLOCKS.add(LV_BLOCK);
    }
}
