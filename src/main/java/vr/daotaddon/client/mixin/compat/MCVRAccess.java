package vr.daotaddon.client.mixin.compat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.vivecraft.client_vr.provider.ControllerType;
import org.vivecraft.client_vr.provider.MCVR;

/**
 * Exposes {@code findActiveBindingControllerType} of Vivecraft's {@code MCVR},
 * which reports the {@link ControllerType} a key binding is active on.
 */
@Environment(EnvType.CLIENT)
@Mixin(value = MCVR.class, remap = false)
public interface MCVRAccess {

    /**
     * To call this, cast the MCVR instance to this interface. Mixin generates the body that
     * forwards to the private method.
     */
    @Invoker("findActiveBindingControllerType")
    ControllerType vrdaot$findActiveBindingControllerType(class_304 binding);
}
