/* Stand-in for Vivecraft's VRBodyPartData: a position and a pointing direction. */
package org.vivecraft.api.data;

import net.minecraft.class_243;

public record VRBodyPartData(class_243 pos, class_243 dir) {
    public class_243 getPos() {
        return pos;
    }

    public class_243 getDir() {
        return dir;
    }

    public VRBodyPartData offset(class_243 origin) {
        return new VRBodyPartData(pos.method_1019(origin), dir);
    }
}
