/*
 * Reports whether a keybinding's bound keyboard key is actually held in the game window. release
 * clears a binding's pressed state only when that physical key is not held.
 */
package vr.daotaddon.client.vr;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public final class KeyState {

    private KeyState() {}

    public static void release(class_304 key) {
        if (key != null && !physicallyDown(key)) key.method_23481(false);
    }

    public static boolean physicallyDown(class_304 key) {
        if (key == null) return false;
        class_310 mc = class_310.method_1551();
        if (mc.method_22683() == null) return false;
        class_3675.class_306 bound = KeyBindingHelper.getBoundKeyOf(key);
        // Unbound bindings, and bindings whose key type differs from
        // class_3675.class_307.field_1668, always read as not held.
        if (bound == null || bound.method_1442() != class_3675.class_307.field_1668) return false;
        int code = bound.method_1444();
        // The unknown-key code marks an unbound binding, so it is never polled.
        if (code == class_3675.field_16237.method_1444()) return false;
        return class_3675.method_15987(mc.method_22683().method_4490(), code);
    }
}
