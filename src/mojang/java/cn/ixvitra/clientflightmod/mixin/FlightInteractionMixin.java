/*
 * Holds back a right-click on a block while the collision probe is awaiting a correction, and
 * queues a replay of that click. The replay runs only if the player, level, held items and
 * targeted block face are all unchanged. When the probe accepts the queued replay, the vanilla
 * call is cancelled; otherwise the click proceeds normally.
 */
package cn.ixvitra.clientflightmod.mixin;

import cn.ixvitra.clientflightmod.CollisionProbe;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public abstract class FlightInteractionMixin {
	@Shadow
	protected abstract void startUseItem();

	@Inject(method = "startUseItem", at = @At("HEAD"), cancellable = true)
	private void clientFlightMod$waitForProbe(CallbackInfo callbackInfo) {
		Minecraft self = (Minecraft) (Object) this;
		LocalPlayer player = self.player;
		// Only block-targeting uses that vanilla would act on are intercepted; anything else falls
		// through untouched.
		if (player == null || self.gameMode == null || self.gameMode.isDestroying() || player.isHandsBusy() || !(self.hitResult instanceof BlockHitResult blockHit) || blockHit.getType() != HitResult.Type.BLOCK) {
			return;
		}

		if (!CollisionProbe.isAwaitingCorrection()) {
			return;
		}

		ClientLevel expectedLevel = self.level;
		// Copies snapshot the held stacks so later changes to the live stacks cannot make the
		// comparison pass.
		ItemStack expectedMainHand = player.getMainHandItem().copy();
		ItemStack expectedOffHand = player.getOffhandItem().copy();

		boolean queued = CollisionProbe.deferInteraction(() -> {
			// The replay is dropped if the player or world changed, the player died, or a pause,
			// screen or overlay is up.
			if (self.player != player || self.level != expectedLevel || !player.isAlive() || self.isPaused() || self.screen != null || self.getOverlay() != null) {
				return;
			}

			if (!ItemStack.matches(expectedMainHand, player.getMainHandItem()) || !ItemStack.matches(expectedOffHand, player.getOffhandItem())) {
				return;
			}

			if (!(self.hitResult instanceof BlockHitResult currentHit) || currentHit.getType() != blockHit.getType() || !currentHit.getBlockPos().equals(blockHit.getBlockPos()) || currentHit.getDirection() != blockHit.getDirection()) {
				return;
			}

			// This re-enters startUseItem, so this injector runs again and may queue the click
			// once more if the probe is still awaiting.
			this.startUseItem();
		});

		// When deferInteraction returns false, the use goes ahead at once instead of being lost.
		if (queued) {
			callbackInfo.cancel();
		}
	}
}
