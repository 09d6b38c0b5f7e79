/*
 * Guards seven class_636 methods at their head: three check VrOdmSuppression.suppressAttack() and
 * four check suppressUse(). When the matching flag is true, the vanilla body is skipped. The void
 * method is skipped with cancel(), and the others by forcing a return value. The flags are read on
 * every call, so suppression follows whatever state VrOdmSuppression holds at that moment.
 */
package vr.daotaddon.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_636;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import vr.daotaddon.client.odm.VrOdmSuppression;

/** Блокирует ванильные действия (атака/взаимодействие), когда VrOdmSuppression их глушит. */
@Environment(EnvType.CLIENT)
@Mixin(class_636.class)
public class MultiPlayerGameModeMixin {

    /**
     * The target method is void, so cancel() alone skips it and no result goes back to the caller.
     */
    @Inject(method = "method_2918", at = @At("HEAD"), cancellable = true)
    private void vrdaot$noAttack(class_1657 player, class_1297 target, CallbackInfo ci) {
        if (VrOdmSuppression.suppressAttack()) {
            ci.cancel();
        }
    }

    /**
     * Forcing false both cancels the body and gives callers false instead of the vanilla result.
     */
    @Inject(method = "method_2910", at = @At("HEAD"), cancellable = true)
    private void vrdaot$noStartDestroy(class_2338 pos, class_2350 face, CallbackInfoReturnable<Boolean> cir) {
        if (VrOdmSuppression.suppressAttack()) {
            cir.setReturnValue(false);
        }
    }

    /**
     * Same false result as method_2910, under the same flag.
     */
    @Inject(method = "method_2902", at = @At("HEAD"), cancellable = true)
    private void vrdaot$noContinueDestroy(class_2338 pos, class_2350 face, CallbackInfoReturnable<Boolean> cir) {
        if (VrOdmSuppression.suppressAttack()) {
            cir.setReturnValue(false);
        }
    }

    /**
     * All four use handlers answer class_1269.field_5814, so callers get one consistent result
     * whichever path was blocked.
     */
    @Inject(method = "method_2919", at = @At("HEAD"), cancellable = true)
    private void vrdaot$noUseItem(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        if (VrOdmSuppression.suppressUse()) {
            cir.setReturnValue(class_1269.field_5814);
        }
    }

    @Inject(method = "method_2896", at = @At("HEAD"), cancellable = true)
    private void vrdaot$noUseItemOn(class_746 player, class_1268 hand, class_3965 hit,
                                    CallbackInfoReturnable<class_1269> cir) {
        if (VrOdmSuppression.suppressUse()) {
            cir.setReturnValue(class_1269.field_5814);
        }
    }

    /**
     * method_2905 and method_2917 take an entity target. They are blocked by the same flag as the
     * item methods.
     */
    @Inject(method = "method_2905", at = @At("HEAD"), cancellable = true)
    private void vrdaot$noInteract(class_1657 player, class_1297 target, class_1268 hand,
                                   CallbackInfoReturnable<class_1269> cir) {
        if (VrOdmSuppression.suppressUse()) {
            cir.setReturnValue(class_1269.field_5814);
        }
    }

    @Inject(method = "method_2917", at = @At("HEAD"), cancellable = true)
    private void vrdaot$noInteractAt(class_1657 player, class_1297 target, class_3966 hit, class_1268 hand,
                                     CallbackInfoReturnable<class_1269> cir) {
        if (VrOdmSuppression.suppressUse()) {
            cir.setReturnValue(class_1269.field_5814);
        }
    }
}
