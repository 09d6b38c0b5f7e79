package vr.daotaddon.client.odm;

import daot.BladeItem;
import daot.DannysAot;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

/**
 * Shared read-only checks for Danny's AOT equipment, used by the VR input classes.
 */
@Environment(EnvType.CLIENT)
public final class OdmGear {

    private OdmGear() {
    }

    /** True when the player wears ODM gear in the leggings slot. */
    public static boolean wearsOdm(final class_1657 player) {
        // A null player gives false. Only the item in the leggings slot is checked, so ODM gear
        // held in a hand does not count.
        return player != null && DannysAot.isODMGear(player.method_6118(class_1304.field_6172).method_7909());
    }

    /** True only for the actual Blades item (never the APG gun). */
    public static boolean isBlade(final class_1799 stack) {
        return stack.method_7909() == DannysAot.BLADE;
    }

    /** A blade the player could actually swing: the blade item with a non-empty blade state. */
    public static boolean isUsableBlade(final class_1799 stack) {
        // A blade whose state is EMPTY is excluded, so swinging emptied blades sends no attack.
        return isBlade(stack) && BladeItem.getBladeState(stack) != BladeItem.BladeState.EMPTY;
    }

    /** Blade or APG gun; gates combat-mode arming. */
    public static boolean isBladeOrApg(final class_1799 stack) {
        return isBlade(stack) || isApgGun(stack);
    }

    public static boolean isApgGun(final class_1799 stack) {
        return stack.method_7909() == DannysAot.APG_GUN;
    }

    /** Grip check for ODM-only keybinds: the held item must be a valid grip for the worn leggings. */
    public static boolean holdsOdmWeapon(final class_1657 player, final class_1268 hand) {
        if (player == null) {
            return false;
        }
        final class_1799 leggings = player.method_6118(class_1304.field_6172);
        final class_1792 held = player.method_5998(hand).method_7909();
        // DannysAot decides which leggings and held item pair is valid. A null player is never a
        // valid grip.
        return DannysAot.isValidGripForLeggings(leggings, held);
    }
}
