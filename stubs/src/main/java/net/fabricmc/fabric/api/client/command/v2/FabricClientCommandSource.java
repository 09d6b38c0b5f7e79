/* Stand-in for Fabric API's FabricClientCommandSource: feedback and errors go to the console. */
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.class_2561;

public class FabricClientCommandSource {
    public void sendFeedback(class_2561 message) {
        System.out.println("[chat] " + message.method_10851());
    }

    public void sendError(class_2561 message) {
        System.out.println("[chat error] " + message.method_10851());
    }
}
