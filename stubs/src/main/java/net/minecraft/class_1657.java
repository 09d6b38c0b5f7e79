/* Stand-in for Minecraft's PlayerEntity: a hotbar whose selected slot is the main hand, and
   messages to the player. */
package net.minecraft;

import java.util.Arrays;

public class class_1657 extends class_1309 {
    public final class_1799[] hotbar = new class_1799[9];
    public int selectedSlot;

    public class_1657(class_1937 world, class_243 pos) {
        super(world, pos);
        Arrays.fill(hotbar, class_1799.field_8037);
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return slot == class_1304.field_6173 ? hotbar[selectedSlot] : super.method_6118(slot);
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot == class_1304.field_6173) hotbar[selectedSlot] = stack;
        else super.method_5673(slot, stack);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[overlay] " : "[chat] ") + message.method_10851());
    }
}
