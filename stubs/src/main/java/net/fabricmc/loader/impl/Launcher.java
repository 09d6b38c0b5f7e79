/* Stand-in for Fabric Loader's launcher and the game it starts: calls the mod's "main" then
   "client" entrypoints from fabric.mod.json, brings up the stand-in client (with Vivecraft and
   daot) and runs a console of chat lines and host controls (see the README). */
package net.fabricmc.loader.impl;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.invoke.MethodHandles;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import daot.APGGunItem;
import daot.BladeAnimationHandler;
import daot.BladeItem;
import daot.DannysAot;
import daot.DannysAotClient;
import daot.HookLineRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_4184;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_746;
import net.minecraft.class_759;

import org.vivecraft.api.client.VRClientAPI;
import org.vivecraft.api.data.VRBodyPartData;
import org.vivecraft.client.VivecraftVRMod;
import org.vivecraft.client_vr.provider.ControllerType;
import org.vivecraft.client_vr.provider.MCVR;

public final class Launcher {
    private static final class_759 HELD_ITEM_RENDERER = new class_759();
    private static final class_4597 CONSUMERS = new class_4597() {};
    private static boolean started;

    private Launcher() {}

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("ready: type a line (see the README), or quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) run(line);
    }

    /** Calls the entrypoints and brings up the client, once. */
    public static synchronized void start() throws Exception {
        if (started) return;
        started = true;
        JsonObject entrypoints = MixinAgent.modJson().getAsJsonObject("entrypoints");
        // Each entry is read as a plain class-name string here, whereas Fabric Loader also accepts
        // entry objects that name a language adapter, and value references such as Class::method.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        class_310.method_1551();
        // Vivecraft and daot create their key bindings as the client starts, as in the game.
        MethodHandles.lookup().ensureInitialized(VivecraftVRMod.class);
        MethodHandles.lookup().ensureInitialized(DannysAotClient.class);
        ClientCommandManager.registerAll();
    }

    /** Runs one console line; what the host did is printed. */
    public static void run(String line) {
        String[] w = line.trim().split("\\s+");
        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;
        VRClientAPI vr = VRClientAPI.instance();
        try {
            if (line.trim().startsWith("/")) {
                chat(line.trim().substring(1));
                return;
            }
            switch (w[0]) {
                case "tick" -> {
                    for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) tick(mc);
                }
                case "vr" -> {
                    vr.vrActive = on(w[1]);
                    vr.history.ticks = 0;
                }
                case "lefthanded" -> vr.leftHanded = on(w[1]);
                case "ground" -> player.onGround = on(w[1]);
                case "screen" -> mc.field_1755 = on(w[1]) ? new class_437("menu") : null;
                case "hold" -> player.method_5673(w[1].equals("off") ? class_1304.field_6171 : class_1304.field_6173, stack(w[2]));
                case "wear" -> player.method_5673(class_1304.field_6172, stack(w[1]));
                case "press", "release" -> press(w[1], w[2], w[0].equals("press"));
                case "pose" -> {
                    VRBodyPartData data = new VRBodyPartData(vec(w, 2), vec(w, 5));
                    if (w[1].equals("head")) vr.head = data;
                    else vr.controllers.put(controller(w[1]), data);
                }
                case "swing" -> vr.history.velocity.put(controller(w[1]), vec(w, 2));
                case "block" -> mc.world.blocks.add(class_2338.of(vec(w, 1)));
                case "entity" -> mc.world.entities.add(new class_1309(mc.world, vec(w, 1)));
                case "render" -> render(mc);
                default -> {
                    if (!line.isBlank()) System.out.println("? unknown line: " + line);
                }
            }
        } catch (RuntimeException e) {
            System.out.println("? " + e);
        }
    }

    /** One client tick, in the order the game runs it. */
    private static void tick(class_310 mc) {
        ClientTickEvents.START_CLIENT_TICK.listeners().forEach(listener -> listener.onStartTick(mc));
        MCVR.get().tick(mc);
        if (mc.field_1755 == null) mc.method_1508();
        mc.field_1724.tickMovement(mc.field_1690);
        DannysAotClient.tick(mc);
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(mc));
        VRClientAPI.instance().history.velocity.clear();
    }

    /** One frame: each hand's item, the hook lines and daot's hand animations. */
    private static void render(class_310 mc) {
        class_746 player = mc.field_1724;
        float delta = mc.method_60646().method_60637(true);
        for (class_1268 hand : class_1268.values()) {
            class_1799 stack = player.method_5998(hand);
            if (!stack.method_7960()) {
                HELD_ITEM_RENDERER.method_3228(player, delta, player.pitch, hand, 0f, stack, 0f, new class_4587(), CONSUMERS, 0xF000F0);
            }
        }
        HookLineRenderer.renderHookLines(new class_4184(player), delta);
        BladeAnimationHandler.report(delta);
    }

    /** Client commands first, anything else goes to the server. */
    private static void chat(String message) {
        if (!ClientCommandManager.execute(message)) System.out.println("server ← chat /" + message);
    }

    private static void press(String name, String where, boolean down) {
        class_304 binding = class_304.KEYS_BY_ID.get(name);
        if (binding == null) throw new IllegalArgumentException("no binding " + name);
        if (where.equals("keyboard")) {
            if (down) {
                class_3675.HELD_KEYS.add(binding.boundKey().method_1444());
                binding.click();
            } else {
                class_3675.HELD_KEYS.remove(binding.boundKey().method_1444());
                binding.method_23481(false);
            }
        } else {
            MCVR.get().press(binding, controller(where), down);
        }
    }

    private static class_1799 stack(String name) {
        return switch (name) {
            case "blade" -> BladeItem.stack(BladeItem.BladeState.LOADED);
            case "blade-empty" -> BladeItem.stack(BladeItem.BladeState.EMPTY);
            case "apg" -> APGGunItem.stack(true);
            case "apg-empty" -> APGGunItem.stack(false);
            case "odm" -> new class_1799(DannysAot.ODM_GEAR);
            case "none" -> class_1799.field_8037;
            default -> throw new IllegalArgumentException("no item " + name);
        };
    }

    private static ControllerType controller(String side) {
        return switch (side) {
            case "left" -> ControllerType.LEFT;
            case "right" -> ControllerType.RIGHT;
            default -> throw new IllegalArgumentException("left or right, not " + side);
        };
    }

    private static boolean on(String word) {
        return switch (word) {
            case "on", "open" -> true;
            case "off", "close" -> false;
            default -> throw new IllegalArgumentException("on/off or open/close, not " + word);
        };
    }

    private static class_243 vec(String[] words, int from) {
        return new class_243(Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]), Double.parseDouble(words[from + 2]));
    }
}
