package vr.daotaddon.client.mixin.compat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.vivecraft.client_vr.gameplay.trackers.TeleportTracker;

import vr.daotaddon.client.odm.VrHookInput;

/**
 * Disables Vivecraft's TeleportTracker while {@link VrHookInput#suppressTeleport}
 * is true.
 *
 * <p>require=0: tolerant if the target or its isActive descriptor drifts, so
 * VR/teleport safety can never hard-fail injection.
 */
@Environment(EnvType.CLIENT)
@Mixin(value = TeleportTracker.class, remap = false)
public class TeleportTrackerMixin {

    @Inject(method = "isActive", at = @At("HEAD"), cancellable = true, require = 0)
    private void vrdaot$disableWhileOdm(class_746 player, CallbackInfoReturnable<Boolean> cir) {
        // This gate uses VrHookInput, not VrOdmSuppression as InteractTrackerMixin does. When
        // teleport is not suppressed, the original isActive runs unchanged.
        if (VrHookInput.suppressTeleport()) cir.setReturnValue(false);
    }
}
