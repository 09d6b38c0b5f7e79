/*
 * Keeps the on/off state of ODM combat mode, which the blade, gas and hook input classes read
 * through active(). Each tick, it detects a rising edge on the toggle button, which is either the
 * custom COMBAT_MODE binding or, with default bindings, the radial-menu key. Turning on requires a
 * blade or APG gun in either hand. Combat mode is turned off on any later tick where neither hand
 * holds one, and reset whenever there is no player or VR is inactive. Each real state change shows
 * an on or off message and pulses both controllers.
 */
package vr.daotaddon.client.odm;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.vivecraft.client.VivecraftVRMod;
import org.vivecraft.client_vr.provider.ControllerType;

import vr.daotaddon.client.VrDaotConfig;
import vr.daotaddon.client.vr.VrBridge;
import vr.daotaddon.client.vr.VrDaotKeybinds;

/**
 * Toggle for ODM combat mode via a VR key. Entering requires a blade or APG gun in hand;
 * losing it leaves combat mode again.
 */
@Environment(EnvType.CLIENT)
public final class VrCombatMode {

    private static boolean active;
    /**
     * The button state from the previous tick, so only the press itself toggles and holding the
     * button does nothing more.
     */
    private static boolean togglePressed;

    private VrCombatMode() {
    }

    public static boolean active() {
        return active;
    }

    /**
     * True when the configured toggle button should be swallowed: combat mode is on
     * or a blade/APG is armed for it.
     */
    public static boolean consumesToggleButton() {
        // Reads the player through class_310.method_1551() rather than a passed instance, so
        // callers outside the tick can ask this.
        return active || armedForToggle(class_310.method_1551().field_1724);
    }

    public static void tick(final class_310 mc) {
        final class_746 player = mc.field_1724;
        if (player == null || !VrBridge.vrActive()) {
            togglePressed = false;
            // Clears the mode directly, without the message or haptics that setActive would give.
            active = false;
            return;
        }
        if (mc.field_1755 != null) {
            // Combat mode keeps its state while mc.field_1755 is set. Clearing the edge state
            // means a button still held when field_1755 clears counts as a new press.
            togglePressed = false;
            return;
        }
        final boolean pressed = togglePressed(mc);
        if (pressed && !togglePressed) {
            toggle(mc, player);
        }
        togglePressed = pressed;
        // Losing the arming weapon cancels combat mode.
        if (active && !armedForToggle(player)) {
            setActive(mc, false);
        }
    }

    private static void toggle(final class_310 mc, final class_746 player) {
        // Turning off never needs a weapon; only turning on checks arming.
        if (active) {
            setActive(mc, false);
            return;
        }
        if (armedForToggle(player)) {
            setActive(mc, true);
        }
    }

    private static void setActive(final class_310 mc, final boolean value) {
        // An unchanged value returns early, so no repeated message or haptic pulse is produced.
        if (active == value) {
            return;
        }
        active = value;
        if (mc.field_1724 != null) {
            mc.field_1724.method_7353(class_2561.method_43471(value ? "vr-daot.combat.on" : "vr-daot.combat.off"), true);
        }
        VrBridge.haptic(ControllerType.LEFT, 0.05f, 0.5f);
        VrBridge.haptic(ControllerType.RIGHT, 0.05f, 0.5f);
    }

    /** Blade or APG held in either hand. */
    private static boolean armedForToggle(final class_746 player) {
        return player != null
                && (OdmGear.isBladeOrApg(player.method_5998(class_1268.field_5808))
                || OdmGear.isBladeOrApg(player.method_5998(class_1268.field_5810)));
    }

    private static boolean togglePressed(final class_310 mc) {
        if (VrBridge.actionDown(VrDaotKeybinds.COMBAT_MODE, ControllerType.LEFT)
                || VrBridge.actionDown(VrDaotKeybinds.COMBAT_MODE, ControllerType.RIGHT)) {
            return true;
        }
        if (!VrDaotConfig.get().useDefaultVivecraftBindings) {
            return false;
        }
        final VivecraftVRMod vive = VivecraftVRMod.INSTANCE;
        // The radial-menu key counts from either controller. Both checks pass RIGHT as the third
        // argument to VrBridge.actionDown.
        return vive != null && (VrBridge.actionDown(vive.keyRadialMenu, ControllerType.RIGHT, ControllerType.RIGHT)
                || VrBridge.actionDown(vive.keyRadialMenu, ControllerType.LEFT, ControllerType.RIGHT));
    }
}
