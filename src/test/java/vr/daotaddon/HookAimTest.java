/*
 * Checks where the right hook lands and where it pulls from when the right controller aims it.
 * Each test starts in combat mode, wearing ODM gear, with the right hand posed to point along x.
 * The hand ray therefore meets the block at x=10, while the head ray meets the one at z=8.
 */
package vr.daotaddon;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static vr.daotaddon.HostConsole.CONFIG;
import static vr.daotaddon.HostConsole.type;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HookAimTest {

    private static final String RIGHT = "daot: right hook fired, attached to ";
    /**
     * Releasing and ticking first makes every use of FIRE a fresh press.
     */
    private static final String[] FIRE = {"release key.vr-daot.hook right", "tick", "press key.vr-daot.hook right", "tick"};

    @BeforeEach
    void reset() throws IOException {
        HostConsole.reset();
        HostConsole.combat("blade");
        type("wear odm", "block 10 65 0", "block 0 65 8", "pose right -0.3 1.1 0.2 1 0 0");
    }

    @Test
    void rightHookGoesWhereTheRightHandPointsAndPullsFromItsAnchor() {
        String out = type(FIRE);
        assertTrue(out.contains(RIGHT + "block 10 65 0"));
        // The start (-0.30, 64.90, 0.20) matches the default rope offsets of 0.3 sideways, 0.9 up
        // and 0.2 forward on the right side, rather than the hand's own pose.
        assertTrue(out.contains("daot: right rope pulls from (-0.30, 64.90, 0.20)"));
        assertTrue(type("/vrdaot rope").contains("физику крепления: да"));
    }

    @Test
    void entityOnTheHandsRayIsHitBeforeTheBlock() {
        // An entity at x=5 lies between the hand and the block at x=10, so the hook hits it first.
        assertTrue(type("entity 5 64.5 0.2").concat(type(FIRE)).contains(RIGHT + "entity #"));
    }

    @Test
    void headCastWithAimingOffAZeroDirectionOrOffVr() throws IOException {
        // A zero pointing direction falls back to the head cast and reaches the z=8 block; so do
        // handAimedHooks set to false and leaving VR while using the keyboard hook key.
        assertTrue(type("pose right -0.3 1.1 0.2 0 0 0").concat(type(FIRE)).contains(RIGHT + "block 0 65 8"));
        Files.writeString(CONFIG, Files.readString(CONFIG).replace("\"handAimedHooks\": true", "\"handAimedHooks\": false"));
        assertTrue(type("pose right -0.3 1.1 0.2 1 0 0", "/vrdaot reload").concat(type(FIRE)).contains(RIGHT + "block 0 65 8"));
        type("/vrdaot reload");
        assertTrue(type("release key.vr-daot.hook right", "tick", "vr off", "press key.daot.right_hook keyboard", "tick").contains(RIGHT + "block 0 65 8"));
    }
}
