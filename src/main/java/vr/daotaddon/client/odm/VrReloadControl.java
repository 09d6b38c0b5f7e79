/*
 * Runs VR reload controls once per client tick. A fresh press of the eject binding unloads held
 * blades and APG guns, and a hip gesture or the reload binding loads held gear that is empty. The
 * hip gesture fires when both hands arrive in a zone below and around the head. Eject and load
 * share one cooldown counter, which is armed only when a packet was actually sent. The
 * edge-tracking flags are cleared whenever the feature is off, combat mode is inactive, there is
 * no player or mc.field_1755 is set.
 */
package vr.daotaddon.client.odm;

import daot.APGGunItem;
import daot.BladeItem;
import daot.ODMAnimationHandler;
import daot.network.APGReloadPayload;
import daot.network.AnimBroadcastPayload;
import daot.network.BladeReloadPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.vivecraft.client.VivecraftVRMod;
import org.vivecraft.client_vr.provider.ControllerType;

import vr.daotaddon.client.VrDaotConfig;
import vr.daotaddon.client.vr.VrBridge;
import vr.daotaddon.client.vr.VrDaotKeybinds;

@Environment(EnvType.CLIENT)
public final class VrReloadControl {

    /**
     * Passed to AnimBroadcastPayload with every blade reload, the same value in both eject and
     * load.
     */
    private static final int RELOAD_ANIM = 10;

    /**
     * Previous tick's both-at-hip result, so the gesture fires on the tick both hands arrive
     * rather than on every tick they stay there.
     */
    private static boolean handsWereAtHip;
    /**
     * Previous tick's eject state, so holding the button ejects once rather than each time the
     * cooldown runs out.
     */
    private static boolean ejectWasDown;
    /**
     * Ticks left before eject or load may fire again.
     */
    private static int cooldown;

    private VrReloadControl() {}

    public static void tick(class_310 mc) {
        // Decrementing before the checks means a cooldown set to N reaches 0 on the Nth tick after
        // it was set, so actions are at least N ticks apart.
        if (cooldown > 0) cooldown--;

        class_746 player = mc.field_1724;
        VrDaotConfig config = VrDaotConfig.get();

        if (!config.enableVrReloadGesture || !VrCombatMode.active()
                || player == null || mc.field_1755 != null) {
            // Resetting both flags makes hands already at the hip, or a button already held, count
            // as a new edge once the feature resumes.
            handsWereAtHip = false;
            ejectWasDown = false;
            return;
        }

        boolean ejectDown = ejectPressed(mc);
        if (ejectDown && !ejectWasDown && cooldown == 0) {
            // Eject is checked before load, so a cooldown armed here also blocks a load in the
            // same tick.
            if (eject(player)) cooldown = Math.max(1, config.reloadCooldownTicks);
        }
        ejectWasDown = ejectDown;

        // Both hands parked at the hip -> load held gear.
        boolean bothAtHip = handAtHip(config, ControllerType.LEFT)
                && handAtHip(config, ControllerType.RIGHT);
        boolean gesture = bothAtHip && !handsWereAtHip;
        handsWereAtHip = bothAtHip;

        // Unlike eject, the reload button is level-triggered: holding it retries whenever the
        // cooldown is 0, and load does nothing unless some held gear is empty.
        boolean manual = VrBridge.actionDown(VrDaotKeybinds.RELOAD, ControllerType.LEFT)
                || VrBridge.actionDown(VrDaotKeybinds.RELOAD, ControllerType.RIGHT);
        if ((gesture || manual) && cooldown == 0) {
            if (load(player)) cooldown = Math.max(1, config.reloadCooldownTicks);
        }
    }

    /**
     * Blade and APG are handled separately, so one eject can send both payloads; only blades also
     * play the local animation and broadcast it. The result tells tick whether to arm the
     * cooldown.
     */
    private static boolean eject(class_746 player) {
        boolean any = false;
        if (anyBladeLoaded(player)) {
            ClientPlayNetworking.send(new BladeReloadPayload());
            ODMAnimationHandler.triggerReload();
            ClientPlayNetworking.send(new AnimBroadcastPayload(RELOAD_ANIM));
            any = true;
        }
        if (anyApgLoaded(player)) {
            ClientPlayNetworking.send(new APGReloadPayload());
            any = true;
        }
        if (any) buzz();
        return any;
    }

    /**
     * Each kind loads only if it is held and no stack of that kind is loaded; with an empty blade
     * in one hand and a loaded APG gun in the other, only the blade payload is sent.
     */
    private static boolean load(class_746 player) {
        boolean any = false;
        if (hasBlade(player) && !anyBladeLoaded(player)) {
            ClientPlayNetworking.send(new BladeReloadPayload());
            ODMAnimationHandler.triggerReload();
            ClientPlayNetworking.send(new AnimBroadcastPayload(RELOAD_ANIM));
            any = true;
        }
        if (hasApg(player) && !anyApgLoaded(player)) {
            ClientPlayNetworking.send(new APGReloadPayload());
            any = true;
        }
        if (any) buzz();
        return any;
    }

    private static boolean hasBlade(class_746 player) {
        return OdmGear.isBlade(player.method_6047()) || OdmGear.isBlade(player.method_6079());
    }

    private static boolean hasApg(class_746 player) {
        return OdmGear.isApgGun(player.method_6047()) || OdmGear.isApgGun(player.method_6079());
    }

    private static boolean anyBladeLoaded(class_746 player) {
        return bladeLoaded(player.method_6047()) || bladeLoaded(player.method_6079());
    }

    private static boolean bladeLoaded(class_1799 stack) {
        // Any blade state other than EMPTY counts as loaded.
        return OdmGear.isBlade(stack) && BladeItem.getBladeState(stack) != BladeItem.BladeState.EMPTY;
    }

    private static boolean anyApgLoaded(class_746 player) {
        return apgLoaded(player.method_6047()) || apgLoaded(player.method_6079());
    }

    private static boolean apgLoaded(class_1799 stack) {
        return OdmGear.isApgGun(stack) && APGGunItem.isLoaded(stack);
    }

    /**
     * The addon's own EJECT binding on either controller always counts. With default Vivecraft
     * bindings enabled, hotbar-previous on the left or hotbar-next on the right also ejects, and
     * each passes its own controller as the fallback hand.
     */
    private static boolean ejectPressed(class_310 mc) {
        if (VrBridge.actionDown(VrDaotKeybinds.EJECT, ControllerType.LEFT)
                || VrBridge.actionDown(VrDaotKeybinds.EJECT, ControllerType.RIGHT)) {
            return true;
        }
        if (!VrDaotConfig.get().useDefaultVivecraftBindings) return false;
        VivecraftVRMod vive = VivecraftVRMod.INSTANCE;
        return vive != null && (VrBridge.actionDown(vive.keyHotbarPrev, ControllerType.LEFT, ControllerType.LEFT)
                || VrBridge.actionDown(vive.keyHotbarNext, ControllerType.RIGHT, ControllerType.RIGHT));
    }

    /**
     * Head height in room space serves as the player's height. For example, with head y 1.7, a
     * height fraction of 0.6 and a radius fraction of 0.25, the hand must be at or below y 1.02
     * and within 0.425 horizontally of the head.
     */
    private static boolean handAtHip(VrDaotConfig config, ControllerType controller) {
        class_243 head = VrBridge.roomHeadPos();
        class_243 hand = VrBridge.roomHandPos(controller);
        if (head == null || hand == null) return false;

        double height = head.field_1351;
        // A head at or below 0.1 yields no usable scale, so neither hand counts as at the hip.
        if (height <= 0.1) return false;
        if (hand.field_1351 > height * config.reloadHipHeightFraction) return false;

        double dx = hand.field_1352 - head.field_1352;
        double dz = hand.field_1350 - head.field_1350;
        double radius = height * config.reloadHipRadiusFraction;
        // Comparing squared distances avoids a square root.
        return dx * dx + dz * dz <= radius * radius;
    }

    /**
     * The same short pulse goes to both controllers after any eject or load that sent something.
     */
    private static void buzz() {
        VrBridge.haptic(ControllerType.LEFT, 0.06F, 0.4F);
        VrBridge.haptic(ControllerType.RIGHT, 0.06F, 0.4F);
    }
}
