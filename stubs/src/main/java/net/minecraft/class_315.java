/* Stand-in for Minecraft's GameOptions: the key bindings the mod and the host read. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_315 {
    public final class_304 field_1886 = new class_304("key.attack", class_3675.class_307.field_1672, 0, "key.categories.gameplay");
    public final class_304 field_1904 = new class_304("key.use", class_3675.class_307.field_1672, 1, "key.categories.gameplay");
    public final class_304 field_1903 = new class_304("key.jump", 32, "key.categories.movement");
    public final class_304 field_1822 = new class_304("key.inventory", 69, "key.categories.inventory");
    public final class_304 field_1831 = new class_304("key.swapOffhand", 70, "key.categories.inventory");
    public final class_304 field_1869 = new class_304("key.drop", 81, "key.categories.inventory");
    /**
     * Only these six bindings, in a list, unlike Minecraft's allKeys array of every binding.
     */
    public final List<class_304> allKeys = new ArrayList<>(List.of(field_1886, field_1904, field_1903, field_1822, field_1831, field_1869));
}
