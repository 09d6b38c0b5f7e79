/* Stand-in for Vivecraft's VRInputAction: one binding's button, and the controller holding it. */
package org.vivecraft.client_vr.provider.openvr_lwjgl;

import org.vivecraft.client_vr.provider.ControllerType;

public class VRInputAction {
    public boolean pressed;
    public boolean fresh;
    public ControllerType controller;

    public boolean isButtonPressed() {
        return pressed;
    }
}
