package vr.daotaddon.client.mixin.compat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.vivecraft.client_vr.gameplay.trackers.InteractTracker;

import vr.daotaddon.client.odm.VrOdmSuppression;

/**
 * Disables Vivecraft's InteractTracker while ODM owns the use input.
 *
 * <p>require=0: tolerant if the target or its isActive descriptor drifts, so
 * VR/tracker safety can never hard-fail injection.
 */
@Environment(EnvType.CLIENT)
@Mixin(value = InteractTracker.class, remap = false)
public class InteractTrackerMixin {

    @Inject(method = "isActive", at = @At("HEAD"), cancellable = true, require = 0)
    private void vrdaot$disableWhileOdm(class_746 player, CallbackInfoReturnable<Boolean> cir) {
        if (VrOdmSuppression.suppressUse()) cir.setReturnValue(false);
    }
}
