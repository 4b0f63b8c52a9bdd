// Stand-in for the host (Forge's mixin loading), written from the mod's calls.
package net.minecraftforge.fml.loading.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.throwables.IllegalClassLoadError;

/**
 * The class loader the game runs under, so that the mod's mixins are woven into the classes they
 * target. It defines itself every class found in a folder of the class path (the stand-in, the
 * mod and the tests), passed through the mixin transformer; the libraries' jars and this package
 * stay with the parent. As on the host, a dedicated server has no client classes (net.minecraft.client).
 * Run with -Djava.system.class.loader=net.minecraftforge.fml.loading.mixin.MixinClassLoader
 */
public class MixinClassLoader extends ClassLoader {
    static {
        registerAsParallelCapable();
    }

    private static final String OWN = MixinClassLoader.class.getPackageName() + ".";
    /** Set by the loader when it loads the mod as a dedicated server. */
    public static volatile boolean dedicatedServer;
    private IMixinTransformer transformer;

    public MixinClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        URL url = name.startsWith("java.") || name.startsWith(OWN) ? null : getParent().getResource(name.replace('.', '/') + ".class");
        if (url == null || !url.getProtocol().equals("file")) return super.loadClass(name, resolve);
        if (dedicatedServer && name.startsWith("net.minecraft.client.")) {
            throw new ClassNotFoundException("Attempted to load class " + name + " for invalid dist DEDICATED_SERVER");
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] bytes = weave(name, bytes(url));
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    private synchronized byte[] weave(String name, byte[] bytes) throws ClassNotFoundException {
        if (transformer == null) transformer = HostMixinService.boot(this);
        try {
            return transformer.transformClassBytes(name, name, bytes);
        } catch (IllegalClassLoadError e) {
            // a mixin class: the library applies it to its target, it is never loaded itself
            throw new ClassNotFoundException(name, e);
        }
    }

    /** The class file as it is on the class path, before weaving. */
    static byte[] bytes(URL url) throws ClassNotFoundException {
        try (InputStream in = url.openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(url.toString(), e);
        }
    }
}
