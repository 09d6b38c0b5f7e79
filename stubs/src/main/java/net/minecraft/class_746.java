/* Stand-in for Minecraft's ClientPlayerEntity: the local player, whose movement reads the jump key. */
package net.minecraft;

public class class_746 extends class_742 {
    public class_746(class_1937 world, class_243 pos) {
        super(world, pos);
    }

    /** Jumps from the ground while the jump key is held; in the air the key does nothing here. */
    public void tickMovement(class_315 options) {
        if (options.field_1903.method_1434()) {
            System.out.println("vanilla: jump key held" + (onGround ? ", jump" : " in the air"));
        }
    }
}
