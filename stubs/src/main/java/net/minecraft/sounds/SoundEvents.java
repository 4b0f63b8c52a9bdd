// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla sounds the mod names, registered as minecraft:<field>. */
public class SoundEvents {
    /** Iron armor being put on. */
    public static final SoundEvent f_11677_ = reg("f_11677_");
    public static final SoundEvent f_11770_ = reg("f_11770_");
    public static final SoundEvent f_11797_ = reg("f_11797_");
    public static final SoundEvent f_11887_ = reg("f_11887_");
    public static final SoundEvent f_11913_ = reg("f_11913_");
    public static final SoundEvent f_11983_ = reg("f_11983_");
    public static final SoundEvent f_12013_ = reg("f_12013_");
    public static final SoundEvent f_12016_ = reg("f_12016_");
    public static final SoundEvent f_12088_ = reg("f_12088_");
    public static final SoundEvent f_12347_ = reg("f_12347_");
    public static final SoundEvent f_12404_ = reg("f_12404_");
    public static final SoundEvent f_12470_ = reg("f_12470_");
    public static final SoundEvent f_12471_ = reg("f_12471_");
    public static final SoundEvent f_12520_ = reg("f_12520_");
    public static final SoundEvent f_12551_ = reg("f_12551_");
    public static final SoundEvent f_12600_ = reg("f_12600_");
    public static final SoundEvent f_144049_ = reg("f_144049_");
    public static final SoundEvent f_144050_ = reg("f_144050_");
    public static final SoundEvent f_215712_ = reg("f_215712_");
    public static final SoundEvent f_276532_ = reg("f_276532_");

    private static SoundEvent reg(String name) {
        // Names each sound by its field, not by the sound's own name in Minecraft, so these ids
        // differ from the vanilla ones.
        ResourceLocation id = new ResourceLocation("minecraft", name);
        SoundEvent sound = SoundEvent.m_262824_(id);
        ForgeRegistries.SOUND_EVENTS.register(id, sound);
        return sound;
    }
}
