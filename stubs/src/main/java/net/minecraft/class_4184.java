/* Stand-in for Minecraft's Camera: at the focused entity's eyes, turned by its yaw and pitch, so that
   local +z is forward, +x left and +y up. */
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
    private final class_243 pos;
    private final Quaternionf rotation;

    public class_4184(class_1297 focused) {
        pos = focused.method_33571();
        rotation = new Quaternionf().rotationYXZ((float) Math.toRadians(-focused.yaw), (float) Math.toRadians(focused.pitch), 0);
    }

    public Quaternionf method_23767() {
        return rotation;
    }

    public class_243 method_19326() {
        return pos;
    }
}
