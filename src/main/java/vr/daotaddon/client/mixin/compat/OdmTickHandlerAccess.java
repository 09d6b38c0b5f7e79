/*
 * Declares static invoker stubs that Mixin binds to same-named static methods on ODMTickHandler,
 * so other code can call them through this interface.
 */
package vr.daotaddon.client.mixin.compat;

import daot.ODMTickHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3965;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Exposes the look-target, block-ignoring raycast and maximum hook distance
 * helpers of {@code ODMTickHandler}.
 */
@Environment(EnvType.CLIENT)
@Mixin(value = ODMTickHandler.class, remap = false)
public interface OdmTickHandlerAccess {

    @Invoker("getPlayerLookTarget")
    static class_239 vrdaot$lookTarget(class_746 player) {
        // Mixin replaces this body when the invoker is applied; reaching this throw means the
        // binding did not take place.
        throw new AssertionError();
    }

    @Invoker("raycastIgnoringBlocks")
    static class_3965 vrdaot$raycastIgnoringBlocks(class_746 player, class_243 startVec, class_243 endVec) {
        throw new AssertionError();
    }

    /**
     * Takes no arguments and returns the value computed upstream as a double.
     */
    @Invoker("getMaxHookDistance")
    static double vrdaot$maxHookDistance() {
        throw new AssertionError();
    }
}
