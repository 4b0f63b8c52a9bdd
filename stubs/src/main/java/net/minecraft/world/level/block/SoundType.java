// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.block;

/** The set of sounds a block makes; the stand-in keeps only which one it is. */
public class SoundType {
    public static final SoundType f_56721_ = new SoundType("f_56721_");
    public static final SoundType f_154660_ = new SoundType("f_154660_");
    public static final SoundType f_154663_ = new SoundType("f_154663_");
    public static final SoundType f_154677_ = new SoundType("f_154677_");

    private final String name;

    private SoundType(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
