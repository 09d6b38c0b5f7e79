package vr.daotaddon.client.odm;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.vivecraft.client_vr.ClientDataHolderVR;

import vr.daotaddon.client.VrDaotConfig;

/**
 * In ODM combat mode, vanilla hand actions that share buttons with the blades/guns are
 * suppressed. Open screens re-enable them.
 */
@Environment(EnvType.CLIENT)
public final class VrOdmSuppression {

    private VrOdmSuppression() {
    }

    public static boolean active() {
        return VrDaotConfig.get().blockVanillaHandActions
                && VrCombatMode.active()
                && class_310.method_1551().field_1755 == null;
    }

    /** Suppress the attack action. */
    public static boolean suppressAttack() {
        return active();
    }

    /** Suppress the use action. */
    public static boolean suppressUse() {
        return active();
    }

    /** Suppress the inventory action. */
    public static boolean suppressInventory() {
        return active();
    }

    /** Suppress hotbar switching. */
    public static boolean suppressHotbar() {
        return active();
    }

    /**
     * With the default bindings the radial-menu button doubles as the combat-mode toggle while a
     * blade/APG is armed or combat mode is on, so it must not also open the Vivecraft radial menu.
     */
    public static boolean suppressRadialMenu() {
        // Unlike active(), this is not gated on an open screen.
        return VrDaotConfig.get().blockVanillaHandActions && VrDaotConfig.get().useDefaultVivecraftBindings
                && VrCombatMode.consumesToggleButton();
    }

    /** Temporarily disables Vivecraft's swing tracker while in combat mode. */
    public static void suppressVivecraftSwing() {
        if (!VrDaotConfig.get().suppressVivecraftSwingForBlade || !VrCombatMode.active()) {
            return;
        }
        // The value is set to 5 on every call while combat mode is on. Any failure reaching the
        // swing tracker is swallowed.
        try {
            final ClientDataHolderVR holder = ClientDataHolderVR.getInstance();
            if (holder != null && holder.swingTracker != null) {
                holder.swingTracker.disableSwing = 5;
            }
        } catch (Throwable ignored) {
        }
    }
}
