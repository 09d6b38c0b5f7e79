/* Stand-in for daot's APG gun item: a gun stack is loaded or not. */
package daot;

import net.minecraft.class_1799;

public final class APGGunItem {
    private APGGunItem() {}

    public static class_1799 stack(boolean loaded) {
        class_1799 stack = new class_1799(DannysAot.APG_GUN);
        stack.components.put("daot:apg_loaded", loaded);
        return stack;
    }

    public static boolean isLoaded(class_1799 stack) {
        return Boolean.TRUE.equals(stack.components.get("daot:apg_loaded"));
    }
}
