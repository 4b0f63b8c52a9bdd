// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft;

public enum ChatFormatting { DARK_PURPLE, DARK_RED, GREEN, RED }
