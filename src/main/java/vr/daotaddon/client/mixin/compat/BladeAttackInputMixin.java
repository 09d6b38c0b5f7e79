/*
 * Cancels the upstream attack tick at its head when VrOdmSuppression reports the attack
 * suppressed, so none of its body runs that tick.
 */
package vr.daotaddon.client.mixin.compat;

import daot.BladeAnimationHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import vr.daotaddon.client.odm.VrOdmSuppression;

/**
 * Skips {@code BladeAnimationHandler.tickAttack} while ODM owns the VR attack.
 */
@Environment(EnvType.CLIENT)
@Mixin(value = BladeAnimationHandler.class, remap = false)
public class BladeAttackInputMixin {

    @Inject(method = "tickAttack", at = @At("HEAD"), cancellable = true, require = 0)
    private static void vrdaot$skipKeyboardAttack(class_310 mc, CallbackInfo ci) {
        // When suppression is off the callback is left untouched and tickAttack runs normally; the
        // mc argument is not read here.
        if (VrOdmSuppression.suppressAttack()) ci.cancel();
    }
}
