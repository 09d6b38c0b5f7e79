/* Stand-in for Vivecraft's RadialHandler: the radial menu overlay, open or closed. */
package org.vivecraft.client_vr.gameplay.screenhandlers;

import org.vivecraft.client_vr.provider.ControllerType;

public final class RadialHandler {
    private static boolean showing;

    private RadialHandler() {}

    public static boolean setOverlayShowing(boolean show, ControllerType hand) {
        showing = show;
        System.out.println("Vivecraft: radial menu " + (show ? "opened on " + hand : "closed"));
        return showing;
    }

    public static boolean isShowing() {
        return showing;
    }
}
