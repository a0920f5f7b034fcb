// Stand-in for Forge's InputEvent: Key is posted on the Forge bus after a key press.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class Key extends InputEvent {
    }
}
