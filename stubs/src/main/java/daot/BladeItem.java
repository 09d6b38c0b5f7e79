/* Stand-in for daot's blade item: a blade stack is loaded or empty. */
package daot;

import net.minecraft.class_1799;

public final class BladeItem {
    public enum BladeState { EMPTY, LOADED }

    private BladeItem() {}

    public static class_1799 stack(BladeState state) {
        class_1799 stack = new class_1799(DannysAot.BLADE);
        stack.components.put("daot:blade_state", state);
        return stack;
    }

    public static BladeState getBladeState(class_1799 stack) {
        return (BladeState) stack.components.getOrDefault("daot:blade_state", BladeState.EMPTY);
    }
}
