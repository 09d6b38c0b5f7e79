/*
 * Gives tests one way to drive the host: type() runs console lines, printedBy() captures what they
 * print, and reset() puts shared state back to a known baseline. printedBy calls Launcher.start()
 * before each action, so type() needs no separate start step.
 */
package vr.daotaddon;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.vivecraft.client_vr.provider.ControllerType;
import org.vivecraft.client_vr.provider.MCVR;

import vr.daotaddon.client.VrDaotConfig;

/** Types lines into the stand-in host's console, as the README's start does, and returns what it printed. */
public final class HostConsole {

    /**
     * This resolves the same name in the same config folder as VrDaotConfig.path(), so tests read
     * and write the file that the mod uses.
     */
    public static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("vr-daot.json");

    private HostConsole() {}

    public static String type(String... lines) {
        return printedBy(() -> {
            for (String line : lines) Launcher.run(line);
        });
    }

    /**
     * System.out is swapped for a UTF-8 buffer so the Cyrillic replies survive intact. Every
     * exception is wrapped in IllegalStateException, and the finally block restores the console
     * even then. On success, the captured text is echoed to the real console and returned.
     */
    public static String printedBy(Runnable action) {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            Launcher.start();
            action.run();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            System.setOut(console);
        }
        String text = printed.toString(StandardCharsets.UTF_8);
        console.print(text);
        return text;
    }

    /** Back to default settings, off VR, standing with empty hands, nothing held, placed or sent. */
    public static void reset() throws IOException {
        // An empty type() only runs Launcher.start(), before the config is touched.
        type();
        Files.deleteIfExists(CONFIG);
        // With the file deleted, load() writes the defaults out again.
        VrDaotConfig.reload();
        for (class_304 key : class_304.KEYS_BY_ID.values()) {
            // Releases every key on every controller, so no binding stays held from the previous
            // test.
            for (ControllerType controller : ControllerType.values()) MCVR.get().press(key, controller, false);
        }
        class_3675.HELD_KEYS.clear();
        class_310 mc = class_310.method_1551();
        mc.world.blocks.clear();
        mc.world.entities.clear();
        mc.field_1724.selectedSlot = 0;
        mc.field_1724.yaw = 0;
        mc.field_1724.pitch = 0;
        // Puts the head at 1.7 and the hands at 1.1, 0.3 to either side, all pointing along z; the
        // 30 ticks let cooldowns of up to 20 ticks run out.
        type("screen close", "vr off", "lefthanded off", "ground on", "hold main none", "hold off none", "wear none",
                "pose head 0 1.7 0 0 0 1", "pose left 0.3 1.1 0.2 0 0 1", "pose right -0.3 1.1 0.2 0 0 1", "tick 30");
        // method_1436 is called until it returns false, so nothing pending from earlier presses
        // carries over.
        for (class_304 key : class_304.KEYS_BY_ID.values()) while (key.method_1436()) { }
        // Cleared last, after the ticks above, so payloads sent during the reset are dropped as
        // well.
        ClientPlayNetworking.SERVER_RECEIVED.clear();
    }

    /** Combat mode on with the given item in the main hand, the toggle released again. */
    public static String combat(String item) {
        // Releasing the toggle and waiting four ticks makes a test's own later toggle press a
        // fresh one.
        return type("vr on", "hold main " + item, "press key.vr-daot.combat_mode right", "tick",
                "release key.vr-daot.combat_mode right", "tick 4");
    }
}
