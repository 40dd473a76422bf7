/*
 * Replaces the travel step of class_1309 with input-driven flight for the local class_746 player.
 * This applies only while method_6128 holds and the field_7478 ability flag is set. With
 * ClientFlightMod.elytraToggle on, vanilla travel is cancelled and handleElytraMovement builds the
 * velocity from the pressed keys. The horizontal part is rotated by yaw and scaled by
 * Elytra.calculateSpeed. The vertical part comes from a separate key pair and is dropped while the
 * camera found through ReflectionCache is active. The result is then applied with method_5784.
 */
package cn.ixvitra.clientflightmod.mixin;

import cn.ixvitra.clientflightmod.ClientFlightMod;
import cn.ixvitra.clientflightmod.Elytra;
import cn.ixvitra.clientflightmod.ReflectionCache;

import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public class ElytraPhysicsMixin {
    
    /**
     * Runs before vanilla travel for every class_1309, but any entity that is not a qualifying
     * class_746 falls straight through to vanilla movement.
     */
    @Inject(method = "travel", at = @At("HEAD"), cancellable = true)
    private void onTravel(class_243 movementInput, CallbackInfo ci) {
        class_1309 entity = (class_1309) (Object) this;
        
        if (entity instanceof class_746 player) {
            if (player.method_6128() && player.method_31549().field_7478) {
                if (ClientFlightMod.elytraToggle) {
                    // Cancelling skips vanilla travel entirely, so the velocity built in
                    // handleElytraMovement is the only motion applied this tick.
                    ci.cancel();
                    handleElytraMovement(class_310.method_1551());
                } else if (player.method_31549().field_7479) {
                    // With the toggle off, a player whose field_7479 flag is set gets
                    // method_23670, and the normal travel still runs afterwards.
                    player.method_23670();
                }
            }
        }
    }
    
    @Unique
    private static void handleElytraMovement(class_310 client) {
        class_746 player = client.field_1724;
        // Rechecks the conditions against the client's player, which is read fresh here and may be
        // null.
        if (player == null || !ClientFlightMod.elytraToggle || 
            !player.method_31549().field_7478 || !player.method_6128()) {
            return;
        }
        
        boolean freeCameraActive = false;
        if (ReflectionCache.isInitialized()) {
            try {
                // A non-null result from the cached static getter counts as the free camera being
                // active. Any reflection failure leaves it false and is only logged at debug
                // level.
                Object cameraInstance = ReflectionCache.getGetCameraMethod().invoke(null);
                freeCameraActive = (cameraInstance != null);
            } catch (Exception e) {
                ClientFlightMod.LOGGER.debug("Failed to check camera status", e);
            }
        }
        
        boolean sprinting = Elytra.checkPermanentSprint() || player.field_3913.field_54155.comp_3165();

        float forward = 0.0F;
        // Opposite keys cancel out: pressing both or neither gives 0, otherwise the first key
        // gives +1 and the second gives -1.
        if (player.field_3913.field_54155.comp_3159() != player.field_3913.field_54155.comp_3160()) {
            forward = player.field_3913.field_54155.comp_3159() ? 1.0F : -1.0F;
        }

        float sideways = 0.0F;
        if (player.field_3913.field_54155.comp_3161() != player.field_3913.field_54155.comp_3162()) {
            sideways = player.field_3913.field_54155.comp_3161() ? 1.0F : -1.0F;
        }

        class_243 horizontal = class_243.field_1353;
        if (forward != 0.0F || sideways != 0.0F) {
            float yaw = (float) Math.toRadians(player.method_36454());
            // Rotates the input by yaw and then normalizes it, so diagonal movement is no faster
            // than straight movement. At yaw 0 with forward and sideways both 1, (1, 0, 1) becomes
            // about (0.707, 0, 0.707). Forward alone at yaw 90 degrees gives (-1, 0, 0).
            class_243 dir = new class_243(
                -class_3532.method_15374(yaw) * forward + class_3532.method_15362(yaw) * sideways,
                0.0,
                class_3532.method_15362(yaw) * forward + class_3532.method_15374(yaw) * sideways
            ).method_1029();
            horizontal = dir.method_1021(Elytra.calculateSpeed(sprinting, true));
        }

        // Vertical control is skipped while the free camera is active
        double vertical = 0.0;
        if (!freeCameraActive) {
            float verticalways = 0.0F;
            if (player.field_3913.field_54155.comp_3163() != player.field_3913.field_54155.comp_3164()) {
                verticalways = player.field_3913.field_54155.comp_3163() ? 1.0F : -1.0F;
            }
            // Vertical speed always uses the non-sprint speed. With only the up key held it is
            // 0.689 times calculateSpeed(false, false).
            vertical = Elytra.calculateSpeed(false, false) * 0.689 * verticalways;
        }

        // The combined vector goes to method_18799 and is read back through method_18798 as the
        // movement passed to method_5784.
        player.method_18799(horizontal.method_1031(0.0, vertical, 0.0));
        player.field_6037 = true;
        player.method_5784(class_1313.field_6308, player.method_18798());
    }
}
