/* Stand-in for daot's AnimBroadcastPayload, sent from the client to the server. */
package daot.network;

import net.minecraft.class_8710;

public record AnimBroadcastPayload(int animation) implements class_8710 {}
