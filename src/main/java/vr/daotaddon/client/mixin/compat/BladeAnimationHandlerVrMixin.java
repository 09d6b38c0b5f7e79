/*
 * Six head injections on BladeAnimationHandler's static animation getters all hand their callback
 * to one shared helper, which decides per call whether to force a zero result. When it does, the
 * upstream getter body is skipped; otherwise the callback is left alone and the original code
 * runs.
 */
package vr.daotaddon.client.mixin.compat;

import daot.BladeAnimationHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import vr.daotaddon.client.VrDaotConfig;
import vr.daotaddon.client.vr.VrBridge;

/**
 * Neutralize upstream hand animations in VR. The hook, swing, thunder, aim,
 * APG fire recoil and block animation getters all return 0 while a VR session
 * is active and {@code neutralizeHandAnimations} is enabled; off VR they are
 * untouched.
 */
@Environment(EnvType.CLIENT)
@Mixin(value = BladeAnimationHandler.class, remap = false)
public class BladeAnimationHandlerVrMixin {

    /**
     * require = 0 lets injection continue without error if this getter is absent, leaving it
     * unpatched; the hand and partialTicks parameters only mirror the target signature and are not
     * read.
     */
    @Inject(method = "getAnimation", at = @At("HEAD"), cancellable = true, require = 0)
    private static void vrdaot$noHookAnim(class_1268 hand, float partialTicks,
            CallbackInfoReturnable<Float> cir) {
        vrdaot$flatten(cir);
    }

    @Inject(method = "getSwingAnimation", at = @At("HEAD"), cancellable = true, require = 0)
    private static void vrdaot$noSwingAnim(class_1268 hand, float partialTicks,
            CallbackInfoReturnable<Float> cir) {
        vrdaot$flatten(cir);
    }

    @Inject(method = "getThunderAnimation", at = @At("HEAD"), cancellable = true, require = 0)
    private static void vrdaot$noThunderAnim(class_1268 hand, float partialTicks,
            CallbackInfoReturnable<Float> cir) {
        vrdaot$flatten(cir);
    }

    @Inject(method = "getAimAnimation", at = @At("HEAD"), cancellable = true, require = 0)
    private static void vrdaot$noAimAnim(class_1268 hand, float partialTicks,
            CallbackInfoReturnable<Float> cir) {
        vrdaot$flatten(cir);
    }

    @Inject(method = "getApgFireRecoil", at = @At("HEAD"), cancellable = true, require = 0)
    private static void vrdaot$noRecoil(class_1268 hand, float partialTicks,
            CallbackInfoReturnable<Float> cir) {
        vrdaot$flatten(cir);
    }

    /**
     * getBlockAnimation takes no hand, so this callback's signature has only partialTicks before
     * the callback info.
     */
    @Inject(method = "getBlockAnimation", at = @At("HEAD"), cancellable = true, require = 0)
    private static void vrdaot$noBlockAnim(float partialTicks,
            CallbackInfoReturnable<Float> cir) {
        vrdaot$flatten(cir);
    }

    /**
     * Every getter above funnels through here, so changing the zeroing rule changes all six at
     * once.
     */
    @Unique
    private static void vrdaot$flatten(CallbackInfoReturnable<Float> cir) {
        // Both the config flag and VR state are read fresh on each call, so toggling either takes
        // effect on the next frame without re-injection.
        if (VrDaotConfig.get().neutralizeHandAnimations && VrBridge.vrActive()) {
            // Setting a return value on a cancellable returnable callback also cancels it, so the
            // upstream body never runs and callers receive exactly 0.0.
            cir.setReturnValue(0.0f);
        }
    }
}
