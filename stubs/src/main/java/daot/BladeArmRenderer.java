/* Stand-in for daot's first-person arm renderer: prints the arm it draws. */
package daot;

import net.minecraft.class_1268;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;

public final class BladeArmRenderer {
    private BladeArmRenderer() {}

    public static void renderArm(class_4587 matrices, class_4597 consumers, class_742 player, class_1268 hand, int light,
            float animation, float partialTick, float pitch, float roll, float yaw) {
        System.out.printf("daot: arm drawn for %s, animation %.2f%n", hand, animation);
    }
}
