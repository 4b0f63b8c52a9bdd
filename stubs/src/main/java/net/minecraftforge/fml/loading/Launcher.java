// Stand-in for the host (Forge), written from the mod's calls: the launcher, the project's example.
package net.minecraftforge.fml.loading;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Loads the mod as a client and as a dedicated server would, each in its own JVM, and prints what
 * the mod registered. `client` or `server` loads one side here; `data` runs the data providers.
 */
public final class Launcher {
    private Launcher() { }

    public static void main(String[] argv) throws Exception {
        // the build hands its launch property on as one argument: "data target/generated"
        String[] args = String.join(" ", argv).trim().split("\\s+");
        String mode = args[0];
        switch (mode) {
            case "client" -> print(Dist.CLIENT);
            case "server" -> print(Dist.DEDICATED_SERVER);
            case "data" -> DataRun.run(args.length > 1 ? args[1] : "target/generated");
            default -> {
                for (String side : List.of("client", "server")) {
                    int code = child(side);
                    if (code != 0) System.exit(code);
                }
            }
        }
    }

    private static void print(Dist dist) {
        ModLoader.load(dist);
        String mod = ModLoader.modId();
        System.out.println("Loaded " + mod + " as " + dist);
        for (ForgeRegistry<?> registry : ForgeRegistry.all()) {
            List<String> lines = new ArrayList<>();
            for (Map.Entry<ResourceLocation, ?> e : registry.getEntries()) {
                if (e.getKey().m_135827_().equals(mod)) {
                    boolean item = registry == ForgeRegistries.BLOCKS && ForgeRegistries.ITEMS.containsKey(e.getKey());
                    lines.add("  " + e.getKey() + " (" + type(e.getValue()) + (item ? ", with its block item" : "") + ")");
                }
            }
            if (lines.isEmpty()) continue;
            System.out.println(registry.getRegistryKey().m_135782_() + ": " + lines.size());
            lines.forEach(System.out::println);
        }
    }

    private static String type(Object value) {
        Class<?> c = value.getClass();
        return c.isAnonymousClass() ? c.getSuperclass().getSimpleName() : c.getSimpleName();
    }

    private static int child(String side) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java"));
        String loader = System.getProperty("java.system.class.loader");
        if (loader != null) cmd.add("-Djava.system.class.loader=" + loader);
        cmd.addAll(List.of("-cp", System.getProperty("java.class.path"), Launcher.class.getName(), side));
        return new ProcessBuilder(cmd).inheritIO().start().waitFor();
    }
}
