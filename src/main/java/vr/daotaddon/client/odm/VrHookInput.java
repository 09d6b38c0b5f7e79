/*
 * Maps VR grapple input onto the mod's LEFT_HOOK_KEY and RIGHT_HOOK_KEY. Each tick, it works out
 * per side whether the hook trigger is held, which needs hooks enabled, combat mode, ODM gear worn
 * and mc.field_1755 unset. The key is pressed on every tick the trigger is wanted. It is released
 * only when it was pressed here on the previous tick, and the held flags carry that ownership from
 * tick to tick. The trigger is the custom HOOK binding or, with default bindings, the attack key
 * on the main hand and the teleport keys on the off hand.
 */
package vr.daotaddon.client.odm;

import daot.DannysAotClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.vivecraft.client.VivecraftVRMod;
import org.vivecraft.client_vr.provider.ControllerType;

import vr.daotaddon.client.VrDaotConfig;
import vr.daotaddon.client.vr.KeyState;
import vr.daotaddon.client.vr.VrBridge;
import vr.daotaddon.client.vr.VrDaotKeybinds;

/**
 * Left/right grapple triggers in VR: presses the mod's hook keys while a controller
 * trigger is held in combat mode with ODM gear worn, and releases them again once
 * the trigger lets go.
 */
@Environment(EnvType.CLIENT)
public final class VrHookInput {

    /**
     * Whether this class pressed the key, so a release never cancels a press it did not make.
     */
    private static boolean leftHeldByUs;
    private static boolean rightHeldByUs;
    /**
     * The trigger state of the last tick, exposed through hookActive.
     */
    private static boolean leftActive;
    private static boolean rightActive;

    private VrHookInput() {
    }

    public static void tick(final class_310 mc) {
        final class_746 player = mc.field_1724;
        // When any condition fails, both sides become unwanted, so keys held from the previous
        // tick are released on this tick.
        final boolean enabled = VrDaotConfig.get().enableVrHooks && VrCombatMode.active()
                && player != null && mc.field_1755 == null && OdmGear.wearsOdm(player);
        leftActive = enabled && triggerDown(mc, ControllerType.LEFT);
        rightActive = enabled && triggerDown(mc, ControllerType.RIGHT);
        leftHeldByUs = apply(DannysAotClient.LEFT_HOOK_KEY, leftActive, leftHeldByUs);
        rightHeldByUs = apply(DannysAotClient.RIGHT_HOOK_KEY, rightActive, rightHeldByUs);
    }

    private static boolean apply(final class_304 key, final boolean wanted, final boolean heldByUs) {
        // With no key registered, nothing is pressed and ownership is dropped.
        if (key == null) {
            return false;
        }
        if (wanted) {
            // The key is pressed again on every wanted tick rather than only on the press itself.
            key.method_23481(true);
            return true;
        }
        if (heldByUs) {
            KeyState.release(key);
        }
        return false;
    }

    private static boolean triggerDown(final class_310 mc, final ControllerType controller) {
        if (VrBridge.actionDown(VrDaotKeybinds.HOOK, controller)) {
            return true;
        }
        if (!VrDaotConfig.get().useDefaultVivecraftBindings) {
            return false;
        }
        return defaultTriggerDown(mc, controller);
    }

    /** Default-binding mode: attack + teleport triggers double as hook throws. */
    private static boolean defaultTriggerDown(final class_310 mc, final ControllerType controller) {
        final ControllerType main = VrBridge.leftHanded() ? ControllerType.LEFT : ControllerType.RIGHT;
        // The off hand is always the controller opposite the main one.
        final ControllerType off = main == ControllerType.RIGHT ? ControllerType.LEFT : ControllerType.RIGHT;
        if (VrBridge.actionDown(mc.field_1690.field_1886, controller, main)) {
            return true;
        }
        final VivecraftVRMod vive = VivecraftVRMod.INSTANCE;
        // Either teleport key on the off hand throws a hook, which is why suppressTeleport exists.
        return vive != null && (VrBridge.actionDown(vive.keyTeleport, controller, off)
                || VrBridge.actionDown(vive.keyTeleportFallback, controller, off));
    }

    /** Teleport should be suppressed: default-binding triggers also fire teleport. */
    public static boolean suppressTeleport() {
        // Unlike tick, this check ignores ODM gear and mc.field_1755, so teleport stays suppressed
        // whenever combat mode is on with default bindings.
        return VrDaotConfig.get().enableVrHooks && VrDaotConfig.get().useDefaultVivecraftBindings
                && VrCombatMode.active();
    }

    public static boolean hookActive(final ControllerType controller) {
        // Any controller other than LEFT reports the right side.
        return controller == ControllerType.LEFT ? leftActive : rightActive;
    }
}
