/*
 * Tests right-click dyeing of a boat: the click handler sends a BoatDyePacket, and the server
 * checks the entity, the distance, the colour and the held dye before it stores the colour and
 * syncs it back. StartTracking then resends stored colours to a player. Each test starts with a
 * fresh client, a world, an oak boat at x = 2 and three red dyes in the main hand.
 */
package net.selnonia.boatcolor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DyeTest {
    /**
     * This is the red dye's RGB, and the stored value adds alpha 0x80 on top of it, as the asserts
     * expect.
     */
    private static final int RED = 0xB02E26;
    private Minecraft mc;
    private Boat boat;
    private Boat clientBoat;
    /**
     * JUnit builds a new instance for each test, so every test starts with three dyes, and hold
     * shares this one stack between both players.
     */
    private final ItemStack dyes = new ItemStack(new DyeItem(DyeColor.RED), 3);

    @BeforeEach
    void world() throws Exception {
        mc = Host.start();
        mc.openWorld();
        // x = 2 is within the server's reach check, while the boat at 3.5 in the refusal test
        // fails it.
        boat = mc.spawnBoat(Boat.Type.OAK, false, 2);
        clientBoat = (Boat) mc.f_91073_.m_6815_(boat.m_19879_());
        mc.hold(InteractionHand.MAIN_HAND, dyes);
    }

    @Test
    void aRightClickWithADyeStoresItOnBothSidesAndUsesIt() {
        PlayerInteractEvent.EntityInteract event = rightClick(InteractionHand.MAIN_HAND);
        // 0x80000000 | RED is 0x80B02E26, and finding it on both copies shows the packet reached
        // the server and the sync came back.
        assertEquals(0x80000000 | RED, BoatColorHandler.getBoatArgb(boat));
        assertEquals(0x80000000 | RED, BoatColorHandler.getBoatArgb(clientBoat));
        assertEquals(2, dyes.count);
        // Cancelling with SUCCESS ends the click here instead of letting the normal boat
        // interaction run.
        assertTrue(event.isCanceled());
        assertEquals(InteractionResult.SUCCESS, event.cancellationResult);

        // In creative mode the stack must keep its count.
        mc.serverPlayer.creative = true;
        rightClick(InteractionHand.MAIN_HAND);
        assertEquals(2, dyes.count);
    }

    @Test
    void aDedicatedServerEndsTheRightClickToo() throws Exception {
        // Reloading for a dedicated server, the server player's click must still be cancelled with
        // SUCCESS.
        ModLoader.load(Dist.DEDICATED_SERVER);
        mc = Minecraft.m_91087_();
        mc.openWorld();
        mc.hold(InteractionHand.MAIN_HAND, dyes);
        Boat served = mc.spawnBoat(Boat.Type.OAK, false, 2);
        PlayerInteractEvent.EntityInteract event = ModLoader.FORGE_BUS.post(
                new PlayerInteractEvent.EntityInteract(mc.serverPlayer, InteractionHand.MAIN_HAND, served));
        assertTrue(event.isCanceled());
        assertEquals(InteractionResult.SUCCESS, event.cancellationResult);
    }

    @Test
    void theOffHandAndOtherItemsSendNothing() {
        // Off-hand clicks and items that are not dyes must both be ignored before any packet goes
        // out.
        rightClick(InteractionHand.OFF_HAND);
        mc.hold(InteractionHand.MAIN_HAND, new ItemStack(new Item(), 1));
        rightClick(InteractionHand.MAIN_HAND);
        assertEquals(List.of(), BoatColorNetwork.CHANNEL.delivered);
    }

    @Test
    void theServerRefusesWhatItsChecksFail() {
        Boat far = mc.spawnBoat(Boat.Type.OAK, false, 3.5);
        // Each send fails one check: id 999 is no entity, the player's id is not a boat, far is
        // out of reach, RED ^ 1 (0x80B02E27, because ^ binds tighter than |) is not the held dye's
        // colour, and the last send comes from an empty hand.
        send(999, 0x80000000 | RED);
        send(mc.serverPlayer.m_19879_(), 0x80000000 | RED);
        send(far.m_19879_(), 0x80000000 | RED);
        send(boat.m_19879_(), 0x80000000 | RED ^ 1);
        mc.hold(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        send(boat.m_19879_(), 0x80000000 | RED);
        assertFalse(BoatColorHandler.hasBoatColor(boat) || BoatColorHandler.hasBoatColor(far));
        // The player's own id must not write the key onto the player either.
        assertFalse(mc.serverPlayer.getPersistentData().m_128441_(BoatColorHandler.NBT_KEY));
        assertEquals(3, dyes.count);
        // No refused packet triggered a sync back, so every delivery is one of the dye packets.
        assertTrue(BoatColorNetwork.CHANNEL.delivered.stream().allMatch(BoatDyePacket.class::isInstance));
    }

    @Test
    void startTrackingSendsOnlyADyedBoatsColour() {
        ModLoader.FORGE_BUS.post(new PlayerEvent.StartTracking(mc.serverPlayer, boat));
        assertEquals(List.of(), BoatColorNetwork.CHANNEL.delivered);
        // A colour written directly, 0x40 alpha included, must reach the client unchanged.
        boat.getPersistentData().m_128405_(BoatColorHandler.NBT_KEY, 0x40123456);
        ModLoader.FORGE_BUS.post(new PlayerEvent.StartTracking(mc.serverPlayer, boat));
        assertEquals(0x40123456, BoatColorHandler.getBoatArgb(clientBoat));

        // A sync for an unknown id is still delivered, giving two in total, without making the
        // client throw.
        BoatColorNetwork.CHANNEL.send(new BoatColorSyncPacket(999, 1), PacketDistributor.PLAYER.with(mc.serverPlayer));
        assertEquals(2, BoatColorNetwork.CHANNEL.delivered.size());
    }

    private PlayerInteractEvent.EntityInteract rightClick(InteractionHand hand) {
        return ModLoader.FORGE_BUS.post(new PlayerInteractEvent.EntityInteract(mc.f_91074_, hand, clientBoat));
    }

    private void send(int entityId, int argb) {
        // Sending straight to the server skips the client handler's checks, so the server's own
        // checks are what get tested.
        BoatColorNetwork.CHANNEL.send(new BoatDyePacket(entityId, argb), PacketDistributor.SERVER.noArg());
    }
}
