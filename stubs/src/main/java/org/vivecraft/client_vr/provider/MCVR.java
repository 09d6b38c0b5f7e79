/* Stand-in for Vivecraft's MCVR: the input action of each binding, controller presses (a VR press of
   a key binding also presses it and queues its click), the hotbar change, and Vivecraft's input
   processing each client tick. */
package org.vivecraft.client_vr.provider;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.vivecraft.api.client.VRClientAPI;
import org.vivecraft.client.VivecraftVRMod;
import org.vivecraft.client_vr.ClientDataHolderVR;
import org.vivecraft.client_vr.gameplay.screenhandlers.RadialHandler;
import org.vivecraft.client_vr.provider.openvr_lwjgl.VRInputAction;

public class MCVR {
    /**
     * Always a ready instance here; Vivecraft's MCVR is abstract, and get() gives whichever
     * provider was created, or null before one is.
     */
    private static final MCVR INSTANCE = new MCVR();

    private final Map<class_304, VRInputAction> actions = new HashMap<>();

    public static MCVR get() {
        return INSTANCE;
    }

    public VRInputAction getInputAction(class_304 binding) {
        return actions.computeIfAbsent(binding, b -> new VRInputAction());
    }

    private ControllerType findActiveBindingControllerType(class_304 binding) {
        VRInputAction action = getInputAction(binding);
        return action.pressed ? action.controller : null;
    }

    public void changeHotbar(int direction) {
        class_746 player = class_310.method_1551().field_1724;
        player.selectedSlot = Math.floorMod(player.selectedSlot + direction, 9);
        System.out.println("Vivecraft: hotbar slot " + player.selectedSlot + ", main hand " + player.method_6047());
    }

    /** A button of a controller going down or up. */
    public void press(class_304 binding, ControllerType controller, boolean down) {
        if (binding instanceof HandedKeyBinding handed) {
            handed.setDown(controller, down);
            return;
        }
        VRInputAction action = getInputAction(binding);
        action.pressed = down;
        action.controller = controller;
        action.fresh = down;
        if (down) binding.click();
        else binding.method_23481(false);
    }

    /** Vivecraft's input processing, run each client tick before the game handles its key clicks. */
    public void tick(class_310 mc) {
        VRClientAPI api = VRClientAPI.instance();
        if (!api.isVRActive()) return;
        api.history.ticks++;
        class_746 player = mc.field_1724;
        class_243 look = api.head.dir().method_1029();
        if (look.method_1027() > 0) {
            player.yaw = (float) Math.toDegrees(Math.atan2(-look.field_1352, look.field_1350));
            player.pitch = (float) Math.toDegrees(Math.asin(-look.field_1351));
        }
        VivecraftVRMod vive = VivecraftVRMod.INSTANCE;
        while (vive.keyHotbarPrev.method_1436()) changeHotbar(-1);
        while (vive.keyHotbarNext.method_1436()) changeHotbar(1);
        while (vive.keyRadialMenu.method_1436()) {
            RadialHandler.setOverlayShowing(!RadialHandler.isShowing(), getInputAction(vive.keyRadialMenu).controller);
        }
        ClientDataHolderVR data = ClientDataHolderVR.getInstance();
        while (vive.keyTeleport.method_1436() | vive.keyTeleportFallback.method_1436()) {
            if (data.teleportTracker.isActive(player)) System.out.println("Vivecraft: teleport");
        }
        VRInputAction use = getInputAction(mc.field_1690.field_1904);
        if (use.fresh && data.interactTracker.isActive(player)) System.out.println("Vivecraft: interact with " + use.controller);
        use.fresh = false;
        data.swingTracker.tick(api.history.velocity);
    }
}
