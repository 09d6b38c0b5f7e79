/* Stand-in for Minecraft's ItemStack: an item with its data components (here a plain map). */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);

    private final class_1792 item;
    public final Map<String, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7960() {
        return item == null;
    }

    @Override
    public String toString() {
        return item == null ? "nothing" : item + (components.isEmpty() ? "" : " " + components);
    }
}
