package net.taldator.adensadditions;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.DataRun;
import net.minecraftforge.fml.loading.ModLoader;

/** The tests' one way in: the mod loaded once through the stand-in loader, as a client (which holds the server side too). */
public final class TestHost {
    private static Path data;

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

    /** The folder the data run wrote to; the run is made once per JVM. */
    public static synchronized Path data() throws IOException {
        if (data == null) {
            data = Files.createTempDirectory("data");
            DataRun.run(data.toString());
        }
        return data;
    }

    /** A fresh client: its level with the local player in it, in survival, nothing under the crosshair. */
    public static LocalPlayer client() {
        load();
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = new ClientLevel();
        mc.f_91074_ = new LocalPlayer(mc.f_91073_);
        mc.f_91073_.m_7967_(mc.f_91074_);
        mc.f_91072_ = new MultiPlayerGameMode();
        mc.f_91077_ = null;
        return mc.f_91074_;
    }
}
