package cn.ixvitra.clientflightmod.mixin;

import cn.ixvitra.clientflightmod.CollisionProbe;

import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public class PositionCorrectionMixin {

    @Inject(method = "handleMovePlayer", at = @At("TAIL"))
    private void clientFlightMod$endProbe(CallbackInfo ci) {
        CollisionProbe.onCorrection();
    }
}
