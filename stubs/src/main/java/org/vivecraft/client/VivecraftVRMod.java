/* Stand-in for Vivecraft's VivecraftVRMod: its own key bindings. */
package org.vivecraft.client;

import net.minecraft.class_304;

public class VivecraftVRMod {
    public static final VivecraftVRMod INSTANCE = new VivecraftVRMod();

    private static final String CATEGORY = "vivecraft.key.category.gui";

    public final class_304 keyRadialMenu = new class_304("vivecraft.key.radialMenu", -1, CATEGORY);
    public final class_304 keyHotbarPrev = new class_304("vivecraft.key.hotbarPrev", -1, CATEGORY);
    public final class_304 keyHotbarNext = new class_304("vivecraft.key.hotbarNext", -1, CATEGORY);
    public final class_304 keyTeleport = new class_304("vivecraft.key.teleport", -1, CATEGORY);
    public final class_304 keyTeleportFallback = new class_304("vivecraft.key.teleportFallback", -1, CATEGORY);
}
