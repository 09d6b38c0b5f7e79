/* Stand-in for Minecraft's RenderTickCounter: the host renders at the end of a tick, so a full tick
   has passed. */
package net.minecraft;

public class class_9779 {
    private final float tickDelta = 1.0f;

    public float method_60637(boolean ignoreFreeze) {
        return tickDelta;
    }
}
