/* Stand-in for Vivecraft's ClientDataHolderVR: holds its trackers. */
package org.vivecraft.client_vr;

import org.vivecraft.client_vr.gameplay.trackers.InteractTracker;
import org.vivecraft.client_vr.gameplay.trackers.SwingTracker;
import org.vivecraft.client_vr.gameplay.trackers.TeleportTracker;

public class ClientDataHolderVR {
    private static final ClientDataHolderVR INSTANCE = new ClientDataHolderVR();

    public final SwingTracker swingTracker = new SwingTracker();
    public final TeleportTracker teleportTracker = new TeleportTracker();
    public final InteractTracker interactTracker = new InteractTracker();

    public static ClientDataHolderVR getInstance() {
        return INSTANCE;
    }
}
