/* Stand-in for Minecraft's KeyBinding: held state and a queue of clicks, known by translation key. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_304 {
    public static final Map<String, class_304> KEYS_BY_ID = new LinkedHashMap<>();

    private final class_3675.class_306 boundKey;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, int code, String category) {
        this(translationKey, class_3675.class_307.field_1668, code, category);
    }

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.boundKey = code == -1 ? class_3675.field_16237 : new class_3675.class_306(type, code);
        KEYS_BY_ID.put(translationKey, this);
    }

    /** Takes one queued click; true while clicks remain. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public boolean method_1434() {
        return pressed;
    }

    public void method_23481(boolean pressed) {
        this.pressed = pressed;
    }

    /** A press from a device: the key is held and one click is queued. */
    public void click() {
        pressed = true;
        timesPressed++;
    }

    public class_3675.class_306 boundKey() {
        return boundKey;
    }
}
