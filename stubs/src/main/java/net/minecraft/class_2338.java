/* Stand-in for Minecraft's BlockPos. */
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public static class_2338 of(class_243 pos) {
        return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }

    /**
     * Prints plain "x y z", unlike the game's BlockPos, which prints named fields.
     */
    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
