/* Stand-in for daot's APG input tick: with an APG gun in the main hand, use aims, attack fires, and
   clicks of use and of daot's reload key are taken. */
package daot;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_315;

public final class APGInputHandler {
    private APGInputHandler() {}

    public static void tick(class_310 mc) {
        class_315 options = mc.field_1690;
        class_1799 gun = mc.field_1724.method_6047();
        boolean apg = gun.method_7909() == DannysAot.APG_GUN;
        while (options.field_1904.method_1436()) if (apg) System.out.println("daot: APG use click");
        while (DannysAotClient.RELOAD_KEY.method_1436()) if (apg) System.out.println("daot: APG reload key");
        if (!apg) return;
        if (options.field_1904.method_1434()) {
            BladeAnimationHandler.start(BladeAnimationHandler.AIM, class_1268.field_5808);
            System.out.println("daot: APG aims");
        }
        if (options.field_1886.method_1434()) {
            if (APGGunItem.isLoaded(gun)) BladeAnimationHandler.start(BladeAnimationHandler.RECOIL, class_1268.field_5808);
            System.out.println(APGGunItem.isLoaded(gun) ? "daot: APG fires" : "daot: APG is empty");
        }
    }
}
