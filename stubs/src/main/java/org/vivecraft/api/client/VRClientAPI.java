/* Stand-in for Vivecraft's VRClientAPI: VR on/off, handedness, the room pose of the head and both
   controllers (world pose = player position + room pose), the pose history and haptic pulses. */
package org.vivecraft.api.client;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.class_243;
import net.minecraft.class_310;

import org.vivecraft.api.data.VRBodyPart;
import org.vivecraft.api.data.VRBodyPartData;
import org.vivecraft.api.data.VRPose;
import org.vivecraft.api.data.VRPoseHistory;
import org.vivecraft.client_vr.provider.ControllerType;

public class VRClientAPI {
    private static final VRClientAPI INSTANCE = new VRClientAPI();

    public boolean vrActive;
    public boolean leftHanded;
    public VRBodyPartData head = new VRBodyPartData(new class_243(0, 1.7, 0), new class_243(0, 0, 1));
    public final Map<ControllerType, VRBodyPartData> controllers = new EnumMap<>(Map.of(
            ControllerType.RIGHT, new VRBodyPartData(new class_243(-0.3, 1.1, 0.2), new class_243(0, 0, 1)),
            ControllerType.LEFT, new VRBodyPartData(new class_243(0.3, 1.1, 0.2), new class_243(0, 0, 1))));
    public final VRPoseHistory history = new VRPoseHistory();

    public static VRClientAPI instance() {
        return INSTANCE;
    }

    public boolean isVRActive() {
        return vrActive;
    }

    public boolean isLeftHanded() {
        return leftHanded;
    }

    public VRPose getLatestRoomPose() {
        return vrActive ? pose(class_243.field_1353) : null;
    }

    public VRPose getWorldRenderPose() {
        return getPostTickWorldPose();
    }

    public VRPose getPostTickWorldPose() {
        return vrActive ? pose(class_310.method_1551().field_1724.method_30950(1.0f)) : null;
    }

    private VRPose pose(class_243 origin) {
        return new VRPose(head.offset(origin), controllers.get(ControllerType.RIGHT).offset(origin),
                controllers.get(ControllerType.LEFT).offset(origin), leftHanded);
    }

    public VRPoseHistory getHistoricalVRPoses() {
        return vrActive ? history : null;
    }

    public void triggerHapticPulse(VRBodyPart part, float duration, float frequency, float amplitude, float delay) {
        // The delay argument is ignored and the pulse is only printed, where Vivecraft sends it to
        // the controller after that delay.
        System.out.printf("haptic: %s controller %.2f s, %.0f Hz, amplitude %.2f%n",
                controllerOf(part) == ControllerType.LEFT ? "left" : "right", duration, frequency, amplitude);
    }

    /** The main hand is the right controller unless the player is left-handed. */
    public ControllerType controllerOf(VRBodyPart hand) {
        return (hand == VRBodyPart.MAIN_HAND) != leftHanded ? ControllerType.RIGHT : ControllerType.LEFT;
    }
}
