/* Stand-in for Minecraft's CustomPayload: what the client sends to the server. */
package net.minecraft;

public interface class_8710 {}
