// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.item;

/** An item made of a tier: it lasts the tier's uses. */
public class TieredItem extends Item {
    public TieredItem(Tier tier, Properties properties) {
        super(properties);
        if (maxDamage == 0) maxDamage = tier.m_6609_();
    }
}
