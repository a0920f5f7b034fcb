package net.selnonia.boatcolor;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** Starts the mod as the host loads it, from a working directory under target/. */
final class Host {
    static final Path FILE = Path.of("boat_color.properties");

    /** A new client with the mod loaded and no settings file. */
    static Minecraft start() throws Exception {
        Files.deleteIfExists(FILE);
        ModLoader.load(Dist.CLIENT);
        return Minecraft.m_91087_();
    }

    static String saved(String key) throws IOException {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(FILE)) {
            properties.load(reader);
        }
        return properties.getProperty(key);
    }
}
