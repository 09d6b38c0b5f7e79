package vr.daotaddon.client.mixin.compat;

import daot.ODMTickHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.vivecraft.client_vr.provider.ControllerType;

import vr.daotaddon.client.odm.VrHookAim;
import vr.daotaddon.client.odm.VrHookAnchors;

/**
 * Aim the ODM hooks with the controllers and start their pull at the VR rope anchors.
 *
 * <p>In {@code ODMTickHandler.tick} the look-target cast of each side is replaced by
 * {@link VrHookAim#target}; in {@code applyHookMovement} each rope origin becomes the
 * physics anchor from {@link VrHookAnchors}, or stays as it was without one.
 *
 * require = 0: a descriptor drift leaves daot's own aiming and physics untouched.
 */
@Environment(EnvType.CLIENT)
@Mixin(value = ODMTickHandler.class, remap = false)
public class OdmTickHandlerVrMixin {

    /**
     * Ordinals 0 and 1 are the first and second getPlayerLookTarget calls in tick, taken as the
     * left and right hook. VrHookAim falls back to that same cast off VR.
     */
    @Redirect(method = "tick",
            at = @At(value = "INVOKE",
                    target = "Ldaot/ODMTickHandler;getPlayerLookTarget(Lnet/minecraft/class_746;)Lnet/minecraft/class_239;",
                    ordinal = 0),
            require = 0)
    private static class_239 vrdaot$leftTarget(class_746 player) {
        return VrHookAim.target(player, ControllerType.LEFT);
    }

    @Redirect(method = "tick",
            at = @At(value = "INVOKE",
                    target = "Ldaot/ODMTickHandler;getPlayerLookTarget(Lnet/minecraft/class_746;)Lnet/minecraft/class_239;",
                    ordinal = 1),
            require = 0)
    private static class_239 vrdaot$rightTarget(class_746 player) {
        return VrHookAim.target(player, ControllerType.RIGHT);
    }

    /** The same left/right pairing holds for the rope origins in applyHookMovement. */
    @Redirect(method = "applyHookMovement",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_243;method_1031(DDD)Lnet/minecraft/class_243;",
                    ordinal = 0, remap = true),
            require = 0)
    private static class_243 vrdaot$leftOrigin(class_243 playerPos, double x, double y, double z) {
        return vrdaot$anchorOr(playerPos, x, y, z, ControllerType.LEFT);
    }

    @Redirect(method = "applyHookMovement",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_243;method_1031(DDD)Lnet/minecraft/class_243;",
                    ordinal = 1, remap = true),
            require = 0)
    private static class_243 vrdaot$rightOrigin(class_243 playerPos, double x, double y, double z) {
        return vrdaot$anchorOr(playerPos, x, y, z, ControllerType.RIGHT);
    }

    /** The physics anchor marks physicsHooked(), which /vrdaot rope reports. */
    @Unique
    private static class_243 vrdaot$anchorOr(class_243 playerPos, double x, double y, double z, ControllerType side) {
        class_243 anchor = VrHookAnchors.anchor(class_310.method_1551().field_1724, side, false);
        return anchor != null ? anchor : playerPos.method_1031(x, y, z);
    }
}
