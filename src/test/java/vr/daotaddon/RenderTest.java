/*
 * Renders frames through the console and checks daot's printed draw lines: hand animation values,
 * the start points of hook lines, and the placement of blade and APG items. Each case compares off
 * VR, where daot's own values stand, with VR, where the rope anchors and the configured offsets
 * and rotations apply.
 */
package vr.daotaddon;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static vr.daotaddon.HostConsole.type;

import java.io.IOException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RenderTest {

    /**
     * Both hook lines are checked; the two %s slots take the left start and the right start, the
     * left end point is fixed, and the right end is left unchecked.
     */
    private static final String HOOKS = "daot: left hook line from %s to (0.00, 65.62, 5.00)\ndaot: right hook line from %s to";

    @BeforeEach
    void reset() throws IOException {
        HostConsole.reset();
    }

    @Test
    void handAnimationsAreDaotsOffVrAndStillInVr() {
        String off = type("hold main blade", "press key.attack keyboard", "tick", "release key.attack keyboard", "render");
        // Off VR, daot's swing value is 0.67 after the attack click; in VR, every animation value
        // must read 0.00.
        assertTrue(off.contains("daot: main hand animations hook 0.00, swing 0.67"));
        assertTrue(type("vr on", "render").contains(
                "daot: main hand animations hook 0.00, swing 0.00, thunder 0.00, aim 0.00, recoil 0.00, block 0.00"));
    }

    @Test
    void hookLinesStartAtTheVrAnchorsOrDaotsOwnPoint() {
        String off = type("block 0 65 5", "wear odm", "hold main blade", "press key.daot.left_hook keyboard",
                "press key.daot.right_hook keyboard", "tick", "render");
        // Off VR, the starts sit 0.3 to either side at 64.90, with no forward part.
        assertTrue(off.contains(HOOKS.formatted("(0.30, 64.90, 0.00)", "(-0.30, 64.90, 0.00)")));
        // Setting the rope to 0.5 sideways, 1 up and 0 forward moves the VR starts to ±0.50 at
        // 65.00, and the rope reply then reports that the bridge draws.
        String vr = type("vr on", "/vrdaot rope 0.5 1 0", "render", "/vrdaot rope");
        assertTrue(vr.contains(HOOKS.formatted("(0.50, 65.00, 0.00)", "(-0.50, 65.00, 0.00)")));
        assertTrue(vr.contains("Мост ведёт отрисовку: да"));
    }

    @Test
    void apgPathStartsAtTheAnchorOrTheCameraLocalPoint() {
        String off = type("block 0 65 5", "wear odm", "hold main apg", "press key.daot.left_hook keyboard",
                "press key.daot.right_hook keyboard", "tick", "render");
        // Holding the APG off VR moves the starts 0.5 forward and up to 65.42; in VR they are the
        // default anchors, which include 0.2 forward.
        assertTrue(off.contains(HOOKS.formatted("(0.30, 65.42, 0.50)", "(-0.30, 65.42, 0.50)")));
        assertTrue(type("vr on", "render").contains(HOOKS.formatted("(0.30, 64.90, 0.20)", "(-0.30, 64.90, 0.20)")));
    }

    @Test
    void bladeDrawsTakeTheConfiguredPlacementInVrMirroredOnTheLeft() {
        type("/vrdaot offset odm 0.05 0 -0.1", "/vrdaot rotation odm 0 15 0", "hold main blade", "hold off blade");
        String off = type("render");
        // Off VR, the configured blade placement is ignored and the item stays unmoved.
        assertTrue(off.contains("(FIRST_PERSON_LEFT_HAND) at (0.00, 0.00, 0.00) rotated (0.0, 0.0, 0.0)"));
        // Daot draws the arm off VR but not in VR.
        assertTrue(off.contains("daot: arm drawn for main hand"));
        String vr = type("vr on", "render");
        assertTrue(vr.contains("(FIRST_PERSON_RIGHT_HAND) at (0.05, 0.00, -0.10) rotated (0.0, 15.0, 0.0)"));
        // On the left hand, the x offset and the y rotation change sign (0.05 becomes -0.05 and 15
        // becomes -15), while the z offset of -0.10 stays as it is.
        assertTrue(vr.contains("(FIRST_PERSON_LEFT_HAND) at (-0.05, 0.00, -0.10) rotated (0.0, -15.0, 0.0)"));
        assertFalse(vr.contains("arm drawn"));
        // With mirroring off, the left hand takes the right hand's values unchanged.
        assertTrue(type("/vrdaot mirror false", "render").contains("(FIRST_PERSON_LEFT_HAND) at (0.05, 0.00, -0.10) rotated (0.0, 15.0, 0.0)"));
    }

    @Test
    void apgDrawsTakeTheApgValuesAndAZeroConfigLeavesThemAsDrawn() {
        type("vr on", "/vrdaot offset odm 0.05 0 -0.1", "hold main apg");
        // The blade offset does not reach the APG, and the APG's own all-zero settings leave it at
        // the origin, unrotated.
        assertTrue(type("render").contains("daot:apg_gun {daot:apg_loaded=true} (FIRST_PERSON_RIGHT_HAND) at (0.00, 0.00, 0.00) rotated (0.0, 0.0, 0.0)"));
        assertTrue(type("/vrdaot rotation apg 10 0 0", "render").contains("at (0.00, 0.00, 0.00) rotated (10.0, 0.0, 0.0)"));
    }
}
