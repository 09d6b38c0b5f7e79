/*
 * Wraps the Vivecraft client API and internals in static helpers that catch every Throwable and
 * return false, null or nothing. Callers therefore keep working when VR is off or the API fails.
 * It maps vanilla hands to controllers through the left-handed setting, reads head and hand
 * positions and directions from room or world poses, and sends haptic pulses. actionDown reports
 * whether a binding is pressed on a given controller and shares the static HAND_CACHE through
 * resolveHand.
 */
package vr.daotaddon.client.vr;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_243;
import net.minecraft.class_304;

import org.vivecraft.api.client.VRClientAPI;
import org.vivecraft.api.data.VRBodyPart;
import org.vivecraft.api.data.VRBodyPartData;
import org.vivecraft.api.data.VRPose;
import org.vivecraft.api.data.VRPoseHistory;
import org.vivecraft.client_vr.provider.ControllerType;
import org.vivecraft.client_vr.provider.HandedKeyBinding;
import org.vivecraft.client_vr.provider.MCVR;
import org.vivecraft.client_vr.provider.openvr_lwjgl.VRInputAction;

import vr.daotaddon.client.mixin.compat.MCVRAccess;

@Environment(EnvType.CLIENT)
public final class VrBridge {

    /**
     * Resolved hand per binding, kept while it stays pressed. Null results are cached as well. The
     * whole map is dropped every 500 ms, so rebinding shows up within half a second.
     */
    private static final Map<class_304, ControllerType> HAND_CACHE = new HashMap<>();
    /**
     * Time of the last whole-cache clear; it starts at 0, so the first lookup clears the cache.
     */
    private static long handCacheStamp;
    private static final long HAND_CACHE_MS = 500L;

    private VrBridge() {}

    public static boolean vrActive() {
        try {
            return VRClientAPI.instance().isVRActive();
        } catch (Throwable t) {
            return false;
        }
    }

    public static VRPose roomPose() {
        try {
            return VRClientAPI.instance().getLatestRoomPose();
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * True selects the render pose, false the post-tick pose.
     */
    public static VRPose worldPose(boolean render) {
        try {
            return render
                    ? VRClientAPI.instance().getWorldRenderPose()
                    : VRClientAPI.instance().getPostTickWorldPose();
        } catch (Throwable t) {
            return null;
        }
    }

    public static VRPoseHistory poseHistory() {
        try {
            return VRClientAPI.instance().getHistoricalVRPoses();
        } catch (Throwable t) {
            return null;
        }
    }

    public static boolean leftHanded() {
        try {
            return VRClientAPI.instance().isLeftHanded();
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Right-handed: the main hand gives main=true, left=(false==true)=false, so RIGHT; the off
     * hand gives LEFT. Left-handed swaps both results.
     */
    public static ControllerType controllerOf(class_1268 hand) {
        boolean main = hand == class_1268.field_5808;
        boolean left = leftHanded() == main;
        return left ? ControllerType.LEFT : ControllerType.RIGHT;
    }

    /**
     * Inverse of controllerOf: the right controller is the main hand (field_5808) unless the
     * player is left-handed.
     */
    public static class_1268 handOf(ControllerType controller) {
        boolean rightIsMain = !leftHanded();
        boolean isRight = controller == ControllerType.RIGHT;
        return isRight == rightIsMain ? class_1268.field_5808 : class_1268.field_5810;
    }

    public static VRBodyPart bodyPart(ControllerType controller) {
        return VRBodyPart.fromInteractionHand(handOf(controller));
    }

    /**
     * A HandedKeyBinding answers for the controller itself. Any other binding goes through the
     * MCVR input action, then the controller it resolves to, then fallbackHand.
     */
    public static boolean actionDown(class_304 binding, ControllerType controller,
            ControllerType fallbackHand) {
        if (binding == null) return false;

        if (binding instanceof HandedKeyBinding handed) {
            return handed.isDown(controller);
        }

        MCVR mcvr = MCVR.get();
        if (mcvr == null) return false;

        VRInputAction action = mcvr.getInputAction(binding);
        if (action == null || !action.isButtonPressed()) {
            // The next press may come from the other controller.
            HAND_CACHE.remove(binding);
            return false;
        }

        ControllerType boundTo = resolveHand(mcvr, binding);
        if (boundTo == null) boundTo = fallbackHand;
        // When neither a resolved hand nor a fallback exists, the press counts for every
        // controller.
        return boundTo == null || boundTo == controller;
    }

    public static boolean actionDown(class_304 binding, ControllerType controller) {
        return actionDown(binding, controller, null);
    }

    /**
     * The cache is cleared as a whole once more than 500 ms have passed since the last clear, not
     * by entry age. containsKey is used because cached nulls must count as hits.
     */
    private static ControllerType resolveHand(MCVR mcvr, class_304 binding) {
        long now = System.currentTimeMillis();
        if (now - handCacheStamp > HAND_CACHE_MS) {
            HAND_CACHE.clear();
            handCacheStamp = now;
        }
        if (HAND_CACHE.containsKey(binding)) return HAND_CACHE.get(binding);

        ControllerType type = null;
        try {
            // Errors from the accessor are swallowed, and the resulting null is cached like any
            // other result.
            type = ((MCVRAccess) (Object) mcvr).vrdaot$findActiveBindingControllerType(binding);
        } catch (Throwable ignored) {
        }
        HAND_CACHE.put(binding, type);
        return type;
    }

    /**
     * The pulse uses a fixed 160.0F and 0.0F for the two remaining arguments; only the duration
     * and amplitude vary.
     */
    public static void haptic(ControllerType controller, float durationSeconds, float amplitude) {
        try {
            VRClientAPI.instance().triggerHapticPulse(bodyPart(controller),
                    durationSeconds, 160.0F, amplitude, 0.0F);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Null when no room pose or no data exists for that controller's body part.
     */
    public static class_243 roomHandPos(ControllerType controller) {
        return pos(roomPose(), bodyPart(controller));
    }

    public static class_243 roomHeadPos() {
        VRPose pose = roomPose();
        if (pose == null) return null;
        VRBodyPartData data = pose.getHead();
        return data == null ? null : data.getPos();
    }

    public static class_243 worldHandPos(ControllerType controller, boolean render) {
        return pos(worldPose(render), bodyPart(controller));
    }

    public static class_243 worldHandDir(ControllerType controller, boolean render) {
        VRPose pose = worldPose(render);
        if (pose == null) return null;
        VRBodyPartData data = pose.getBodyPartData(bodyPart(controller));
        return data == null ? null : data.getDir();
    }

    public static class_243 worldHeadPos(boolean render) {
        VRPose pose = worldPose(render);
        if (pose == null) return null;
        VRBodyPartData data = pose.getHead();
        return data == null ? null : data.getPos();
    }

    public static class_243 worldHeadDir(boolean render) {
        VRPose pose = worldPose(render);
        if (pose == null) return null;
        VRBodyPartData data = pose.getHead();
        return data == null ? null : data.getDir();
    }

    /**
     * Shared null-safe lookup of a body part's position within a pose.
     */
    private static class_243 pos(VRPose pose, VRBodyPart part) {
        if (pose == null) return null;
        VRBodyPartData data = pose.getBodyPartData(part);
        return data == null ? null : data.getPos();
    }
}
