/* Stand-in for Minecraft's Direction: the six block faces. */
package net.minecraft;

public enum class_2350 {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    /** The face of a block entered from the block at the given offset. */
    public static class_2350 facing(int dx, int dy, int dz) {
        if (dx != 0) return dx > 0 ? EAST : WEST;
        if (dy != 0) return dy > 0 ? UP : DOWN;
        return dz > 0 ? SOUTH : NORTH;
    }
}
