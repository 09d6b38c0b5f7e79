/* Stand-in for Vivecraft's TeleportTracker: teleport locomotion, active for any player. */
package org.vivecraft.client_vr.gameplay.trackers;

import net.minecraft.class_746;

public class TeleportTracker {
    public boolean isActive(class_746 player) {
        return player != null;
    }
}
