package cn.ixvitra.clientflightmod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2828;
import net.minecraft.class_746;

public class CollisionProbe {
    // The server refuses a move this far into the ground and corrects it
    private static final double PROBE_DEPTH = 0.05;
    private static final List<Runnable> deferred = new ArrayList<>();
    private static boolean awaitingCorrection;

    public static void start(class_746 player) {
        player.field_3944.method_52787(new class_2828.class_2829(player.method_23317(),
                player.method_23318() - PROBE_DEPTH, player.method_23321(), true, player.field_5976));
        awaitingCorrection = true;
    }

    public static boolean isAwaitingCorrection() {
        return awaitingCorrection;
    }

    public static boolean deferInteraction(Runnable interaction) {
        return awaitingCorrection && deferred.add(interaction);
    }

    public static void onCorrection() {
        awaitingCorrection = false;
        while (!deferred.isEmpty()) {
            deferred.remove(0).run();
        }
    }
}
