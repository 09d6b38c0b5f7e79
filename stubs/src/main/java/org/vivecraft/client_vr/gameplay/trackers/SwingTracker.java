/* Stand-in for Vivecraft's SwingTracker: a fast controller swing attacks, except during the
   disableSwing ticks, which it counts down. */
package org.vivecraft.client_vr.gameplay.trackers;

import java.util.Map;

import net.minecraft.class_243;

import org.vivecraft.client_vr.provider.ControllerType;

public class SwingTracker {
    private static final double SWING_SPEED = 3.0;

    public int disableSwing;

    public void tick(Map<ControllerType, class_243> velocity) {
        if (disableSwing > 0) {
            disableSwing--;
            return;
        }
        velocity.forEach((controller, v) -> {
            if (v.method_1033() >= SWING_SPEED) System.out.println("Vivecraft: swing attack with " + controller);
        });
    }
}
