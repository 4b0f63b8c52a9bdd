// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.server.packs;

public enum PackType {
    CLIENT_RESOURCES("assets");

    public final String directory;

    PackType(String directory) { this.directory = directory; }
}
