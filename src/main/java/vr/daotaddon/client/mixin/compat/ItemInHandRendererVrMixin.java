/*
 * Two head injections record in VrHandRenderState which hand is being drawn, one on the VR
 * arm-and-item render and one on method_3228. Redirects of the method_3233 item-draw call in both
 * methods then route through a shared helper, which reads that recorded hand to decide whether to
 * mirror the offset. Recording at the head guarantees the hand is set before the draw inside the
 * same call. A third redirect replaces the BladeArmRenderer.renderArm call in method_3228 and
 * drops it in VR.
 */
package vr.daotaddon.client.mixin.compat;

import daot.BladeArmRenderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_7833;
import net.minecraft.class_811;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import vr.daotaddon.client.VrDaotConfig;
import vr.daotaddon.client.odm.OdmGear;
import vr.daotaddon.client.vr.VrBridge;
import vr.daotaddon.client.vr.VrHandRenderState;

/**
 * VR adjustment hook for mod-held items (blades and APG guns).
 *
 * <p>Records the hand being rendered, applies the configured offset and
 * rotation to blade/APG item draws in VR, and skips the mod's own arm render
 * in VR.
 *
 * <p>require = 0 throughout: hook drift leaves the render path untouched, never
 * crashing.
 */
@Environment(EnvType.CLIENT)
@Mixin(value = class_759.class, priority = 1500)
public class ItemInHandRendererVrMixin {

    /**
     * Only hand is used from these parameters; they mirror the target signature so Mixin can bind
     * the callback.
     */
    @Inject(method = "vivecraft$vrRenderArmWithItem", at = @At("HEAD"), require = 0)
    private void vrdaot$captureVrHand(class_742 entity, float partialTick,
                                      class_1268 hand, float swingProgress, class_1799 stack,
                                      class_4587 poseStack, class_4597 buffer, int packedLight,
                                      CallbackInfo ci) {
        // The state is overwritten on each call and not cleared here, so it keeps the last hand
        // drawn.
        VrHandRenderState.set(hand);
    }

    @Inject(method = "method_3228", at = @At("HEAD"), require = 0)
    private void vrdaot$captureHand(class_742 entity, float partialTick,
                                    float pitch, class_1268 hand, float swingProgress, class_1799 stack,
                                    float equipProgress, class_4587 poseStack, class_4597 buffer,
                                    int packedLight, CallbackInfo ci) {
        VrHandRenderState.set(hand);
    }

    /** Controller-item offset for the mod items in VR (configurable, all zero =
     *  unchanged): wrap the item draw with a small local translate/rotate,
     *  optionally mirrored for the left controller. */
    @Redirect(method = "vivecraft$vrRenderArmWithItem", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_759;method_3233(Lnet/minecraft/class_1309;Lnet/minecraft/class_1799;Lnet/minecraft/class_811;ZLnet/minecraft/class_4587;Lnet/minecraft/class_4597;I)V"),
            require = 0)
    private void vrdaot$placeVrItem(class_759 renderer, class_1309 entity, class_1799 stack,
                                    class_811 transformType, boolean leftHand,
                                    class_4587 poseStack, class_4597 buffer, int packedLight) {
        // Both redirects forward every argument unchanged; all placement decisions live in the
        // shared helper.
        vrdaot$renderPlaced(renderer, entity, stack, transformType, leftHand, poseStack, buffer, packedLight);
    }

    /** Same offset on the {@code method_3228} item path. */
    @Redirect(method = "method_3228", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_759;method_3233(Lnet/minecraft/class_1309;Lnet/minecraft/class_1799;Lnet/minecraft/class_811;ZLnet/minecraft/class_4587;Lnet/minecraft/class_4597;I)V"),
            require = 0)
    private void vrdaot$placeItem(class_759 renderer, class_1309 entity, class_1799 stack,
                                  class_811 transformType, boolean leftHand,
                                  class_4587 poseStack, class_4597 buffer, int packedLight) {
        vrdaot$renderPlaced(renderer, entity, stack, transformType, leftHand, poseStack, buffer, packedLight);
    }

    /** The mod's arm render is skipped in VR. */
    @Redirect(method = "method_3228", at = @At(value = "INVOKE",
            target = "Ldaot/BladeArmRenderer;renderArm",
            remap = false), require = 0)
    private void vrdaot$skipModArm(class_4587 poseStack, class_4597 buffer,
                                   class_742 player, class_1268 hand, int light,
                                   float animation, float partialTick,
                                   float pitch, float roll, float yaw) {
        // In VR the call is dropped, so no arm is drawn by this path; off VR the original call is
        // reissued with identical arguments.
        if (VrBridge.vrActive()) return;
        BladeArmRenderer.renderArm(poseStack, buffer, player, hand, light,
                animation, partialTick, pitch, roll, yaw);
    }

    /** Renders the item unchanged unless VR is active, the item is a blade or
     *  APG gun and a non-zero offset or rotation is configured. */
    @Unique
    private static void vrdaot$renderPlaced(class_759 renderer, class_1309 entity, class_1799 stack,
                                            class_811 transformType, boolean leftHand,
                                            class_4587 poseStack, class_4597 buffer, int packedLight) {
        // Config is fetched per draw, so offset edits show up on the next frame.
        VrDaotConfig cfg = VrDaotConfig.get();
        boolean blade = OdmGear.isBlade(stack);
        boolean apg = OdmGear.isApgGun(stack);
        // Outside VR, or for any other item, this is the plain draw with no pose push.
        if (!VrBridge.vrActive() || !(blade || apg)) {
            renderer.method_3233(entity, stack, transformType, leftHand, poseStack, buffer, packedLight);
            return;
        }
        // Each value is picked with blade first, so a stack matching both tests would use the
        // blade settings.
        double ox = blade ? cfg.bladeOffsetX : cfg.apgOffsetX;
        double oy = blade ? cfg.bladeOffsetY : cfg.apgOffsetY;
        double oz = blade ? cfg.bladeOffsetZ : cfg.apgOffsetZ;
        double rx = blade ? cfg.bladeRotationX : cfg.apgRotationX;
        double ry = blade ? cfg.bladeRotationY : cfg.apgRotationY;
        double rz = blade ? cfg.bladeRotationZ : cfg.apgRotationZ;
        // Exact comparison with zero: any non-zero value, however small, enables the adjusted
        // path, and all zeros skip the pose push and pop.
        if (ox == 0 && oy == 0 && oz == 0 && rx == 0 && ry == 0 && rz == 0) {
            renderer.method_3233(entity, stack, transformType, leftHand, poseStack, buffer, packedLight);
            return;
        }
        // Mirrors across local X for the left controller: X translation and rotations about Y and
        // Z flip sign, X rotation stays; for example offset (0.05, 0, -0.1) with ry 15 becomes
        // (-0.05, 0, -0.1) with ry -15.
        if (cfg.mirrorHandItemOffset && VrHandRenderState.leftController()) {
            ox = -ox;
            ry = -ry;
            rz = -rz;
        }
        // The push keeps the translate and rotations local to this one item draw; the pop after
        // the draw restores the stack the caller expects.
        poseStack.method_22903();
        // Translation is applied before the rotations, so the item turns about the shifted origin;
        // rotations follow in X, Y, Z order, each in the frame left by the previous one.
        poseStack.method_22904(ox, oy, oz);
        // Each rotation is skipped when its angle is zero, and the configured degrees are narrowed
        // to float.
        if (rx != 0) poseStack.method_22907(class_7833.field_40714.rotationDegrees((float) rx));
        if (ry != 0) poseStack.method_22907(class_7833.field_40716.rotationDegrees((float) ry));
        if (rz != 0) poseStack.method_22907(class_7833.field_40718.rotationDegrees((float) rz));
        renderer.method_3233(entity, stack, transformType, leftHand, poseStack, buffer, packedLight);
        poseStack.method_22909();
    }
}
