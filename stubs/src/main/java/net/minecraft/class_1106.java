/* Stand-in for Minecraft's EntityTrackingSoundInstance: a sound that follows an entity. */
package net.minecraft;

public class class_1106 {
    private final class_3414 sound;
    private final class_3419 category;
    private final float volume;
    private final float pitch;
    private final class_1297 entity;

    /**
     * Drops the seed, which seeds the sound's random in Minecraft.
     */
    public class_1106(class_3414 sound, class_3419 category, float volume, float pitch, class_1297 entity, long seed) {
        this.sound = sound;
        this.category = category;
        this.volume = volume;
        this.pitch = pitch;
        this.entity = entity;
    }

    @Override
    public String toString() {
        return "%s (%s) volume %.2f pitch %.2f at %s".formatted(sound, category, volume, pitch, entity);
    }
}
