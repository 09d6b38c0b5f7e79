/*
 * Checks that the mod started: its two start-up log lines, its id builder, the mixin accessor
 * added to MCVR, and the five handed bindings with names from the language file.
 */
package vr.daotaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;
import org.vivecraft.client_vr.provider.ControllerType;
import org.vivecraft.client_vr.provider.HandedKeyBinding;
import org.vivecraft.client_vr.provider.MCVR;

import vr.daotaddon.client.mixin.compat.MCVRAccess;
import vr.daotaddon.client.vr.VrDaotKeybinds;

class LoadTest {

    /**
     * Captured when the class initializes, so it holds whatever this first type() prints.
     */
    private static final String STARTED = HostConsole.type();

    @Test
    void modLoadsWithBothEntrypointsAndItsMixins() {
        assertTrue(STARTED.contains("VR DAOT загружен"));
        assertTrue(STARTED.contains("VR DAOT: управление УПМ через контроллеры включено"));
        assertEquals("vr-daot:x", VRDAOT.id("x").toString());
        // After key.use is pressed on the left controller, the accessor must report LEFT as the
        // active side.
        MCVR.get().press(class_304.KEYS_BY_ID.get("key.use"), ControllerType.LEFT, true);
        // The cast goes through Object because MCVR does not declare the accessor interface at
        // compile time.
        assertEquals(ControllerType.LEFT, ((MCVRAccess) (Object) MCVR.get())
                .vrdaot$findActiveBindingControllerType(class_304.KEYS_BY_ID.get("key.use")));
    }

    @Test
    void fiveHandedBindingsAreRegisteredWithNamesFromTheLanguageFile() {
        List<class_304> keys = class_310.method_1551().field_1690.allKeys;
        for (String name : List.of("hook", "gas", "reload", "eject", "combat_mode")) {
            class_304 key = class_304.KEYS_BY_ID.get("key.vr-daot." + name);
            assertTrue(key instanceof HandedKeyBinding && keys.contains(key), name);
            // A translated name differs from its key, so this fails when the language file lacks
            // the entry.
            assertNotEquals("key.vr-daot." + name, class_2561.method_43471("key.vr-daot." + name).method_10851());
        }
        assertEquals("VR DAOT", class_2561.method_43471(VrDaotKeybinds.CATEGORY).method_10851());
    }
}
