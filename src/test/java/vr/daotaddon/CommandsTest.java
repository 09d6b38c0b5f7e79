/*
 * Drives /vrdaot subcommands through the host console and checks both the chat reply and the JSON
 * file that save() writes. Each test starts from reset(), so the file holds fresh defaults. The
 * file checks search for a key followed by a comma, so they rely on Gson's pretty printing and on
 * the field not being the last one in the object.
 */
package vr.daotaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static vr.daotaddon.HostConsole.CONFIG;
import static vr.daotaddon.HostConsole.type;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandsTest {

    @BeforeEach
    void reset() throws IOException {
        HostConsole.reset();
    }

    @Test
    void offsetSetsSavesAndShows() throws IOException {
        // The apg set and the odm show run in one type() call, so both replies are checked
        // together; the blade line must still read all zeros, which shows the apg set left the
        // blade values alone.
        String out = type("/vrdaot offset apg 0.05 0 -0.1", "/vrdaot offset odm");
        assertTrue(out.contains("АПГ: смещение x=0.0500 y=0.0000 z=-0.1000"));
        assertTrue(out.contains("клинок: смещение x=0.0000 y=0.0000 z=0.0000"));
        assertTrue(Files.readString(CONFIG).contains("\"apgOffsetX\": 0.05,"));
    }

    @Test
    void rotationSetsSavesAndShows() throws IOException {
        String out = type("/vrdaot rotation odm 0 15 0", "/vrdaot rotation apg");
        // The rotation follows the offset on the same reply line and is printed with one decimal,
        // while the offset uses four.
        assertTrue(out.contains("клинок: смещение x=0.0000 y=0.0000 z=0.0000, поворот x=0.0 y=15.0 z=0.0"));
        assertTrue(out.contains("АПГ: смещение"));
        assertTrue(Files.readString(CONFIG).contains("\"bladeRotationY\": 15.0,"));
    }

    @Test
    void ropeSetsSavesAndShows() throws IOException {
        assertTrue(type("/vrdaot rope").contains("Тросы: вбок=0.3000 высота=0.9000 вперёд=0.2000"));
        String out = type("/vrdaot rope 0.35 1.0 0.25");
        assertTrue(out.contains("Тросы: вбок=0.3500 высота=1.0000 вперёд=0.2500"));
        // In a fresh reset, outside VR, the rope reply also reports that the bridge drives neither
        // the drawing nor the anchor physics.
        assertTrue(out.contains("Мост ведёт отрисовку: нет, физику крепления: нет"));
        assertTrue(Files.readString(CONFIG).contains("\"ropeSide\": 0.35,"));
    }

    @Test
    void mirrorSetsAndSaves() throws IOException {
        assertTrue(type("/vrdaot mirror false").contains("Зеркальная подгонка для второй руки: false"));
        assertTrue(Files.readString(CONFIG).contains("\"mirrorHandItemOffset\": false,"));
    }

    @Test
    void reloadTakesAHandEditOfTheFile() throws IOException {
        type("/vrdaot offset odm 1 2 3");
        // A hand edit skips save(), so only the reload below can pick up 4.5; y=2 and z=3 still
        // come from the earlier set.
        Files.writeString(CONFIG, Files.readString(CONFIG).replace("\"bladeOffsetX\": 1.0", "\"bladeOffsetX\": 4.5"));
        String out = type("/vrdaot reload", "/vrdaot offset odm");
        assertTrue(out.contains("Настройки VR DAOT перечитаны"));
        assertTrue(out.contains("клинок: смещение x=4.5000 y=2.0000 z=3.0000"));
        // A cut-off JSON object fails to parse, so reload() returns false, the chat shows an
        // error, and load() marks the file unreadable.
        Files.writeString(CONFIG, "{\"bladeOffsetX\": ");
        assertTrue(type("/vrdaot reload").contains("[chat error] Не удалось прочитать настройки VR DAOT"));
        // While the file is unreadable, save() returns early, so this set must leave the broken
        // text exactly as it was.
        type("/vrdaot mirror false");
        assertEquals("{\"bladeOffsetX\": ", Files.readString(CONFIG));
    }

    @Test
    void mistypedCommandsPrintASyntaxErrorAndChangeNothing() throws IOException {
        // The three lines cover a missing argument, a value that is not a boolean, and an unknown
        // subcommand; each must print a chat error and leave the file byte for byte the same.
        String before = Files.readString(CONFIG);
        for (String line : new String[] {"/vrdaot offset odm 1 2", "/vrdaot mirror maybe", "/vrdaot offst"}) {
            assertTrue(type(line).startsWith("[chat error]"), line);
        }
        assertEquals(before, Files.readString(CONFIG));
    }
}
