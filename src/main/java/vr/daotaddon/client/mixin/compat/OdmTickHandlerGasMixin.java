package vr.daotaddon.client.mixin.compat;

import daot.ODMTickHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import vr.daotaddon.client.odm.VrGasInput;

/**
 * Route a VR controller into ODM's gas input.
 *
 * <p>Every key-down read in {@code applyHookMovement} goes through here; the jump
 * key ({@code field_1903}) also reads as held while {@link VrGasInput#gasActive}
 * is true. Each call marks the mixin as active in {@link VrGasInput}.
 */
@Environment(EnvType.CLIENT)
@Mixin(value = ODMTickHandler.class, remap = false)
public class OdmTickHandlerGasMixin {

    /**
     * No ordinal is given, so every key-down read in applyHookMovement is redirected. Every key
     * except jump returns its real state.
     */
    @Redirect(method = "applyHookMovement",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_304;method_1434()Z", remap = true),
            require = 0)
    private static boolean vrdaot$gasFromController(class_304 key) {
        // This is marked on every read, before any check, so VrGasInput sees the redirect as
        // applied even when gas is off.
        VrGasInput.markMixinActive();
        class_310 mc = class_310.method_1551();
        // Augment-only: controller gas ORs in; the keyboard read is untouched.
        return (mc.field_1690 != null && key == mc.field_1690.field_1903 && VrGasInput.gasActive())
                || key.method_1434();
    }
}
