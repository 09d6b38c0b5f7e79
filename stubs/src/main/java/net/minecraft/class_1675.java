/* Stand-in for Minecraft's ProjectileUtil: the nearest entity on a segment. */
package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

public final class class_1675 {
    private class_1675() {}

    public static class_3966 method_18077(class_1937 world, class_1297 except, class_243 start, class_243 end,
            class_238 box, Predicate<class_1297> predicate) {
        class_3966 nearest = null;
        double best = Double.MAX_VALUE;
        for (class_1297 entity : world.entities) {
            if (entity == except || !entity.box().method_994(box) || !predicate.test(entity)) continue;
            // Casts against the plain box, not one grown by 0.3 as in Minecraft's ProjectileUtil.
            Optional<class_243> hit = entity.box().method_992(start, end);
            if (hit.isPresent() && hit.get().method_1020(start).method_1027() < best) {
                best = hit.get().method_1020(start).method_1027();
                nearest = new class_3966(entity, hit.get());
            }
        }
        return nearest;
    }
}
