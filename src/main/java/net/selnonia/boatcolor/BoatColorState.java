/*
 * Process-wide static settings shared by the screen and the dye handler, kept in a properties
 * file. load runs at mod construction and on Cancel, and save runs after Apply and after each
 * toggle button. Colors and alpha are fractions from 0 to 1. The defaults appear in the field
 * initializers, in the fallbacks in load and in resetToDefaults, and the screen's Reset repeats
 * the color and wood-type ones, so a changed default must be edited in every place.
 */
package net.selnonia.boatcolor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

public class BoatColorState {
    /**
     * These are fractions of full intensity. The screen scales them by 255 for its sliders and
     * ClientEvents by 255 for the packet, except that the screen shows alpha as 0..100.
     */
    public static float red   = 1.0f;
    public static float green = 0.0f;
    public static float blue  = 1.0f;
    public static float alpha = 0.5f;
    public static boolean enabled = true;
    public static boolean useWhiteBase = false;
    public static boolean enableOak       = true;
    public static boolean enableSpruce    = true;
    public static boolean enableBirch     = true;
    public static boolean enableJungle    = true;
    public static boolean enableAcacia    = true;
    public static boolean enableDarkOak   = true;
    public static boolean enableMangrove  = true;
    public static boolean enableCherry    = true;
    public static boolean enableBamboo    = true;
    public static boolean enableChestBoat = true;
    public static boolean enableGlobalColor = true;

    /**
     * A relative path, so it resolves against the process's working directory.
     */
    private static final String FILENAME = "boat_color.properties";

    /**
     * Writes all 17 fields as text, so 0.5 becomes "0.5". An IOException is only printed, and the
     * in-memory values stay as they are.
     */
    public static void save() {
        Properties p = new Properties();
        p.setProperty("red",          String.valueOf(red));
        p.setProperty("green",        String.valueOf(green));
        p.setProperty("blue",         String.valueOf(blue));
        p.setProperty("alpha",        String.valueOf(alpha));
        p.setProperty("enabled",      String.valueOf(enabled));
        p.setProperty("useWhiteBase",  String.valueOf(useWhiteBase));
        p.setProperty("enableGlobalColor", String.valueOf(enableGlobalColor));
        p.setProperty("enableOak",        String.valueOf(enableOak));
        p.setProperty("enableSpruce",     String.valueOf(enableSpruce));
        p.setProperty("enableBirch",      String.valueOf(enableBirch));
        p.setProperty("enableJungle",     String.valueOf(enableJungle));
        p.setProperty("enableAcacia",     String.valueOf(enableAcacia));
        p.setProperty("enableDarkOak",    String.valueOf(enableDarkOak));
        p.setProperty("enableMangrove",   String.valueOf(enableMangrove));
        p.setProperty("enableCherry",     String.valueOf(enableCherry));
        p.setProperty("enableBamboo",     String.valueOf(enableBamboo));
        p.setProperty("enableChestBoat",  String.valueOf(enableChestBoat));
        try (OutputStream out = Files.newOutputStream(Paths.get(FILENAME))) {
            p.store(out, "Boat Color Settings");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing file gives all defaults, and a missing key gives that key's default. parseBoolean
     * yields false for any text other than true in any letter case, so a value such as yes reads
     * as false, not as its default.
     */
    public static void load() {
        Properties p = new Properties();
        Path path = Paths.get(FILENAME);
        if (!Files.exists(path)) {
            resetToDefaults();
            return;
        }
        try (InputStream in = Files.newInputStream(path)) {
            p.load(in);
            red          = Float.parseFloat(p.getProperty("red",        "1.0"));
            green        = Float.parseFloat(p.getProperty("green",      "0.0"));
            blue         = Float.parseFloat(p.getProperty("blue",       "1.0"));
            alpha        = Float.parseFloat(p.getProperty("alpha",      "0.5"));
            enabled      = Boolean.parseBoolean(p.getProperty("enabled",       "true"));
            useWhiteBase  = Boolean.parseBoolean(p.getProperty("useWhiteBase",  "false"));
            enableGlobalColor = Boolean.parseBoolean(p.getProperty("enableGlobalColor", "true"));
            enableOak        = Boolean.parseBoolean(p.getProperty("enableOak",       "true"));
            enableSpruce     = Boolean.parseBoolean(p.getProperty("enableSpruce",    "true"));
            enableBirch      = Boolean.parseBoolean(p.getProperty("enableBirch",     "true"));
            enableJungle     = Boolean.parseBoolean(p.getProperty("enableJungle",    "true"));
            enableAcacia     = Boolean.parseBoolean(p.getProperty("enableAcacia",    "true"));
            enableDarkOak    = Boolean.parseBoolean(p.getProperty("enableDarkOak",   "true"));
            enableMangrove   = Boolean.parseBoolean(p.getProperty("enableMangrove",  "true"));
            enableCherry     = Boolean.parseBoolean(p.getProperty("enableCherry",    "true"));
            enableBamboo     = Boolean.parseBoolean(p.getProperty("enableBamboo",    "true"));
            enableChestBoat  = Boolean.parseBoolean(p.getProperty("enableChestBoat", "true"));
        } catch (Exception e) {
            resetToDefaults();
        }
    }

    /**
     * Same values as the field initializers.
     */
    private static void resetToDefaults() {
        red   = 1.0f; green = 0.0f; blue  = 1.0f; alpha = 0.5f;
        enabled        = true;
        useWhiteBase   = false;
        enableGlobalColor = true;
        enableOak      = true; enableSpruce   = true; enableBirch    = true;
        enableJungle   = true; enableAcacia   = true; enableDarkOak  = true;
        enableMangrove = true; enableCherry   = true; enableBamboo   = true;
        enableChestBoat= true;
    }
}
