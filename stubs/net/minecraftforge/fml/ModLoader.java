// Stand-in for Forge's mod loader and its two event buses.
package net.minecraftforge.fml;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.common.Mod;

public class ModLoader {
    public static EventBus FORGE_BUS = new EventBus();
    public static EventBus MOD_BUS = new EventBus();

    /**
     * Starts a new client with new buses and loads the mod whose META-INF/mods.toml (in a class
     * folder) is on the class path: constructs its @Mod class, registers its subscribers for the
     * dist on their bus, then posts the client's registration events. Returns the mod.
     */
    public static Object load(Dist dist) throws Exception {
        FORGE_BUS = new EventBus();
        MOD_BUS = new EventBus();
        Minecraft.restart();
        ClassLoader loader = ModLoader.class.getClassLoader();
        Path toml = Path.of(loader.getResource("META-INF/mods.toml").toURI());
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
        if (!modId.find()) throw new IllegalStateException("no modId in " + toml);
        Path root = toml.getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        Object mod = null;
        for (Class<?> type : classes) {
            Mod annotation = type.getAnnotation(Mod.class);
            if (annotation != null && annotation.value().equals(modId.group(1))) {
                mod = type.getConstructor().newInstance();
            }
        }
        if (mod == null) throw new IllegalStateException("no @Mod class for " + modId.group(1));
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId.group(1))
                    && Arrays.asList(subscriber.value()).contains(dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : FORGE_BUS).register(type);
            }
        }
        // Only these two registration events are posted; Forge also posts other lifecycle events,
        // such as its common and client setup events.
        if (dist == Dist.CLIENT) {
            MOD_BUS.post(new RegisterKeyMappingsEvent());
            MOD_BUS.post(new EntityRenderersEvent.RegisterRenderers());
        }
        return mod;
    }
}
