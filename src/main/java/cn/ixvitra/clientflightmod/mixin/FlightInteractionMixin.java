/*
 * Holds back a block interaction started through startUseItem while CollisionProbe is awaiting a
 * correction. It captures the player, level and both held stacks, then hands
 * CollisionProbe.deferInteraction a retry. That retry calls method_1583 only if none of these have
 * changed and the crosshair still hits the same block and face. When deferInteraction returns
 * false, the vanilla call proceeds immediately.
 */
package cn.ixvitra.clientflightmod.mixin;

import cn.ixvitra.clientflightmod.CollisionProbe;

import net.minecraft.class_1799;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public abstract class FlightInteractionMixin {

    @Shadow
    protected abstract void method_1583();

    @Inject(method = "startUseItem", at = @At("HEAD"), cancellable = true)
    private void clientFlightMod$waitForProbe(CallbackInfo ci) {
        class_310 client = (class_310) (Object) this;
        class_746 player = client.field_1724;
        // Leaves vanilla handling alone unless there is a player, field_1761 is present and
        // method_2923 is false, method_3144 is false, and the hit result is a class_3965 of type
        // field_1332.
        if (player == null || client.field_1761 == null || client.field_1761.method_2923() || player.method_3144()
                || !(client.field_1765 instanceof class_3965 target)
                || target.method_17783() != class_239.class_240.field_1332) {
            return;
        }

        if (!CollisionProbe.isAwaitingCorrection()) {
            return;
        }

        class_638 level = client.field_1687;
        // Both hand stacks are captured now so the retry can compare them with method_7973 against
        // what is held later.
        class_1799 mainHand = player.method_6047().method_7972();
        class_1799 offHand = player.method_6079().method_7972();
        // Retry the interaction later only if nothing relevant changed in the meantime
        if (CollisionProbe.deferInteraction(() -> {
            // Drops the retry silently if the player or level object was replaced, or if
            // method_5805 is false. It also drops it if method_1493 is true, if a field_1755 or
            // method_18506 value is present, or if either held stack no longer matches.
            if (client.field_1724 != player || client.field_1687 != level || !player.method_5805()
                    || client.method_1493() || client.field_1755 != null
                    || client.method_18506() != null || !class_1799.method_7973(mainHand, player.method_6047())
                    || !class_1799.method_7973(offHand, player.method_6079())) {
                return;
            }

            // The retry fires only when the current hit has the same type, method_17777 position
            // and method_17780 face as the original target.
            if (client.field_1765 instanceof class_3965 current
                    && current.method_17783() == target.method_17783()
                    && current.method_17777().equals(target.method_17777())
                    && current.method_17780() == target.method_17780()) {
                method_1583();
            }
        })) {
            // Vanilla handling is cancelled only when deferInteraction accepted the retry.
            ci.cancel();
        }
    }
}
