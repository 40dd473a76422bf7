/*
 * Rewrites the vertical argument of the lerpMotion call inside handleSetEntityMotion. The check
 * passes only for a packet aimed at the local player while field_6235 is above zero and
 * Flight.isClientFlying is true.
 */
package cn.ixvitra.clientflightmod.mixin;

import cn.ixvitra.clientflightmod.Flight;

import net.minecraft.class_2743;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

/**
 * Keeps the local player's current vertical velocity when an entity-motion
 * packet received while hurt and flying would push the player downward.
 */
@Mixin(class_634.class)
public class FlightVelocityMixin {

    @ModifyArgs(
        method = "handleSetEntityMotion",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/world/entity/Entity;lerpMotion(DDD)V"
        )
    )
    private void clientFlightMod$keepFlight(
        Args args,
        class_2743 packet) {
        class_746 player = class_310.method_1551().field_1724;
        int entityId = packet.method_11818();

        if (player == null
                || player.method_5628() != entityId
                || player.field_6235 <= 0
                || !Flight.isClientFlying(player)) {
            return;
        }

        // Index 1 is the Y argument of lerpMotion(DDD). Only a negative Y is replaced, so upward
        // or zero values pass unchanged. For example, a packet Y of -0.4 with current field_1351
        // of 0.1 becomes 0.1.
        if ((double) args.get(1) < 0.0D) {
            args.set(1, player.method_18798().field_1351);
        }
    }
}
