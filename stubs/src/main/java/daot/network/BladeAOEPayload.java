/* Stand-in for daot's BladeAOEPayload, sent from the client to the server. */
package daot.network;

import net.minecraft.class_8710;

public record BladeAOEPayload(int attackType, int animAction) implements class_8710 {}
