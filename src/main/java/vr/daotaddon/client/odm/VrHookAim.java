package vr.daotaddon.client.odm;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_746;

import org.vivecraft.client_vr.provider.ControllerType;

import vr.daotaddon.client.VrDaotConfig;
import vr.daotaddon.client.mixin.compat.OdmTickHandlerAccess;
import vr.daotaddon.client.vr.VrBridge;

/**
 * Hand-aimed ODM hook targeting: casts from the controller along its direction instead
 * of from the eyes. Outside VR or with hand aiming disabled, the head cast is used.
 */
@Environment(EnvType.CLIENT)
public final class VrHookAim {

    private VrHookAim() {
    }

    /** Hand-aimed target for this side; falls back to the look target otherwise. */
    public static class_239 target(final class_746 player, final ControllerType side) {
        final VrDaotConfig config = VrDaotConfig.get();
        if (player == null || !config.handAimedHooks || !VrBridge.vrActive()) {
            // This path can pass a null player through to lookTarget.
            return OdmTickHandlerAccess.vrdaot$lookTarget(player);
        }
        final class_243 start = VrBridge.worldHandPos(side, false);
        final class_243 dir = VrBridge.worldHandDir(side, false);
        // A zero-length direction cannot be normalized, so the head cast is used instead.
        if (start == null || dir == null || dir.method_1027() < 1.0E-6) {
            // No usable hand pose: fall back to the head cast
            return OdmTickHandlerAccess.vrdaot$lookTarget(player);
        }
        final double reach = OdmTickHandlerAccess.vrdaot$maxHookDistance();
        // The ray length is the max hook distance. Example: reach 30 from a hand at (0, 64, 0)
        // pointing along +x ends at (30, 64, 0).
        final class_243 end = start.method_1019(dir.method_1029().method_1021(reach));

        // The entity search is limited to the ray's box grown by 1 on every side. An entity hit
        // takes precedence over any block hit.
        final class_3966 entityHit = class_1675.method_18077(player.method_37908(), player, start, end,
                new class_238(start, end).method_1014(1.0), VrHookAim::hookable);
        if (entityHit != null) {
            return entityHit;
        }
        final class_3965 blockHit = OdmTickHandlerAccess.vrdaot$raycastIgnoringBlocks(player, start, end);
        // A MISS result is turned into null, so callers only ever get null for no target.
        return blockHit == null || blockHit.method_17783() == class_239.class_240.field_1333 ? null : blockHit;
    }

    /** Non-spectator, collidable or living entities other than the local player. */
    private static boolean hookable(final class_1297 entity) {
        final class_310 mc = class_310.method_1551();
        return !entity.method_7325()
                && (entity.method_5863() || entity instanceof class_1309)
                && entity != mc.field_1724;
    }
}
