/*
 * Holds, as shared static state, which vanilla hand is current, starting with field_5808. set
 * ignores null, so current never returns null, and leftController maps it to a controller through
 * VrBridge.controllerOf.
 */
package vr.daotaddon.client.vr;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;

import org.vivecraft.client_vr.provider.ControllerType;

@Environment(EnvType.CLIENT)
public final class VrHandRenderState {

    private static class_1268 current = class_1268.field_5808;

    private VrHandRenderState() {}

    public static void set(class_1268 hand) {
        if (hand != null) current = hand;
    }

    public static class_1268 current() {
        return current;
    }

    public static boolean leftController() {
        return VrBridge.controllerOf(current) == ControllerType.LEFT;
    }
}
