/* Stand-in for daot's BladeReloadPayload, sent from the client to the server. */
package daot.network;

import net.minecraft.class_8710;

public record BladeReloadPayload() implements class_8710 {}
