// Stand-in for the host (Forge), written from the mod's calls: loads the mod as Forge would.
package net.minecraftforge.fml.loading;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.mixin.MixinClassLoader;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Does for the mod what Forge does: reads META-INF/mods.toml, makes the mod event bus, constructs
 * the @Mod class, initializes and subscribes the @Mod.EventBusSubscriber classes of this side, fires the registry
 * events, binds the tag files, then fires the setup events. Loads once per JVM.
 */
public final class ModLoader {
    /** Registries in the order the host fills them; any other follows. */
    private static final List<String> ORDER = List.of("sound_event", "mob_effect", "block", "fluid", "item",
            "potion", "enchantment", "entity_type", "block_entity_type", "particle_type", "creative_mode_tab");

    private static Dist loadedDist;
    private static String modId;
    private static EventBus modBus;
    private static Object mod;

    private ModLoader() { }

    public static synchronized Object load(Dist dist) {
        if (loadedDist != null) {
            if (loadedDist != dist) throw new IllegalStateException("Already loaded as " + loadedDist);
            return mod;
        }
        loadedDist = dist;
        MixinClassLoader.dedicatedServer = dist == Dist.DEDICATED_SERVER;
        try {
            Path root = modRoot();
            modId = readModId(root.resolve("META-INF/mods.toml"));
            List<Class<?>> classes = scan(root);
            modBus = new EventBus();
            new FMLJavaModLoadingContext(modBus);
            Class<?> main = classes.stream()
                    .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                    .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
            mod = main.getDeclaredConstructor().newInstance();
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (s == null || !(s.modid().isEmpty() || s.modid().equals(modId)) || !List.of(s.value()).contains(dist)) continue;
                Class.forName(c.getName(), true, c.getClassLoader()); // as the host, which initializes each subscriber
                (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
            List<ForgeRegistry<?>> registries = new ArrayList<>(ForgeRegistry.all());
            registries.sort((a, b) -> Integer.compare(rank(a), rank(b)));
            for (ForgeRegistry<?> r : registries) modBus.post(new RegisterEvent(r.getRegistryKey()));
            bindTags(root);
            modBus.post(new EntityAttributeCreationEvent());
            modBus.post(new FMLCommonSetupEvent());
            if (dist == Dist.CLIENT) {
                modBus.post(new FMLClientSetupEvent());
                modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
                modBus.post(new EntityRenderersEvent.RegisterRenderers());
                modBus.post(new EntityRenderersEvent.AddLayers());
                modBus.post(new RegisterParticleProvidersEvent());
                modBus.post(new RegisterDimensionSpecialEffectsEvent());
                Minecraft.m_91087_().m_91304_().load();
            }
            return mod;
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("Loading the mod failed", e);
        }
    }

    public static Dist dist() { return loadedDist; }

    public static String modId() { return modId; }

    /** Posts an event on the mod bus, as the host does for its later mod-bus events. */
    public static boolean postModBus(Event event) { return modBus.post(event); }

    private static int rank(ForgeRegistry<?> r) {
        int i = ORDER.indexOf(r.getRegistryKey().m_135782_().m_135815_());
        return i < 0 ? ORDER.size() : i;
    }

    /** The folder that holds the mod's classes and resources: the one with META-INF/mods.toml. */
    private static Path modRoot() throws URISyntaxException {
        URL toml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the class path");
        return Path.of(toml.toURI()).getParent().getParent();
    }

    private static String readModId(Path toml) throws IOException {
        Matcher m = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
        if (!m.find()) throw new IllegalStateException("mods.toml names no modId");
        return m.group(1);
    }

    /** The mod's classes, not initialized; the stand-in's own packages are skipped. */
    private static List<Class<?>> scan(Path root) throws IOException {
        List<Class<?>> out = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(p).toString().replace('/', '.').replaceAll("\\.class$", "");
                if (name.startsWith("net.minecraft.") || name.startsWith("net.minecraftforge.") || name.startsWith("com.mojang.")) continue;
                try {
                    out.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
                } catch (ClassNotFoundException | LinkageError ignored) {
                    // a class the host would not load either
                }
            }
        }
        return out;
    }

    /** Reads data/NS/tags/REGISTRY/PATH.json, as the host does for its data packs. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bindTags(Path root) throws IOException {
        Path data = root.resolve("data");
        if (!Files.isDirectory(data)) return;
        try (Stream<Path> files = Files.walk(data)) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json"))::iterator) {
                Path rel = data.relativize(p);
                if (rel.getNameCount() < 4 || !rel.getName(1).toString().equals("tags")) continue;
                String kind = rel.getName(2).toString();
                ForgeRegistry registry = ForgeRegistry.of(kind.endsWith("s") ? kind.substring(0, kind.length() - 1) : kind);
                String path = rel.subpath(3, rel.getNameCount()).toString().replaceAll("\\.json$", "");
                TagKey tag = TagKey.m_203882_(registry.getRegistryKey(), new ResourceLocation(rel.getName(0).toString(), path));
                List<Object> values = new ArrayList<>();
                try (Reader r = Files.newBufferedReader(p, StandardCharsets.UTF_8)) {
                    // Each entry must be a plain string naming a registry entry, and one the
                    // registry does not know is simply dropped. Vanilla's tag loader also accepts
                    // "#namespace:path" references to other tags and {"id", "required"} objects,
                    // and treats a missing required entry as an error.
                    for (JsonElement e : JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("values")) {
                        Object v = registry.getValue(new ResourceLocation(e.getAsString()));
                        if (v != null) values.add(v);
                    }
                }
                // The file's "replace" field is never read. In vanilla, a pack's tag file adds to
                // the same tag from earlier packs unless it sets replace to true.
                registry.bind(tag, values);
            }
        }
    }
}
