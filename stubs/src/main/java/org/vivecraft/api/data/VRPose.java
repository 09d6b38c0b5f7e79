/* Stand-in for Vivecraft's VRPose: head and controllers, the hands mapped by handedness. */
package org.vivecraft.api.data;

public class VRPose {
    private final VRBodyPartData head;
    private final VRBodyPartData right;
    private final VRBodyPartData left;
    private final boolean leftHanded;

    public VRPose(VRBodyPartData head, VRBodyPartData right, VRBodyPartData left, boolean leftHanded) {
        this.head = head;
        this.right = right;
        this.left = left;
        this.leftHanded = leftHanded;
    }

    public VRBodyPartData getHead() {
        return head;
    }

    public VRBodyPartData getBodyPartData(VRBodyPart part) {
        return switch (part) {
            case HEAD -> head;
            case MAIN_HAND -> leftHanded ? left : right;
            case OFF_HAND -> leftHanded ? right : left;
        };
    }
}
