/* Stand-in for daot's APGReloadPayload, sent from the client to the server. */
package daot.network;

import net.minecraft.class_8710;

public record APGReloadPayload() implements class_8710 {}
