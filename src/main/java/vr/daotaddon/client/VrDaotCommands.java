/*
 * Registers the client-only /vrdaot command tree, which reads and edits the shared config object
 * returned by VrDaotConfig.get(). The offset and rotation branches each take odm or apg. With no
 * numbers they print the current values. With x y z they overwrite three config fields, save, and
 * print the result. The rope, mirror and reload branches follow the same pattern for the rope
 * placement, the mirror flag and rereading the settings. Edits change the config object in place
 * and then call save(). The returned int follows Brigadier's convention: 1 for success and 0 for a
 * failed reload.
 */
package vr.daotaddon.client;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;

import vr.daotaddon.client.odm.VrHookAnchors;

@Environment(EnvType.CLIENT)
public final class VrDaotCommands {

    /**
     * Static-only holder that is never instantiated.
     */
    private VrDaotCommands() {}

    /**
     * Brigadier only runs a node that has executes(), so "offset odm 1 2" without z is rejected as
     * incomplete rather than applied partially.
     */
    public static void register() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, access) -> dispatcher.register(
                ClientCommandManager.literal("vrdaot")
                        .then(ClientCommandManager.literal("offset")
                                .then(ClientCommandManager.literal("odm")
                                        .executes(c -> showItem(c.getSource(), true))
                                        .then(xyz((s, x, y, z) -> {
                                            // Writes go to the live config object, so the new
                                            // values are in memory before save() persists them.
                                            VrDaotConfig cfg = VrDaotConfig.get();
                                            cfg.bladeOffsetX = x;
                                            cfg.bladeOffsetY = y;
                                            cfg.bladeOffsetZ = z;
                                            return saveAndShowItem(s, cfg, true);
                                        })))
                                .then(ClientCommandManager.literal("apg")
                                        .executes(c -> showItem(c.getSource(), false))
                                        .then(xyz((s, x, y, z) -> {
                                            VrDaotConfig cfg = VrDaotConfig.get();
                                            cfg.apgOffsetX = x;
                                            cfg.apgOffsetY = y;
                                            cfg.apgOffsetZ = z;
                                            return saveAndShowItem(s, cfg, false);
                                        }))))
                        .then(ClientCommandManager.literal("rotation")
                                .then(ClientCommandManager.literal("odm")
                                        .executes(c -> showItem(c.getSource(), true))
                                        .then(xyz((s, x, y, z) -> {
                                            VrDaotConfig cfg = VrDaotConfig.get();
                                            cfg.bladeRotationX = x;
                                            cfg.bladeRotationY = y;
                                            cfg.bladeRotationZ = z;
                                            return saveAndShowItem(s, cfg, true);
                                        })))
                                .then(ClientCommandManager.literal("apg")
                                        .executes(c -> showItem(c.getSource(), false))
                                        .then(xyz((s, x, y, z) -> {
                                            VrDaotConfig cfg = VrDaotConfig.get();
                                            cfg.apgRotationX = x;
                                            cfg.apgRotationY = y;
                                            cfg.apgRotationZ = z;
                                            return saveAndShowItem(s, cfg, false);
                                        }))))
                        .then(ClientCommandManager.literal("rope")
                                .executes(c -> showRope(c.getSource()))
                                .then(xyz((s, side, height, forward) -> {
                                    // The three generic x y z arguments map to side, height and
                                    // forward in that order. For example, "rope 0.1 -0.2 0.3" sets
                                    // ropeSide=0.1, ropeHeight=-0.2 and ropeForward=0.3.
                                    VrDaotConfig cfg = VrDaotConfig.get();
                                    cfg.ropeSide = side;
                                    cfg.ropeHeight = height;
                                    cfg.ropeForward = forward;
                                    // Saved inline rather than through saveAndShowItem, because
                                    // the echo here is the rope report, not an item report.
                                    cfg.save();
                                    return showRope(s);
                                })))
                        .then(ClientCommandManager.literal("mirror")
                                .then(ClientCommandManager.argument("value", BoolArgumentType.bool())
                                        .executes(c -> {
                                            VrDaotConfig cfg = VrDaotConfig.get();
                                            // BoolArgumentType accepts only the literals true and
                                            // false.
                                            cfg.mirrorHandItemOffset = BoolArgumentType.getBool(c, "value");
                                            cfg.save();
                                            c.getSource().sendFeedback(class_2561.method_43470(
                                                    "Зеркальная подгонка для второй руки: "
                                                            + cfg.mirrorHandItemOffset));
                                            return 1;
                                        })))
                        .then(ClientCommandManager.literal("reload")
                                .executes(c -> {
                                    // A false result from reload() means the settings could not be
                                    // read. As the message says, defaults are then in use, and
                                    // returning 0 marks the command as failed.
                                    if (!VrDaotConfig.reload()) {
                                        c.getSource().sendError(class_2561.method_43470(
                                                "Не удалось прочитать настройки VR DAOT, взяты значения по умолчанию"));
                                        return 0;
                                    }
                                    c.getSource().sendFeedback(class_2561.method_43470("Настройки VR DAOT перечитаны"));
                                    return 1;
                                }))));
    }

    /**
     * Callback shared by every xyz() chain; it receives the three parsed doubles in argument
     * order.
     */
    @FunctionalInterface
    @Environment(EnvType.CLIENT)
    private interface Applier {
        int apply(FabricClientCommandSource source, double x, double y, double z);
    }

    /**
     * Builds a new x -> y -> z argument chain on each call, so every branch gets its own nodes.
     * The doubles have no bounds, and only the final z node is executable.
     */
    private static RequiredArgumentBuilder<FabricClientCommandSource, Double> xyz(Applier applier) {
        return ClientCommandManager.argument("x", DoubleArgumentType.doubleArg())
                .then(ClientCommandManager.argument("y", DoubleArgumentType.doubleArg())
                        .then(ClientCommandManager.argument("z", DoubleArgumentType.doubleArg())
                                .executes(c -> applier.apply(c.getSource(),
                                        DoubleArgumentType.getDouble(c, "x"),
                                        DoubleArgumentType.getDouble(c, "y"),
                                        DoubleArgumentType.getDouble(c, "z")))));
    }

    /**
     * Saves, then echoes through showItem, which rereads the same config instance.
     */
    private static int saveAndShowItem(FabricClientCommandSource source, VrDaotConfig cfg, boolean blade) {
        cfg.save();
        return showItem(source, blade);
    }

    /**
     * Used by both the offset and rotation branches, so either command prints the full offset and
     * rotation state of the chosen item.
     */
    private static int showItem(FabricClientCommandSource source, boolean blade) {
        VrDaotConfig cfg = VrDaotConfig.get();
        // blade=true selects the blade fields and false the apg fields; the same flag picks every
        // value below.
        String name = blade ? "клинок" : "АПГ";
        double x = blade ? cfg.bladeOffsetX : cfg.apgOffsetX;
        double y = blade ? cfg.bladeOffsetY : cfg.apgOffsetY;
        double z = blade ? cfg.bladeOffsetZ : cfg.apgOffsetZ;
        double rx = blade ? cfg.bladeRotationX : cfg.apgRotationX;
        double ry = blade ? cfg.bladeRotationY : cfg.apgRotationY;
        double rz = blade ? cfg.bladeRotationZ : cfg.apgRotationZ;
        // Offsets print with four decimals and rotations with one: offset 0.5 shows as 0.5000 and
        // rotation 12.34 as 12.3. formatted() uses the default locale, so the decimal separator
        // may be a comma.
        source.sendFeedback(class_2561.method_43470(
                "%s: смещение x=%.4f y=%.4f z=%.4f, поворот x=%.1f y=%.1f z=%.1f, зеркалить=%s"
                        .formatted(name, x, y, z, rx, ry, rz, cfg.mirrorHandItemOffset)));
        return 1;
    }

    /**
     * Prints the rope placement, then whether VrHookAnchors reports its render and physics hooks
     * as active.
     */
    private static int showRope(FabricClientCommandSource source) {
        VrDaotConfig cfg = VrDaotConfig.get();
        source.sendFeedback(class_2561.method_43470(
                "Тросы: вбок=%.4f высота=%.4f вперёд=%.4f"
                        .formatted(cfg.ropeSide, cfg.ropeHeight, cfg.ropeForward)));
        source.sendFeedback(class_2561.method_43470(
                "Мост ведёт отрисовку: %s, физику крепления: %s"
                        .formatted(yesNo(VrHookAnchors.renderHooked()), yesNo(VrHookAnchors.physicsHooked()))));
        return 1;
    }

    /**
     * Converts a flag to the Russian yes/no words used in the feedback.
     */
    private static String yesNo(boolean value) {
        return value ? "да" : "нет";
    }
}
