package net.taldator.adensadditions;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.ModLoader;

/** The tests' one way in: the mod loaded once through the stand-in loader, as a client (which holds the server side too). */
public final class TestHost {
    private TestHost() { }

    public static void load() {
        ModLoader.load(Dist.CLIENT);
    }

    /** A new server level of the given dimension, made as the host makes one. */
    public static ServerLevel level(String dimension) {
        load();
        return new ServerLevel(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(dimension)));
    }

    public static ServerLevel level() {
        return level("overworld");
    }

    /** A survival player added to the level at the given position. */
    public static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(x, y, z);
        level.m_7967_(player);
        return player;
    }
}
