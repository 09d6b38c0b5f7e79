/* Stand-in for daot's hook line renderer: a line from each side's rope start to its hook. The start
   is the player position plus daot's side offset, or, with an APG gun in hand, a camera-local point
   turned by the camera. */
package daot;

import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_746;

import org.joml.Vector3f;

public final class HookLineRenderer {
    private HookLineRenderer() {}

    public static void renderHookLines(class_4184 camera, float tickDelta) {
        class_746 player = class_310.method_1551().field_1724;
        class_243 left = ODMTickHandler.hook(0);
        class_243 right = ODMTickHandler.hook(1);
        if (left == null && right == null) return;
        class_243 leftStart;
        class_243 rightStart;
        if (player.method_6047().method_7909() != DannysAot.APG_GUN) {
            double yaw = Math.toRadians(player.method_36454());
            class_243 pos = player.method_30950(tickDelta);
            leftStart = pos.method_1031(0.3 * Math.cos(yaw), 0.9, 0.3 * Math.sin(yaw));
            rightStart = pos.method_1031(-0.3 * Math.cos(yaw), 0.9, -0.3 * Math.sin(yaw));
        } else {
            leftStart = cameraLocalToWorld(new class_243(0.3, -0.2, 0.5), camera, camera.method_19326());
            rightStart = cameraLocalToWorld(new class_243(-0.3, -0.2, 0.5), camera, camera.method_19326());
        }
        if (left != null) System.out.println("daot: left hook line from " + leftStart + " to " + left);
        if (right != null) System.out.println("daot: right hook line from " + rightStart + " to " + right);
    }

    private static class_243 cameraLocalToWorld(class_243 local, class_4184 camera, class_243 cameraPos) {
        Vector3f point = camera.method_23767().transform(new Vector3f((float) local.field_1352, (float) local.field_1351, (float) local.field_1350));
        return cameraPos.method_1031(point.x, point.y, point.z);
    }
}
