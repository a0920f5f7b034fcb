/*
 * Mod entry point: it loads the saved settings first, then registers the network channel and both
 * packets.
 */
package net.selnonia.boatcolor;

import net.minecraftforge.fml.common.Mod;

@Mod(BoatColorMod.MODID)
public class BoatColorMod {

    public static final String MODID = "boatcolor";
    public BoatColorMod() {
        BoatColorState.load();
        BoatColorNetwork.register();
    }
}
