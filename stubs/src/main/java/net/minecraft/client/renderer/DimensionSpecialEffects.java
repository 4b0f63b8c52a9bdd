// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

/** How a dimension's sky, clouds, fog and light look; registered by id in EFFECTS. */
public abstract class DimensionSpecialEffects {
    public static final Map<ResourceLocation, DimensionSpecialEffects> EFFECTS = new HashMap<>();

    public enum SkyType { NONE, NORMAL, END }

    public final float cloudLevel;
    public final boolean hasGround;
    public final SkyType skyType;
    public final boolean forceBrightLightmap;
    public final boolean constantAmbientLight;

    public DimensionSpecialEffects(float cloudLevel, boolean hasGround, SkyType skyType, boolean forceBrightLightmap, boolean constantAmbientLight) {
        this.cloudLevel = cloudLevel;
        this.hasGround = hasGround;
        this.skyType = skyType;
        this.forceBrightLightmap = forceBrightLightmap;
        this.constantAmbientLight = constantAmbientLight;
    }

    /** The fog colour at this brightness. */
    public abstract Vec3 m_5927_(Vec3 fogColor, float brightness);

    /** Whether there is fog at this block column. */
    public abstract boolean m_5781_(int x, int z);
}
