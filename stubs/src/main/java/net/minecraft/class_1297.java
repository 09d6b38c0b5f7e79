/* Stand-in for Minecraft's Entity: a position, a look direction and a 0.6 x 1.8 box in a world. */
package net.minecraft;

public class class_1297 {
    private static int nextId;

    public final int id = ++nextId;
    public final class_1937 world;
    public class_243 pos;
    public float yaw;
    public float pitch;
    public boolean onGround = true;

    public class_1297(class_1937 world, class_243 pos) {
        this.world = world;
        this.pos = pos;
    }

    public boolean method_7325() {
        return false;
    }

    public boolean method_5863() {
        return false;
    }

    public boolean method_24828() {
        return onGround;
    }

    public class_1937 method_37908() {
        return world;
    }

    /** Entities here move only between ticks, so every partial tick gives the same point. */
    public class_243 method_30950(float tickDelta) {
        return pos;
    }

    public float method_36454() {
        return yaw;
    }

    public class_5819 method_59922() {
        return world.method_8409();
    }

    public class_243 method_33571() {
        return pos.method_1031(0, 1.62, 0);
    }

    /** The look vector from yaw and pitch, Minecraft's way: yaw 0 looks along +z. */
    public class_243 method_5720() {
        double y = Math.toRadians(yaw);
        double p = Math.toRadians(pitch);
        return new class_243(-Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    public class_238 box() {
        return new class_238(pos.field_1352 - 0.3, pos.field_1351, pos.field_1350 - 0.3,
                pos.field_1352 + 0.3, pos.field_1351 + 1.8, pos.field_1350 + 0.3);
    }

    @Override
    public String toString() {
        return "entity #" + id;
    }
}
