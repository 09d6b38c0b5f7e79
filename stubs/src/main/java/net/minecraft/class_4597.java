/* Stand-in for Minecraft's VertexConsumerProvider: draws here are printed, not buffered. */
package net.minecraft;

public interface class_4597 {}
