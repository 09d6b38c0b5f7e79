/* Stand-in for Minecraft's World: a small world of solid blocks and entities, with a block cast. */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_1937 {
    public final Set<class_2338> blocks = new HashSet<>();
    public final List<class_1297> entities = new ArrayList<>();
    private final class_5819 random = new class_5819();

    public class_5819 method_8409() {
        return random;
    }

    /** Walks the segment in small steps and reports the first solid block it enters. */
    public class_3965 method_17742(class_243 start, class_243 end) {
        class_243 step = end.method_1020(start);
        int steps = (int) Math.ceil(step.method_1033() / 0.01);
        class_2338 last = class_2338.of(start);
        for (int i = 1; i <= steps; i++) {
            class_243 point = start.method_1019(step.method_1021((double) i / steps));
            class_2338 pos = class_2338.of(point);
            if (blocks.contains(pos)) {
                return new class_3965(point, class_2350.facing(last.x() - pos.x(), last.y() - pos.y(), last.z() - pos.z()),
                        pos, false);
            }
            last = pos;
        }
        return new class_3965(end, class_2350.UP, class_2338.of(end), true);
    }
}
