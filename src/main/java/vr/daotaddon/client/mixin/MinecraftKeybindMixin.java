/*
 * Filters three key bindings out of class_310.method_1508 while
 * VrOdmSuppression.suppressInventory() is true; all other bindings pass through unchanged.
 */
package vr.daotaddon.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import vr.daotaddon.client.odm.VrOdmSuppression;

/** Отбрасывает нажатия трёх клавиш, пока VrOdmSuppression глушит инвентарь. */
@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class MinecraftKeybindMixin {

    /**
     * Redirects every method_1436 call inside method_1508. The original call still runs first, so
     * its effect on the binding happens even when the result is dropped.
     */
    @Redirect(method = "method_1508", at = @At(target = "Lnet/minecraft/class_304;method_1436()Z",
            value = "INVOKE"))
    private boolean vrdaot$filterKeybinds(class_304 key) {
        boolean clicked = key.method_1436();
        return clicked && !vrdaot$blocked(key);
    }

    @Unique
    private boolean vrdaot$blocked(class_304 key) {
        if (!VrOdmSuppression.suppressInventory()) {
            return false;
        }
        class_310 mc = class_310.method_1551();
        // Compares by identity against the three bindings held in mc.field_1690.
        return key == mc.field_1690.field_1822
                || key == mc.field_1690.field_1869
                || key == mc.field_1690.field_1831;
    }
}
