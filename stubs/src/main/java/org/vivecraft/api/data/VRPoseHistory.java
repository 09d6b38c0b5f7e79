/* Stand-in for Vivecraft's VRPoseHistory: how many ticks of VR poses it holds, and each
   controller's velocity over them (set by the console's swing line for one tick). */
package org.vivecraft.api.data;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.class_243;

import org.vivecraft.api.client.VRClientAPI;
import org.vivecraft.client_vr.provider.ControllerType;

public class VRPoseHistory {
    public int ticks;
    public final Map<ControllerType, class_243> velocity = new EnumMap<>(ControllerType.class);

    public int ticksOfHistory() {
        return ticks;
    }

    /** Blocks per second, for the controller holding that hand. */
    public class_243 averageVelocity(VRBodyPart part, int maxTicksBack, boolean playerRelative) {
        return velocity.getOrDefault(VRClientAPI.instance().controllerOf(part), class_243.field_1353);
    }
}
