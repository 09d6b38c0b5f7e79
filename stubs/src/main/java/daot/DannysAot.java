/* Stand-in for daot's main class: its items (blade, APG gun, ODM gear leggings) and which held
   items are a grip for the worn leggings. */
package daot;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public final class DannysAot {
    public static final class_1792 BLADE = new class_1792("daot:blade");
    public static final class_1792 APG_GUN = new class_1792("daot:apg_gun");
    public static final class_1792 ODM_GEAR = new class_1792("daot:odm_gear");

    private DannysAot() {}

    public static class_2960 id(String path) {
        return class_2960.method_60655("daot", path);
    }

    public static boolean isODMGear(class_1792 item) {
        return item == ODM_GEAR;
    }

    public static boolean isWeapon(class_1792 item) {
        return item == BLADE || item == APG_GUN;
    }

    public static boolean isValidGripForLeggings(class_1799 leggings, class_1792 held) {
        return isODMGear(leggings.method_7909()) && isWeapon(held);
    }
}
