package cn.ixvitra.clientflightmod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class ClientFlightModTest {
    private class_310 client;
    private class_746 player;

    @BeforeEach
    void start() throws Exception {
        client = new class_310();
        player = client.field_1724 = new class_746();
        player.gliding = player.method_31549().field_7478 = true;
    }

    private class_243 glide(boolean jump, boolean sprint) {
        player.field_3913.field_54155 = new class_10185(!jump, false, false, false, jump, false, sprint);
        player.tick();
        return player.method_18798();
    }

    private void land(int skippedTicks) {
        player.gliding = player.onGround = false;
        player.tick();
        player.field_6012 += skippedTicks;
        player.onGround = true;
        player.tick();
    }

    @Test
    void entrypointRuns() {
        assertTrue(ReflectionCache.isInitialized() && ClientFlightMod.elytraToggle && ClientFlightMod.nofallToggle);
    }

    @Test
    void elytraSteers() {
        assertEquals(0.5445, glide(false, false).field_1350, 1e-3);
        assertEquals(0.5445, player.pos.field_1350, 1e-3);
        assertEquals(1.089, glide(false, true).field_1350, 1e-3);
        assertEquals(0.375, glide(true, false).field_1351, 1e-3);
        net.xolt.freecam.Freecam.camera = player;
        assertEquals(0, glide(true, false).field_1351);
    }

    @Test
    void glidingStopsWithToggleOff() {
        ClientFlightMod.elytraToggle = false;
        player.method_31549().field_7479 = true;
        player.tick();
        assertFalse(player.method_6128());
    }

    @Test
    void landingSendsOneProbe() {
        player.field_6017 = 5;
        land(0);
        assertTrue(player.field_6017 == 0 && CollisionProbe.isAwaitingCorrection());
        land(1);
        ClientFlightMod.nofallToggle = false;
        land(0);
        assertEquals(List.of(new class_2828.class_2829(0, -0.05, 0, true, false)), player.field_3944.sent);
    }

    @Test
    void rightClickWaitsForCorrection() {
        client.field_1765 = new class_3965(new class_2338(0, -1, 0), class_2350.UP);
        land(0);
        client.method_1583();
        assertEquals(0, client.blockUses);
        player.field_3944.method_11157(new class_2708(player.pos));
        player.field_3944.method_11157(new class_2708(player.pos));
        assertEquals(1, client.blockUses);
        land(0);
        client.method_1583();
        player.mainHand = new class_1799("stone");
        player.field_3944.method_11157(new class_2708(player.pos));
        assertEquals(1, client.blockUses);
    }

    @Test
    void hurtFlyingPlayerKeepsVerticalMotion() {
        player.field_6235 = 10;
        player.method_31549().field_7479 = true;
        player.field_3944.method_11132(new class_2743(0, 0, 0.5, 0));
        assertEquals(0.5, player.method_18798().field_1351);
        player.field_3944.method_11132(new class_2743(0, 1, -3, 1));
        assertEquals(0.5, player.method_18798().field_1351);
    }
}
