/*
 * Holds block tag keys under the adensadditions namespace, built through a small helper. The Items
 * group declares none.
 */
package net.taldator.adensadditions.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class ModTags {
    public static class Blocks {
        private static TagKey<Block> tag(String name) {
            return BlockTags.create(new ResourceLocation("adensadditions", name));
        }

        /**
         * This resolves to the tag id adensadditions:perithyst_weapon.
         */
        public static final TagKey<Block> NEEDS_PERITHYST_TOOL = tag("perithyst_weapon");
    }

    public static class Items {
    }
}
