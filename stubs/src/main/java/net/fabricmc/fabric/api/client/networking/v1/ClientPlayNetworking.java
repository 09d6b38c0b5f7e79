/* Stand-in for Fabric API's ClientPlayNetworking: hands each payload to the stand-in server, which
   prints and records it. */
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    public static final List<class_8710> SERVER_RECEIVED = new ArrayList<>();

    private ClientPlayNetworking() {}

    public static void send(class_8710 payload) {
        SERVER_RECEIVED.add(payload);
        System.out.println("server ← " + payload);
    }
}
