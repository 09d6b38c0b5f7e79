/*
 * Checks VrDaotConfig.load() on the three file states it tells apart: a missing file, one that
 * can't be parsed, and one that lacks some keys.
 */
package vr.daotaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static vr.daotaddon.HostConsole.CONFIG;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import vr.daotaddon.client.VrDaotConfig;

class ConfigTest {

    @Test
    void missingFileGivesTheDefaultsAndIsWrittenOut() throws IOException {
        Files.deleteIfExists(CONFIG);
        // reload() goes through load(), which writes the defaults out when the file is absent; the
        // check on the file then relies on the two-space indent of pretty printing.
        VrDaotConfig.reload();
        VrDaotConfig cfg = VrDaotConfig.get();
        assertEquals(0.3, cfg.ropeSide);
        assertEquals(3.0, cfg.swingSpeedThreshold);
        assertEquals(20, cfg.reloadCooldownTicks);
        assertTrue(cfg.handAimedHooks && cfg.blockVanillaHandActions);
        assertTrue(Files.readString(CONFIG).contains("\n  \"ropeHeight\": 0.9,\n"));
    }

    @Test
    void unreadableFileLogsAWarningGivesTheDefaultsAndIsKept() throws IOException {
        Files.writeString(CONFIG, "{\"ropeSide\": ");
        // printedBy captures standard output, which is where the logger's warning is expected to
        // appear, tagged with the mod id.
        String log = HostConsole.printedBy(VrDaotConfig::reload);
        assertTrue(log.contains("WARN vr-daot"));
        assertEquals(0.3, VrDaotConfig.get().ropeSide);
        assertEquals("{\"ropeSide\": ", Files.readString(CONFIG));
    }

    @Test
    void fieldMissingFromTheFileKeepsItsDefault() throws IOException {
        // Gson sets only ropeSide, so ropeHeight keeps its 0.9 field initializer.
        Files.writeString(CONFIG, "{\"ropeSide\": 0.5}");
        VrDaotConfig.reload();
        assertEquals(0.5, VrDaotConfig.get().ropeSide);
        assertEquals(0.9, VrDaotConfig.get().ropeHeight);
    }
}
