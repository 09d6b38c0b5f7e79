/*
 * Turns a fast controller swing into a blade attack once per cooldown, while combat mode is on and
 * either hand holds a usable blade. Each tick, it averages each blade hand's velocity over recent
 * pose history and keeps the faster hand. If that speed reaches the configured threshold, strike
 * plays the swing animation and sends a BladeAOEPayload. The payload carries the attack type
 * chosen by the swing's vertical share and the action id returned by the attack animation. The
 * strike also plays a sound and pulses that hand's controller.
 */
package vr.daotaddon.client.odm;

import daot.BladeAnimationHandler;
import daot.ModSounds;
import daot.ODMAnimationHandler;
import daot.network.BladeAOEPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1106;
import net.minecraft.class_1268;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_746;

import org.vivecraft.api.data.VRBodyPart;
import org.vivecraft.api.data.VRPoseHistory;

import vr.daotaddon.client.VrDaotConfig;
import vr.daotaddon.client.vr.VrBridge;

/**
 * A fast controller swing with a usable blade equipped sends a blade AOE attack to the
 * server. The swing direction picks the attack type.
 */
@Environment(EnvType.CLIENT)
public final class VrBladeSwing {

    /**
     * Number of ticks averaged for hand velocity; the pose history must hold strictly more ticks
     * than this before any swing is measured.
     */
    private static final int SPEED_SAMPLE_TICKS = 3;
    /**
     * Limit on the vertical share of the swing speed. For example, a swing of (0, 0.8, 0.6) has
     * length 1.0 and vertical share 0.8, which is above 0.6, so it gives type 1.
     */
    private static final double VERTICAL_RATIO = 0.6;

    /**
     * One cooldown shared by both hands, so a strike with either hand blocks the other.
     */
    private static int cooldown;

    private VrBladeSwing() {
    }

    public static void tick(final class_310 mc) {
        // Counting down before the early returns lets the cooldown run out even while combat mode
        // is off or no blade is held.
        if (cooldown > 0) {
            cooldown--;
        }
        final class_746 player = mc.field_1724;
        final VrDaotConfig config = VrDaotConfig.get();
        if (!config.enableVrBladeSwing || !VrCombatMode.active() || player == null || mc.field_1755 != null) {
            return;
        }
        final boolean mainBlade = OdmGear.isUsableBlade(player.method_6047());
        final boolean offBlade = OdmGear.isUsableBlade(player.method_6079());
        if (!mainBlade && !offBlade) {
            return;
        }
        if (cooldown > 0) {
            return;
        }
        final VRPoseHistory history = VrBridge.poseHistory();
        if (history == null || history.ticksOfHistory() <= SPEED_SAMPLE_TICKS) {
            return;
        }
        // The faster blade hand decides.
        class_1268 hand = null;
        class_243 swing = null;
        // The main hand is measured first. The off hand replaces it only if it is strictly faster,
        // so ties go to the main hand. A null main-hand velocity lets any non-null off-hand
        // velocity win.
        if (mainBlade) {
            hand = class_1268.field_5808;
            swing = handVelocity(history, class_1268.field_5808);
        }
        if (offBlade) {
            final class_243 offVelocity = handVelocity(history, class_1268.field_5810);
            if (offVelocity != null && (swing == null || offVelocity.method_1033() > swing.method_1033())) {
                hand = class_1268.field_5810;
                swing = offVelocity;
            }
        }
        if (hand == null || swing == null || swing.method_1033() < config.swingSpeedThreshold) {
            return;
        }
        strike(mc, player, hand, swing);
        // A setting of N allows the next strike on the Nth following tick. For example, 3 counts
        // down through 2, 1 and 0. A setting of 0 or less becomes 1, which allows a strike every
        // tick.
        cooldown = Math.max(1, config.swingCooldownTicks);
    }

    private static class_243 handVelocity(final VRPoseHistory history, final class_1268 hand) {
        try {
            // Any throwable from the pose query becomes null, which tick treats as no measurable
            // swing for that hand.
            return history.averageVelocity(VRBodyPart.fromInteractionHand(hand), SPEED_SAMPLE_TICKS, true);
        } catch (Throwable ignored) {
            return null;
        }
    }

    private static void strike(final class_310 mc, final class_746 player, final class_1268 hand,
            final class_243 swing) {
        BladeAnimationHandler.triggerSwing(hand);
        // The attack animation must run before the payload is built, because its returned action
        // id is sent along with the attack type.
        final int animAction = ODMAnimationHandler.triggerAttack();
        ClientPlayNetworking.send(new BladeAOEPayload(attackTypeFor(swing), animAction));
        // The sound plays at volume 0.1, with a pitch of 0.65 plus 0.05 times a value from the
        // player's random source.
        mc.method_1483().method_4873(new class_1106(ModSounds.BLADE_SWING, class_3419.field_15248, 0.1f,
                0.65f + player.method_59922().method_43057() * 0.05f, player,
                player.method_37908().method_8409().method_43055()));
        VrBridge.haptic(VrBridge.controllerOf(hand), 0.08f, 0.6f);
    }

    /** 0 = mostly horizontal, 1 = mostly upward motion, 2 = mostly downward motion. */
    private static int attackTypeFor(final class_243 swing) {
        final double length = swing.method_1033();
        // A near-zero length returns the horizontal type instead of dividing by almost nothing.
        if (length <= 1.0E-4) {
            return 0;
        }
        final double vertical = swing.field_1351 / length;
        if (vertical > VERTICAL_RATIO) {
            return 1;
        }
        if (vertical < -VERTICAL_RATIO) {
            return 2;
        }
        return 0;
    }
}
