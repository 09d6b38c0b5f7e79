package vr.daotaddon.client.mixin.compat;

import daot.HookLineRenderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4184;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.vivecraft.client_vr.provider.ControllerType;

import vr.daotaddon.client.odm.VrHookAnchors;

/**
 * Start the hook lines at the VR rope anchors beside the head.
 *
 * <p>In {@code HookLineRenderer.renderHookLines} each line start is replaced by
 * the anchor from {@link VrHookAnchors} for the matching hand; without an anchor
 * the original position is used.
 *
 * require = 0: a descriptor drift leaves the render path untouched; never crashes.
 */
@Environment(EnvType.CLIENT)
@Mixin(value = HookLineRenderer.class, remap = false)
public class HookLineRendererMixin {

    /**
     * Ordinals 0 and 1 are the first and second method_1031 calls in renderHookLines, taken as the
     * left and right line starts. If the call order changes, the hands swap.
     */
    @Redirect(method = "renderHookLines",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_243;method_1031(DDD)Lnet/minecraft/class_243;",
                    ordinal = 0, remap = true),
            require = 0)
    private static class_243 vrdaot$leftLine(class_243 playerPos, double x, double y, double z) {
        return vrdaot$anchorOr(playerPos, x, y, z, ControllerType.LEFT);
    }

    @Redirect(method = "renderHookLines",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_243;method_1031(DDD)Lnet/minecraft/class_243;",
                    ordinal = 1, remap = true),
            require = 0)
    private static class_243 vrdaot$rightLine(class_243 playerPos, double x, double y, double z) {
        return vrdaot$anchorOr(playerPos, x, y, z, ControllerType.RIGHT);
    }

    /** Line start for the APG path: the rope anchor, else the camera-local point. */
    @Redirect(method = "renderHookLines",
            at = @At(value = "INVOKE",
                    target = "Ldaot/HookLineRenderer;cameraLocalToWorld", ordinal = 0),
            require = 0)
    private static class_243 vrdaot$leftApgLine(class_243 localOffset, class_4184 camera, class_243 cameraPos) {
        // The same pairing holds for cameraLocalToWorld: the first call is left and the second is
        // right.
        class_243 anchor = vrdaot$anchor(ControllerType.LEFT);
        return anchor != null ? anchor : vrdaot$cameraLocal(localOffset, camera, cameraPos);
    }

    @Redirect(method = "renderHookLines",
            at = @At(value = "INVOKE",
                    target = "Ldaot/HookLineRenderer;cameraLocalToWorld", ordinal = 1),
            require = 0)
    private static class_243 vrdaot$rightApgLine(class_243 localOffset, class_4184 camera, class_243 cameraPos) {
        class_243 anchor = vrdaot$anchor(ControllerType.RIGHT);
        return anchor != null ? anchor : vrdaot$cameraLocal(localOffset, camera, cameraPos);
    }

    /** The rope anchor for the side, else the vanilla position + offset. */
    @Unique
    private static class_243 vrdaot$anchorOr(class_243 playerPos, double x, double y, double z, ControllerType side) {
        class_243 anchor = vrdaot$anchor(side);
        return anchor != null ? anchor : playerPos.method_1031(x, y, z);
    }

    @Unique
    private static class_243 vrdaot$anchor(ControllerType side) {
        class_310 mc = class_310.method_1551();
        // The partial tick is read on each call, so every redirected line start uses the current
        // frame's value.
        float partialTick = mc.method_60646().method_60637(true);
        // A null result means no anchor, and the caller falls back to the original computation.
        return VrHookAnchors.anchor(mc.field_1724, side, true, partialTick);
    }

    /** Map a local-frame point through the camera rotation and add the camera position. */
    @Unique
    private static class_243 vrdaot$cameraLocal(class_243 localOffset, class_4184 camera, class_243 cameraPos) {
        // JOML's quaternion transform works on a Vector3f, so the offset is narrowed to float
        // before rotating.
        Vector3f point = new Vector3f(
                (float) localOffset.field_1352,
                (float) localOffset.field_1351,
                (float) localOffset.field_1350);
        // transform rotates point in place, so the rotated offset is read back from the same
        // vector.
        camera.method_23767().transform(point);
        // With no rotation, offset (0.3, -0.2, 0.5) at camera (10, 64, 10) gives (10.3, 63.8,
        // 10.5).
        return cameraPos.method_1031(point.x, point.y, point.z);
    }
}
