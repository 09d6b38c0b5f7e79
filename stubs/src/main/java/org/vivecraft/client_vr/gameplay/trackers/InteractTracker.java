/* Stand-in for Vivecraft's InteractTracker: hand interaction, active for any player. */
package org.vivecraft.client_vr.gameplay.trackers;

import net.minecraft.class_746;

public class InteractTracker {
    public boolean isActive(class_746 player) {
        return player != null;
    }
}
