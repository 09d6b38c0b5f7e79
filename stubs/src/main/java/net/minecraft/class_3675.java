/* Stand-in for Minecraft's InputUtil: key codes and which keyboard keys are physically held. */
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public final class class_3675 {
    public static final class_306 field_16237 = new class_306(class_307.field_1668, -1);
    public static final Set<Integer> HELD_KEYS = new HashSet<>();

    private class_3675() {}

    public static boolean method_15987(long window, int code) {
        return HELD_KEYS.contains(code);
    }

    public record class_306(class_307 type, int code) {
        public class_307 method_1442() {
            return type;
        }

        public int method_1444() {
            return code;
        }
    }

    public enum class_307 {
        field_1668, // KEYSYM
        field_1672 // MOUSE
    }
}
