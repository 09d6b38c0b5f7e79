/*
 * Checks what combat mode holds back from attack, use, teleport, swings, hotbar keys, inventory,
 * swap and drop, and from the radial menu, and what it still lets through. Each test first records
 * the results in VR with combat mode off. It then repeats the same presses after combat() and
 * compares the printed lines.
 */
package vr.daotaddon;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static vr.daotaddon.HostConsole.combat;
import static vr.daotaddon.HostConsole.printedBy;
import static vr.daotaddon.HostConsole.type;

import java.io.IOException;
import java.util.List;

import daot.APGInputHandler;
import daot.DannysAotClient;

import net.minecraft.class_310;
import net.minecraft.class_315;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.vivecraft.client_vr.gameplay.screenhandlers.RadialHandler;
import org.vivecraft.client_vr.provider.ControllerType;

import vr.daotaddon.client.VrDaotConfig;

class SuppressionTest {

    @BeforeEach
    void reset() throws IOException {
        HostConsole.reset();
    }

    @Test
    void combatModeHoldsBackWhatTheButtonsNormallyDo() {
        // Every press in the round is released at the end, so the same round can run a second
        // time.
        String[] presses = {"press key.attack right", "press key.use right", "press vivecraft.key.teleport left",
            "swing left 5 0 0", "tick", "release key.attack right", "release key.use right", "release vivecraft.key.teleport left"};
        List<String> uses = List.of("interaction: attacked entity", "interaction: interacted with entity #",
                "Vivecraft: teleport", "Vivecraft: interact", "Vivecraft: swing attack", "daot: blade attack");
        // The entity 2 blocks ahead gives attack and use a target, and the 4 ticks let the blade
        // setup settle before the baseline round.
        type("entity 0 64 2", "vr on", "hold main blade", "tick 4");
        String off = type(presses);
        // With combat mode off, every listed use must appear.
        uses.forEach(use -> assertTrue(off.contains(use), use));
        combat("blade");
        String on = type(presses);
        uses.forEach(use -> assertFalse(on.contains(use), use));
        // The use key still reaches vanilla with the off hand, which answers PASS.
        assertTrue(on.contains("vanilla: use with off hand → PASS"));
    }

    @Test
    void breakingUseOnBlocksAndHotbarChangesAreHeldBack() {
        String[] presses = {"press key.attack right", "press key.use right", "tick", "release key.attack right", "release key.use right",
            "press vivecraft.key.hotbarNext right", "tick", "release vivecraft.key.hotbarNext right"};
        // The head looks straight down at the block under the player, so attack breaks it and use
        // targets it.
        type("block 0 63 0", "pose head 0 1.7 0 0 -1 0", "vr on", "tick");
        String off = type(presses);
        assertTrue(off.contains("interaction: started breaking block 0 63 0") && off.contains("interaction: breaking block 0 63 0"));
        assertTrue(off.contains("interaction: used main hand on block 0 63 0") && off.contains("interaction: used item"));
        assertTrue(off.contains("Vivecraft: hotbar slot 1"));
        combat("blade");
        String on = type(presses);
        // In combat mode, vanilla's calls to start and keep breaking return false, and no
        // interaction or hotbar change is printed.
        assertTrue(on.contains("vanilla: start breaking → false") && on.contains("vanilla: keep breaking → false"));
        assertFalse(on.contains("interaction:") || on.contains("hotbar slot"));
    }

    @Test
    void inventorySwapAndDropClicksAreDroppedButOtherKeysPass() {
        combat("blade");
        String on = type("press key.inventory keyboard", "press key.swapOffhand keyboard", "press key.drop keyboard",
                "press key.use keyboard", "tick");
        assertFalse(on.contains("inventory screen") || on.contains("swapped") || on.contains("dropped"));
        // key.use still reaches vanilla while the inventory, swap and drop presses are dropped.
        assertTrue(on.contains("vanilla: use with"));
        // No click is left pending on field_1822 after the tick.
        assertFalse(class_310.method_1551().field_1690.field_1822.method_1436());
        // Off VR, the inventory key opens the screen again.
        assertTrue(type("vr off", "tick", "press key.inventory keyboard", "tick").contains("inventory screen opened"));
    }

    @Test
    void openScreenLetsEverythingButTheRadialMenuThrough() {
        combat("blade");
        // With a screen open, the hotbar key and use pass through, but the radial menu does not
        // open.
        String out = type("screen open", "press vivecraft.key.hotbarNext right", "press key.use right",
                "press vivecraft.key.radialMenu right", "tick");
        assertTrue(out.contains("Vivecraft: hotbar slot 1") && out.contains("Vivecraft: interact"));
        assertFalse(out.contains("radial menu"));
    }

    @Test
    void radialMenuStaysClosedWhileArmedButClosingPasses() {
        // Before any item is held, the overlay opens.
        assertTrue(RadialHandler.setOverlayShowing(true, ControllerType.RIGHT));
        type("hold main apg", "screen open");
        // Holding the APG with a screen open refuses to open the overlay; a close request also
        // reports false, and nothing is showing afterwards.
        assertFalse(RadialHandler.setOverlayShowing(true, ControllerType.RIGHT));
        assertFalse(RadialHandler.setOverlayShowing(false, ControllerType.RIGHT) || RadialHandler.isShowing());
        assertFalse(RadialHandler.setOverlayShowing(true, ControllerType.RIGHT) || RadialHandler.isShowing());
        // The field is set directly without save(), and reset() reloads the file, so the change
        // stays in this test; with default bindings off, the menu opens again.
        VrDaotConfig.get().useDefaultVivecraftBindings = false;
        assertTrue(RadialHandler.setOverlayShowing(true, ControllerType.RIGHT));
    }

    @Test
    void apgTickSeesNeitherFireNorAimButTakesTheUseClick() {
        class_310 mc = class_310.method_1551();
        class_315 options = mc.field_1690;
        combat("apg");
        // A use click, field_1886 set through method_23481(true), and a reload click are set up
        // directly, then daot's APG tick runs on its own.
        options.field_1904.click();
        options.field_1886.method_23481(true);
        DannysAotClient.RELOAD_KEY.click();
        String on = printedBy(() -> APGInputHandler.tick(mc));
        // In combat mode, the APG tick sees no fire, no aim and no use click, but it still gets
        // the reload key, and field_1904 ends up with no pending click.
        assertFalse(on.contains("fires") || on.contains("aims") || on.contains("use click"));
        assertTrue(on.contains("daot: APG reload key"));
        assertFalse(options.field_1904.method_1436());
        type("vr off", "tick");
        options.field_1904.click();
        String off = printedBy(() -> APGInputHandler.tick(mc));
        // Off VR, the same setup lets daot fire, aim and take its use click.
        assertTrue(off.contains("daot: APG fires") && off.contains("daot: APG aims") && off.contains("daot: APG use click"));
    }
}
