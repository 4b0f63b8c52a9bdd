package net.taldator.adensadditions.block.custom;

import net.minecraft.world.level.block.Block;

/**
 * The portal block that ModTeleporter looks for around an arrival.
 */
public class ModPortalBlock extends Block {
    public ModPortalBlock(Properties properties) {
        super(properties);
    }
}
