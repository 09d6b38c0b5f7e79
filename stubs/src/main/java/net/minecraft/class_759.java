/* Stand-in for Minecraft's HeldItemRenderer, with what the other mods add to method_3228 written out
   in place: daot's arm render, and Vivecraft's turn to its own VR hand render while VR is on. Draws
   print the item and its transform. */
package net.minecraft;

import daot.BladeAnimationHandler;
import daot.BladeArmRenderer;
import daot.DannysAot;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.vivecraft.api.client.VRClientAPI;

public class class_759 {

    public void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress,
            class_1799 stack, float equipProgress, class_4587 matrices, class_4597 consumers, int light) {
        if (DannysAot.isWeapon(stack.method_7909())) {
            BladeArmRenderer.renderArm(matrices, consumers, player, hand, light,
                    BladeAnimationHandler.getSwingAnimation(hand, tickDelta), tickDelta, pitch, 0f, 0f);
        }
        if (VRClientAPI.instance().isVRActive()) {
            vivecraft$vrRenderArmWithItem(player, tickDelta, hand, swingProgress, stack, matrices, consumers, light);
            return;
        }
        boolean left = hand == class_1268.field_5810;
        method_3233(player, stack, left ? class_811.FIRST_PERSON_LEFT_HAND : class_811.FIRST_PERSON_RIGHT_HAND, left,
                matrices, consumers, light);
    }

    public void vivecraft$vrRenderArmWithItem(class_742 player, float partialTick, class_1268 hand, float swingProgress,
            class_1799 stack, class_4587 matrices, class_4597 consumers, int light) {
        boolean left = hand == class_1268.field_5810;
        method_3233(player, stack, left ? class_811.FIRST_PERSON_LEFT_HAND : class_811.FIRST_PERSON_RIGHT_HAND, left,
                matrices, consumers, light);
    }

    public void method_3233(class_1309 entity, class_1799 stack, class_811 mode, boolean leftHanded,
            class_4587 matrices, class_4597 consumers, int light) {
        Matrix4f m = matrices.top();
        Vector3f at = m.getTranslation(new Vector3f());
        Vector3f angles = m.getEulerAnglesXYZ(new Vector3f());
        System.out.printf("render: %s (%s) at (%.2f, %.2f, %.2f) rotated (%.1f, %.1f, %.1f)%n", stack, mode,
                at.x, at.y, at.z, degrees(angles.x), degrees(angles.y), degrees(angles.z));
    }

    /** Rounded to a tenth, so that a rounding error of zero does not print as -0.0. */
    private static double degrees(float radians) {
        return Math.round(Math.toDegrees(radians) * 10) / 10.0 + 0.0;
    }
}
