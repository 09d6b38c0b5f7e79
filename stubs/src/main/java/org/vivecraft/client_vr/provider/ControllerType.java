/* Stand-in for Vivecraft's ControllerType. */
package org.vivecraft.client_vr.provider;

public enum ControllerType {
    RIGHT, LEFT
}
