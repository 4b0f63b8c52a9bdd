// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute("f_22276_", 20); // max health
    public static final Attribute f_22277_ = new Attribute("f_22277_", 32); // follow range
    public static final Attribute f_22278_ = new Attribute("f_22278_", 0);
    public static final Attribute f_22279_ = new Attribute("f_22279_", 0.7); // movement speed
    public static final Attribute f_22281_ = new Attribute("f_22281_", 2); // attack damage
    public static final Attribute f_22282_ = new Attribute("f_22282_", 0);
    public static final Attribute f_22283_ = new Attribute("f_22283_", 4); // attack speed
    public static final Attribute f_22284_ = new Attribute("f_22284_", 0);
    public static final Attribute f_22285_ = new Attribute("f_22285_", 0);
}
