// Stand-in for Fabric Loader's mixin bootstrap (what its launcher does before the game starts); not Fabric Loader.
package net.fabricmc.loader.launcher;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Enumeration;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Launcher implements ClassFileTransformer {
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/asm/", "com/llamalad7/mixinextras/", "net/fabricmc/loader/launcher/"};

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        System.setProperty("mixin.service", LauncherMixinService.class.getName());
        MixinBootstrap.init();
        Enumeration<URL> mods = Launcher.class.getClassLoader().getResources("fabric.mod.json");
        while (mods.hasMoreElements()) {
            try (Reader reader = new InputStreamReader(mods.nextElement().openStream(), StandardCharsets.UTF_8)) {
                JsonArray configs = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("mixins");
                // Fabric Loader also accepts entries given as objects with `config` and
                // `environment`. `getAsString()` throws on such an object, so only plain config
                // names work here.
                if (configs != null) for (JsonElement config : configs) Mixins.addConfiguration(config.getAsString());
            }
        }
        MixinExtrasBootstrap.init();
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new Launcher());
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (loader == null || redefined != null || name == null) return null;
        for (String prefix : SKIPPED) if (name.startsWith(prefix)) return null;
        String className = name.replace('/', '.');
        try {
            byte[] transformed = LauncherMixinService.transformer.transformClassBytes(className, className, bytes);
            return transformed == bytes ? null : transformed;
        } catch (Throwable t) {
            System.err.println("[launcher] applying mixins to " + className + " failed; the class is left unloadable");
            t.printStackTrace();
            return new byte[1];
        }
    }
}
