/* Stand-in for daot's sounds. */
package daot;

import net.minecraft.class_3414;

/**
 * Holds only the blade swing sound.
 */
public final class ModSounds {
    public static final class_3414 BLADE_SWING = new class_3414(DannysAot.id("blade_swing"));

    private ModSounds() {}
}
