/* Stand-in for Vivecraft's VRBodyPart. */
package org.vivecraft.api.data;

import net.minecraft.class_1268;

public enum VRBodyPart {
    MAIN_HAND, OFF_HAND, HEAD;

    public static VRBodyPart fromInteractionHand(class_1268 hand) {
        return hand == class_1268.field_5808 ? MAIN_HAND : OFF_HAND;
    }
}
