package vr.daotaddon.client.mixin.compat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.vivecraft.client_vr.provider.MCVR;

import vr.daotaddon.client.odm.VrOdmSuppression;

/**
 * Cancels Vivecraft's {@code MCVR.changeHotbar(int)} while
 * {@link VrOdmSuppression#suppressHotbar} is true, so the hotbar slot does not
 * change during ODM use in VR.
 */
@Environment(EnvType.CLIENT)
@Mixin(value = MCVR.class, remap = false)
public class MCVRHotbarMixin {

    /**
     * Cancelling at HEAD drops the scroll direction instead of queuing it. After suppression ends,
     * only later changeHotbar calls move the slot.
     */
    @Inject(method = "changeHotbar", at = @At("HEAD"), cancellable = true, require = 0)
    private void vrdaot$blockHotbar(int direction, CallbackInfo ci) {
        if (VrOdmSuppression.suppressHotbar()) ci.cancel();
    }
}
