/*
 * Creates and registers five handed keybindings under one category, all unbound by default.
 * register must run before the fields are read, because they stay null until then. actionDown
 * returns false for a null binding.
 */
package vr.daotaddon.client.vr;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.vivecraft.client_vr.provider.HandedKeyBinding;

@Environment(EnvType.CLIENT)
public final class VrDaotKeybinds {

    public static final String CATEGORY = "key.categories.vr-daot";

    public static HandedKeyBinding HOOK;
    public static HandedKeyBinding GAS;
    public static HandedKeyBinding RELOAD;
    public static HandedKeyBinding EJECT;
    public static HandedKeyBinding COMBAT_MODE;

    private VrDaotKeybinds() {}

    public static void register() {
        HOOK = handed("key.vr-daot.hook");
        GAS = handed("key.vr-daot.gas");
        RELOAD = handed("key.vr-daot.reload");
        EJECT = handed("key.vr-daot.eject");
        COMBAT_MODE = handed("key.vr-daot.combat_mode");
    }

    private static HandedKeyBinding handed(String name) {
        // The unknown key's code leaves the binding unbound by default.
        HandedKeyBinding binding = new HandedKeyBinding(name, class_3675.field_16237.method_1444(), CATEGORY);
        class_304 registered = KeyBindingHelper.registerKeyBinding(binding);
        // Uses the object the helper returns when it is still a HandedKeyBinding; otherwise it
        // keeps the locally built one so the field is never null after register.
        return registered instanceof HandedKeyBinding h ? h : binding;
    }
}
