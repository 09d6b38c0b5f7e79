/* Stand-in for Minecraft's Hand. */
package net.minecraft;

public enum class_1268 {
    field_5808("main hand"),
    field_5810("off hand");

    private final String name;

    class_1268(String name) {
        this.name = name;
    }

    /**
     * Gives a spaced phrase, unlike the game's Hand, whose toString is the constant name.
     */
    @Override
    public String toString() {
        return name;
    }
}
