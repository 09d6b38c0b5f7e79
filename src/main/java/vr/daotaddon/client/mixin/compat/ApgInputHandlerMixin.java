package vr.daotaddon.client.mixin.compat;

import daot.APGInputHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import vr.daotaddon.client.odm.VrOdmSuppression;

/**
 * Hides the attack and use keys from {@code APGInputHandler.tick} while ODM
 * owns them in VR ({@link VrOdmSuppression}).
 */
@Environment(EnvType.CLIENT)
@Mixin(value = APGInputHandler.class, remap = false)
public class ApgInputHandlerMixin {

    /**
     * No ordinal is given, so every held-key read in tick comes through here. Only attack and use
     * can be hidden; every other key reads its real state.
     */
    @Redirect(method = "tick",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_304;method_1434()Z", remap = true),
            require = 0)
    private static boolean vrdaot$isDown(class_304 key) {
        // The taken check runs first, so a taken key's real state is never read.
        return !vrdaot$taken(key) && key.method_1434();
    }

    @Redirect(method = "tick",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_304;method_1436()Z", remap = true),
            require = 0)
    private static boolean vrdaot$consumeClick(class_304 key) {
        // The click is consumed even while the key is taken, it is just not reported.
        boolean clicked = key.method_1436();
        return clicked && !vrdaot$taken(key);
    }

    /** True while ODM owns this key in VR (attack or use). */
    @Unique
    private static boolean vrdaot$taken(class_304 key) {
        class_310 mc = class_310.method_1551();
        // Before the options exist, no key can be matched, so nothing counts as taken.
        if (mc.field_1690 == null) return false;
        if (key == mc.field_1690.field_1886) return VrOdmSuppression.suppressAttack();
        if (key == mc.field_1690.field_1904) return VrOdmSuppression.suppressUse();
        return false;
    }
}
