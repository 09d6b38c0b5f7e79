package vr.daotaddon.client.mixin.compat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.vivecraft.client_vr.gameplay.screenhandlers.RadialHandler;
import org.vivecraft.client_vr.provider.ControllerType;

import vr.daotaddon.client.odm.VrOdmSuppression;

/**
 * Blocks Vivecraft's radial menu from opening while
 * {@link VrOdmSuppression#suppressRadialMenu} is true.
 */
@Environment(EnvType.CLIENT)
@Mixin(value = RadialHandler.class, remap = false)
public class RadialHandlerMixin {

    /** Only the {@code true} call is gated — close passes straight through. */
    @Inject(method = "setOverlayShowing", at = @At("HEAD"), cancellable = true, require = 0)
    private static void vrdaot$blockRadial(boolean show, ControllerType hand,
                                           CallbackInfoReturnable<Boolean> cir) {
        // Cancelling skips the body, so the overlay state is left unchanged. A menu already open
        // when suppression starts stays open until a close call arrives.
        if (show && VrOdmSuppression.suppressRadialMenu()) cir.setReturnValue(false);
    }
}
