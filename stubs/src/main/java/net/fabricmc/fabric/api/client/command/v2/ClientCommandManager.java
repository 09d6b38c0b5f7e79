/* Stand-in for Fabric API's ClientCommandManager: builds client command nodes, and runs a chat
   command when it is one of them. */
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_2561;
import net.minecraft.class_7157;

public final class ClientCommandManager {
    private static final CommandDispatcher<FabricClientCommandSource> DISPATCHER = new CommandDispatcher<>();
    private static final FabricClientCommandSource SOURCE = new FabricClientCommandSource();

    private ClientCommandManager() {}

    public static LiteralArgumentBuilder<FabricClientCommandSource> literal(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<FabricClientCommandSource, T> argument(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /** Hands the dispatcher to every registration callback, as Fabric does on joining a world. */
    public static void registerAll() {
        class_7157 access = new class_7157() {};
        ClientCommandRegistrationCallback.EVENT.listeners().forEach(callback -> callback.register(DISPATCHER, access));
    }

    /** Runs a command typed without its slash; false when no client command has its first word. */
    public static boolean execute(String command) {
        if (!DISPATCHER.hasRoot(command.trim().split(" +")[0])) return false;
        try {
            DISPATCHER.execute(command, SOURCE);
        } catch (CommandSyntaxException e) {
            SOURCE.sendError(class_2561.method_43470(e.getMessage()));
        }
        return true;
    }
}
