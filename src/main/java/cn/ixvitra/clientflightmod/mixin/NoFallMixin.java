/*
 * Watches each sendPosition call of class_746 to spot the moment the player lands after being
 * airborne. It calls Nofall.prepareSafeLanding when three things hold: nofallToggle is on, the
 * previous call was on the immediately preceding field_6012 tick, and that call saw the player in
 * an eligible airborne state. A skipped tick, the first call, or method_3134 being false restarts
 * tracking instead of triggering.
 */
package cn.ixvitra.clientflightmod.mixin;

import cn.ixvitra.clientflightmod.ClientFlightMod;
import cn.ixvitra.clientflightmod.Nofall;

import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_746.class)
public abstract class NoFallMixin {

    /**
     * False until the first sendPosition call, so that call can never count as consecutive.
     */
    @Unique private boolean clientFlightMod$initialized;
    /**
     * Whether the previous call saw the player airborne with none of the excluding states.
     */
    @Unique private boolean clientFlightMod$wasEligibleAirborne;
    /**
     * The field_6012 value seen at the previous call, used to require back-to-back ticks.
     */
    @Unique private int clientFlightMod$lastSendPositionTick;

    @Shadow
    protected abstract boolean method_3134();

    @Inject(method = "sendPosition", at = @At("HEAD"))
    private void clientFlightMod$prepareSafeLanding(CallbackInfo ci) {
        class_746 player = (class_746) (Object) this;
        boolean onGround = player.method_24828();
        int currentTick = player.field_6012;
        boolean consecutiveTick = clientFlightMod$initialized
                && currentTick == clientFlightMod$lastSendPositionTick + 1;
        // Stored before any early return, so the next call always compares against this tick.
        clientFlightMod$lastSendPositionTick = currentTick;
        boolean controlledCamera = method_3134();

        // Start tracking afresh after a skipped tick or while not controlling the camera
        if (!consecutiveTick || !controlledCamera) {
            // For example, calls on ticks 100 and 102 land here on 102, and even if grounded no
            // safe landing is prepared then.
            clientFlightMod$initialized = true;
            clientFlightMod$wasEligibleAirborne =
                    controlledCamera && isEligibleAirborne(player, onGround);
            return;
        }

        if (onGround) {
            // With calls on ticks 100 (eligible airborne) and 101 (on ground), this prepares the
            // landing. The airborne flag is cleared either way, so one fall triggers at most once.
            if (ClientFlightMod.nofallToggle
                    && clientFlightMod$wasEligibleAirborne
                    && isEligibleLanding(player)) {
                Nofall.prepareSafeLanding(player);
            }
            clientFlightMod$wasEligibleAirborne = false;
            return;
        }

        clientFlightMod$wasEligibleAirborne =
                isEligibleAirborne(player, false);
    }

    @Unique
    private static boolean isEligibleAirborne(
        class_746 player,
        boolean onGround) {
        // Uses the same six exclusions as isEligibleLanding plus the requirement of not being on
        // the ground.
        return !onGround
            && !player.method_5765()
            && !player.method_6128()
            && !player.method_5799()
            && !player.method_5771()
            && !player.method_5681()
            && !player.method_6101();
    }

    @Unique
    private static boolean isEligibleLanding(class_746 player) {
        return !player.method_5765()
            && !player.method_6128()
            && !player.method_5799()
            && !player.method_5771()
            && !player.method_5681()
            && !player.method_6101();
    }
}
