/*
 * Computes each tick whether the VR gas trigger is held, for other code to read through
 * gasActive(). Gas needs combat mode, ODM gear worn, a valid grip in the controller's hand, and
 * mc.field_1755 unset. When markMixinActive has not been called and the fallback is enabled, the
 * class presses the jump key while gas is active and the player is off the ground. That press is
 * undone at the start of the next tick, then made again only if the conditions still hold.
 */
package vr.daotaddon.client.odm;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.vivecraft.client_vr.provider.ControllerType;

import vr.daotaddon.client.VrDaotConfig;
import vr.daotaddon.client.vr.KeyState;
import vr.daotaddon.client.vr.VrBridge;
import vr.daotaddon.client.vr.VrDaotKeybinds;

/**
 * Tracks the VR gas trigger. When the compat mixin is absent, a fallback holds the
 * vanilla jump key while gas is active in the air and releases it on the next tick.
 */
@Environment(EnvType.CLIENT)
public final class VrGasInput {

    private static boolean gasActive;
    /**
     * Records that the jump key was pressed here, so the release only undoes this class's own
     * press.
     */
    private static boolean jumpHeldByUs;
    /**
     * Once set, this stays true for the rest of the session; nothing here clears it.
     */
    private static boolean mixinActive;

    private VrGasInput() {
    }

    public static void tick(final class_310 mc) {
        // Releasing before recomputing ensures jump stops on the first tick after gas ends or the
        // player lands.
        releaseJumpFallback(mc);
        final class_746 player = mc.field_1724;
        final boolean enabled = VrDaotConfig.get().enableVrGas && VrCombatMode.active()
                && player != null && mc.field_1755 == null && OdmGear.wearsOdm(player);
        final boolean left = enabled && gasFromController(mc, player, ControllerType.LEFT);
        final boolean right = enabled && gasFromController(mc, player, ControllerType.RIGHT);
        gasActive = left || right;
        applyJumpFallback(mc, player);
    }

    private static boolean gasFromController(final class_310 mc, final class_746 player,
            final ControllerType controller) {
        final class_1268 hand = VrBridge.handOf(controller);
        // Each controller counts only if its own hand holds a valid grip for the worn leggings.
        if (!OdmGear.holdsOdmWeapon(player, hand)) {
            return false;
        }
        if (VrBridge.actionDown(VrDaotKeybinds.GAS, controller)) {
            return true;
        }
        // With default bindings, the mc.field_1690.field_1904 key counts when checked against the
        // use hand, which is LEFT for left-handed players.
        final ControllerType useHand = VrBridge.leftHanded() ? ControllerType.LEFT : ControllerType.RIGHT;
        return VrDaotConfig.get().useDefaultVivecraftBindings
                && VrBridge.actionDown(mc.field_1690.field_1904, controller, useHand);
    }

    private static void applyJumpFallback(final class_310 mc, final class_746 player) {
        if (!gasActive || mixinActive || !VrDaotConfig.get().gasJumpKeyFallback) {
            return;
        }
        // Only pressed while airborne.
        if (player == null || player.method_24828()) {
            return;
        }
        mc.field_1690.field_1903.method_23481(true);
        jumpHeldByUs = true;
    }

    private static void releaseJumpFallback(final class_310 mc) {
        if (jumpHeldByUs) {
            KeyState.release(mc.field_1690.field_1903);
            jumpHeldByUs = false;
        }
    }

    public static boolean gasActive() {
        return gasActive;
    }

    /** Marks the compat mixin as present; disables the fallback. */
    public static void markMixinActive() {
        mixinActive = true;
    }
}
