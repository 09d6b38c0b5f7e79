package vr.daotaddon.client.odm;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_746;

import org.vivecraft.client_vr.provider.ControllerType;

import vr.daotaddon.client.VrDaotConfig;
import vr.daotaddon.client.vr.VrBridge;

/**
 * Per-side rope origins in VR. Each use is timestamped separately for rendering and
 * physics so callers can tell whether the VR anchors were used recently.
 */
@Environment(EnvType.CLIENT)
public final class VrHookAnchors {

    private static long lastRenderUse;
    private static long lastPhysicsUse;

    private VrHookAnchors() {
    }

    /**
     * The hook anchor for one side: a point offset from the head along its yaw, at the
     * player's position height plus the configured rope height. Null when there is no
     * player or VR is not active.
     */
    public static class_243 anchor(final class_746 player, final ControllerType side, final boolean render) {
        return anchor(player, side, render, 1.0f);
    }

    /** Partial-tick-aware variant. */
    public static class_243 anchor(final class_746 player, final ControllerType side, final boolean render,
            final float partialTick) {
        if (player == null || !VrBridge.vrActive()) {
            return null;
        }
        final VrDaotConfig config = VrDaotConfig.get();
        final class_243 head = VrBridge.worldHeadPos(render);
        final class_243 look = VrBridge.worldHeadDir(render);
        final double yaw;
        final class_243 origin;
        if (head != null && look != null) {
            // Example: looking along +z gives yaw 0. The left anchor (sign +1) with ropeSide 0.3
            // and ropeForward 0.2 then sits at head x + 0.3 and z + 0.2. The right anchor sits at
            // x - 0.3.
            yaw = Math.atan2(-look.field_1352, look.field_1350);
            origin = head;
        } else {
            origin = player.method_30950(partialTick);
            yaw = Math.toRadians(player.method_36454());
        }
        final double sign = side == ControllerType.LEFT ? 1.0 : -1.0;
        final double sideways = config.ropeSide * sign;
        final double forward = config.ropeForward;
        final double x = origin.field_1352
                + (Math.cos(yaw) * sideways) - (Math.sin(yaw) * forward);
        final double z = origin.field_1350
                + (Math.sin(yaw) * sideways) + (Math.cos(yaw) * forward);
        // The height ignores the head pose and always follows the player position plus ropeHeight.
        final double y = player.method_30950(partialTick).field_1351 + config.ropeHeight;

        if (render) {
            // Wall-clock milliseconds are used, so the two-second window does not depend on the
            // tick rate.
            lastRenderUse = System.currentTimeMillis();
        } else {
            lastPhysicsUse = System.currentTimeMillis();
        }
        return new class_243(x, y, z);
    }

    /** True while the render anchors were used within the last two seconds. */
    public static boolean renderHooked() {
        // Before the first use the timestamp is 0, so this stays false.
        return System.currentTimeMillis() - lastRenderUse < 2_000L;
    }

    /** True while the physics anchors were used within the last two seconds. */
    public static boolean physicsHooked() {
        return System.currentTimeMillis() - lastPhysicsUse < 2_000L;
    }
}
