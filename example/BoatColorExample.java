// The start: does the host's part as a single-player client does, through the stand-in in stubs/.
import java.io.File;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;
import net.selnonia.boatcolor.BoatColorHandler;
import net.selnonia.boatcolor.BoatColorNetwork;
import net.selnonia.boatcolor.BoatColorState;
import org.lwjgl.glfw.GLFW;

/**
 * Runs the mod once through the host classes under stubs: it loads the mod as a client, drives the
 * key bindings and the settings screen, dyes a boat and syncs its colour, then renders three boats
 * and prints what each step left behind.
 */
public class BoatColorExample {
    public static void main(String[] args) throws Exception {
        // Loading has to come first, because it reads the settings file and registers the packets,
        // key mappings and boat renderers that the next printout lists.
        ModLoader.load(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        System.out.println("Loaded: settings enabled=" + BoatColorState.enabled + ", packets "
                + BoatColorNetwork.CHANNEL.messages.keySet() + ", keys "
                + mc.keyMappings.stream().map(key -> key.name + "=" + (char) key.key).toList()
                + ", renderers " + mc.renderers.values().stream().map(r -> r.getClass().getSimpleName()).toList());
        // Opening the world creates the client and server players that the key presses, the chat
        // message and the boat spawning below depend on.
        mc.openWorld();

        // Keys and the settings screen.
        mc.pressKey(GLFW.GLFW_KEY_N);
        System.out.println("N: " + mc.f_91074_.lastMessage.getString() + "; saved enabled=" + BoatColorState.enabled);
        // The first N press turned enabled off and saved it, and this second press turns it back
        // on, so the rest of the run draws with tinting.
        mc.pressKey(GLFW.GLFW_KEY_N);
        mc.pressKey(GLFW.GLFW_KEY_B);
        System.out.println("B: " + mc.screen.getClass().getSimpleName());
        // Index 1 is the green slider, because the first four widgets are the red, green, blue and
        // alpha sliders in that order.
        AbstractWidget green = mc.screen.widgets.get(1);
        // The click lands three quarters of the way along the slider, so the slider's value
        // becomes 0.75.
        mc.click(green.x + green.width * 0.75, green.y + 5);
        // The screen is drawn before Apply is clicked, because Apply closes the screen and
        // rendering needs an open one.
        ImageIO.write(mc.render().image, "png", new File("boatcolor-screen.png"));
        // This only flips the Oak checkbox, and BoatColorState sees the change once Apply stores
        // the widget values.
        click(mc, "Oak");
        click(mc, "Apply");
        System.out.println("Applied: green=" + BoatColorState.green + ", oak=" + BoatColorState.enableOak
                + "; screen drawn to boatcolor-screen.png");

        // Dyeing a boat, and syncing its colour.
        Boat boat = mc.spawnBoat(Boat.Type.BIRCH, false, 2);
        // The client level holds a separate Boat under the same id, and the right-click is posted
        // against that copy, as the player's own click would be.
        Boat clientBoat = (Boat) mc.f_91073_.m_6815_(boat.m_19879_());
        ItemStack dyes = new ItemStack(new DyeItem(DyeColor.BLUE), 4);
        // Both players hold this one stack, so its count shows the dye that the server used up.
        mc.hold(InteractionHand.MAIN_HAND, dyes);
        // The handler sends the dye to the server, which stores the colour on its boat and syncs
        // it back to the client copy, so the two values printed next should match and the dye
        // count should drop from 4 to 3.
        ModLoader.FORGE_BUS.post(new PlayerInteractEvent.EntityInteract(mc.f_91074_, InteractionHand.MAIN_HAND, clientBoat));
        System.out.printf("Dyed: server %08X, client %08X, dyes left %d%n",
                BoatColorHandler.getBoatArgb(boat), BoatColorHandler.getBoatArgb(clientBoat), dyes.count);
        Boat other = mc.spawnBoat(Boat.Type.SPRUCE, true, 20);
        // This writes a colour straight into the server boat's data under the mod's key, with 0xC0
        // as its alpha byte, so no packet has carried it yet.
        other.getPersistentData().m_128405_(BoatColorHandler.NBT_KEY, 0xC0B02E26);
        // Starting to track a dyed boat is the event that sends its stored colour to the player.
        ModLoader.FORGE_BUS.post(new PlayerEvent.StartTracking(mc.serverPlayer, other));
        System.out.printf("Tracked: client %08X%n", BoatColorHandler.getBoatArgb((Boat) mc.f_91073_.m_6815_(other.m_19879_())));

        // Rendering.
        BoatColorState.useWhiteBase = true;
        render(mc, clientBoat);
        // An undyed oak boat, which takes the global colour.
        render(mc, (Boat) mc.f_91073_.m_6815_(mc.spawnBoat(Boat.Type.OAK, false, 0).m_19879_()));
        render(mc, (Boat) mc.f_91073_.m_6815_(other.m_19879_()));
    }

    static void click(Minecraft mc, String message) {
        // This picks the first widget whose label matches exactly, and it throws
        // NoSuchElementException if there is none.
        AbstractWidget widget = mc.screen.widgets.stream().filter(w -> w.message.getString().equals(message)).findFirst().orElseThrow();
        mc.click(widget.x + 1, widget.y + 1);
    }

    static void render(Minecraft mc, Boat boat) {
        // Each entry is a texture and its buffer, and the colours are deduplicated, so an
        // all-white boat prints just 255,255,255,255.
        mc.renderBoat(boat).forEach((texture, buffer) -> System.out.println("Rendered " + boat.m_28554_().m_38429_()
                + ": " + texture + ", vertex colours " + buffer.vertices.stream().map(v -> String.format("%.0f,%.0f,%.0f,%.0f", v[0], v[1], v[2], v[3])).distinct().toList()));
    }
}
