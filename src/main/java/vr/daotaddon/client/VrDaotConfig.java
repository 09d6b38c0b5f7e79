package vr.daotaddon.client;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

import vr.daotaddon.VRDAOT;

/**
 * Settings of the VR controls, kept in vr-daot.json in Fabric's config folder. Fields are public
 * because the commands and tick handlers read and set them directly; whoever sets one calls
 * save(), so the file always holds what is in use, unless it couldn't be parsed (see load()).
 */
@Environment(EnvType.CLIENT)
public final class VrDaotConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static VrDaotConfig instance;
    private static boolean unreadable;

    public double bladeOffsetX;
    public double bladeOffsetY;
    public double bladeOffsetZ;
    public double bladeRotationX;
    public double bladeRotationY;
    public double bladeRotationZ;
    public double apgOffsetX;
    public double apgOffsetY;
    public double apgOffsetZ;
    public double apgRotationX;
    public double apgRotationY;
    public double apgRotationZ;
    public double ropeSide = 0.3;
    public double ropeHeight = 0.9;
    public double ropeForward = 0.2;
    public boolean mirrorHandItemOffset = true;
    public boolean neutralizeHandAnimations = true;
    public boolean enableVrBladeSwing = true;
    /** Blocks per second. */
    public double swingSpeedThreshold = 3.0;
    public int swingCooldownTicks = 10;
    public boolean enableVrGas = true;
    public boolean gasJumpKeyFallback = true;
    public boolean enableVrHooks = true;
    public boolean handAimedHooks = true;
    public boolean useDefaultVivecraftBindings = true;
    public boolean blockVanillaHandActions = true;
    public boolean suppressVivecraftSwingForBlade = true;
    public boolean enableVrReloadGesture = true;
    public int reloadCooldownTicks = 20;
    public double reloadHipHeightFraction = 0.6;
    public double reloadHipRadiusFraction = 0.25;

    /** Loads the file on first use; everyone shares the one instance. */
    public static VrDaotConfig get() {
        if (instance == null) instance = load();
        return instance;
    }

    /**
     * Reads the file again, so a hand edit takes effect without a restart. False when the file
     * can't be parsed and the defaults are in use, so the command can say so.
     */
    public static boolean reload() {
        instance = load();
        return !unreadable;
    }

    public void save() {
        // A file that can't be parsed is kept for the player to fix, not overwritten.
        if (unreadable) return;
        try {
            Files.writeString(path(), GSON.toJson(this));
        } catch (IOException e) {
            VRDAOT.LOGGER.warn("Не удалось сохранить настройки {}: {}", path(), e.getMessage());
        }
    }

    /**
     * A missing file is written out with the defaults. A file that can't be parsed is left as it
     * is for the player to fix, and the defaults are used meanwhile. Gson keeps the field
     * defaults for keys the file lacks.
     */
    private static VrDaotConfig load() {
        Path path = path();
        unreadable = false;
        if (!Files.exists(path)) {
            VrDaotConfig defaults = new VrDaotConfig();
            defaults.save();
            return defaults;
        }
        try {
            VrDaotConfig loaded = GSON.fromJson(Files.readString(path), VrDaotConfig.class);
            if (loaded != null) return loaded;
        } catch (IOException | JsonParseException e) {
            unreadable = true;
            VRDAOT.LOGGER.warn("Не удалось прочитать настройки {}, взяты значения по умолчанию: {}", path, e.getMessage());
        }
        return new VrDaotConfig();
    }

    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve("vr-daot.json");
    }
}
