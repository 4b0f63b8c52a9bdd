// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.entity;

/** The two hands, then the armor slots from feet to head. */
public enum EquipmentSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }
