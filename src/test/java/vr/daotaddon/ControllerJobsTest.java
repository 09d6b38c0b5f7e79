/*
 * Plays controller input through the host console and checks what the mod does with it: combat
 * mode toggling, the hook and gas keys, blade swings, and loading or ejecting gear. Results are
 * read from the printed lines and from SENT, the payloads the server side received. reset()
 * empties SENT before each test. Most tests begin with combat(), so combat mode is already on and
 * its toggle is released.
 */
package vr.daotaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static vr.daotaddon.HostConsole.combat;
import static vr.daotaddon.HostConsole.type;

import java.io.IOException;
import java.util.List;

import daot.DannysAotClient;
import daot.network.APGReloadPayload;
import daot.network.AnimBroadcastPayload;
import daot.network.BladeAOEPayload;
import daot.network.BladeReloadPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import vr.daotaddon.client.odm.VrCombatMode;

class ControllerJobsTest {

    /**
     * This is the same list object that reset() clears, so indexes into it count only the payloads
     * of the current test.
     */
    private static final List<class_8710> SENT = ClientPlayNetworking.SERVER_RECEIVED;

    @BeforeEach
    void reset() throws IOException {
        HostConsole.reset();
    }

    @Test
    void combatModeTogglesOncePerPressWhileArmed() {
        String on = type("vr on", "hold main blade", "press key.vr-daot.combat_mode right", "tick 3");
        // Splitting on the on message and subtracting one counts how often it appears; the limit
        // of -1 keeps a trailing empty piece, so a message at the very end still counts. Holding
        // the key for three more ticks must not toggle again.
        assertEquals(1, on.split("\\[overlay] Боевой режим УПМ включён", -1).length - 1);
        assertTrue(on.contains("haptic: left controller 0.05 s") && on.contains("haptic: right controller 0.05 s"));
        String off = type("release key.vr-daot.combat_mode right", "tick", "press key.vr-daot.combat_mode right", "tick");
        assertTrue(off.contains("[overlay] Боевой режим УПМ выключен"));
        // With an empty main hand, a press prints no overlay line at all, so the toggle needs a
        // weapon in hand.
        assertFalse(type("release key.vr-daot.combat_mode right", "tick", "hold main none",
                "press key.vr-daot.combat_mode right", "tick").contains("[overlay]"));
    }

    @Test
    void losingTheWeaponOrVrEndsCombatModeAndTheRadialBindingToggles() {
        combat("apg");
        // Emptying the main hand ends combat mode on the next tick; an off-hand blade is enough
        // for the radial menu binding to switch it back on.
        assertTrue(type("hold main none", "tick").contains("выключен"));
        assertTrue(type("hold off blade", "press vivecraft.key.radialMenu left", "tick").contains("включён"));
        type("vr off", "tick");
        assertFalse(VrCombatMode.active());
    }

    @Test
    void hookButtonHoldsDaotsHookKeyAndFiresTheHook() {
        combat("blade");
        String fired = type("wear odm", "block 0 65 5", "press key.vr-daot.hook left", "tick");
        assertTrue(fired.contains("daot: left hook fired, attached to block 0 65 5"));
        // The mod's hook key holds daot's own left hook key until the hook key is released.
        assertTrue(DannysAotClient.LEFT_HOOK_KEY.method_1434());
        type("release key.vr-daot.hook left", "tick");
        assertFalse(DannysAotClient.LEFT_HOOK_KEY.method_1434());
        // Daot's key is already held from the keyboard, so releasing the controller key must not
        // release it.
        type("press key.daot.left_hook keyboard", "press key.vr-daot.hook left", "tick", "release key.vr-daot.hook left", "tick");
        assertTrue(DannysAotClient.LEFT_HOOK_KEY.method_1434());
    }

    @Test
    void defaultBindingsThrowHooksWithoutTeleportingAndNeedOdmGear() {
        combat("blade");
        // Attack plus teleport throws no hook while no ODM gear is worn.
        type("press key.attack right", "press vivecraft.key.teleport left", "tick");
        assertFalse(DannysAotClient.LEFT_HOOK_KEY.method_1434() || DannysAotClient.RIGHT_HOOK_KEY.method_1434());
        // Teleport is released and pressed again after the gear goes on, so the press is fresh;
        // with attack held both hooks fire and Vivecraft does not teleport. Attack on the left
        // controller alone then gives only the left hook.
        String out = type("wear odm", "release vivecraft.key.teleport left", "press vivecraft.key.teleport left", "tick");
        assertTrue(DannysAotClient.LEFT_HOOK_KEY.method_1434() && DannysAotClient.RIGHT_HOOK_KEY.method_1434());
        assertFalse(out.contains("Vivecraft: teleport"));
        type("release key.attack right", "release vivecraft.key.teleport left", "tick", "press key.attack left", "tick");
        assertTrue(DannysAotClient.LEFT_HOOK_KEY.method_1434() && !DannysAotClient.RIGHT_HOOK_KEY.method_1434());
    }

    @Test
    void gasMakesDaotsJumpReadHeldWhileTheKeyboardJumpStillWorks() {
        combat("blade");
        type("wear odm", "block -1 65 5", "press key.vr-daot.hook right", "tick");
        // Without gas, the hook pull prints no boost.
        assertFalse(type("tick").contains("gas boost"));
        assertTrue(type("press key.vr-daot.gas right", "tick").contains("force 0.20 with gas boost"));
        // Gas makes daot report a boost, yet field_1903 itself does not read as held.
        assertFalse(class_310.method_1551().field_1690.field_1903.method_1434());
        // The keyboard jump key still gives the boost on its own.
        assertTrue(type("release key.vr-daot.gas right", "press key.jump keyboard", "tick").contains("with gas boost"));
    }

    @Test
    void swingDirectionPicksTheAttackType() {
        combat("blade");
        String out = type("swing right 0 5 1", "tick");
        assertTrue(out.contains("sound: daot:blade_swing") && out.contains("haptic: right controller 0.08 s"));
        // The animation number is read from the printed line and must match the action in the
        // payload; this upward swing gives attack type 1.
        int action = Integer.parseInt(out.replaceAll("(?s).*daot: attack animation (\\d).*", "$1"));
        assertEquals(List.of(new BladeAOEPayload(1, action)), SENT);
        // Each swing first waits 10 ticks for the default swingCooldownTicks of 10 to pass; a
        // downward swing gives attack type 2 and a sideways one gives 0.
        type("tick 10", "swing right 0 -5 1", "tick", "tick 10", "swing right 5 0 0", "tick");
        assertEquals(List.of(1, 2, 0), SENT.stream().map(p -> ((BladeAOEPayload) p).attackType()).toList());
    }

    @Test
    void slowEmptyOrCoolingSwingsSendNothing() {
        combat("blade");
        // A speed of 2.9 is below the default swingSpeedThreshold of 3.0, so only the second swing
        // counts; the third falls inside the cooldown.
        type("swing right 0 2.9 0", "tick", "swing right 0 5 0", "tick", "swing right 0 5 0", "tick");
        assertEquals(1, SENT.size());
        // A blade that isn't loaded sends nothing on a swing.
        type("tick 10", "hold main blade-empty", "swing right 0 5 0", "tick");
        assertEquals(1, SENT.size());
        // After VR is switched off and on and combat mode is switched on again, this swing still
        // sends nothing.
        type("hold main blade", "vr off", "tick", "vr on", "press key.vr-daot.combat_mode right", "tick", "swing right 0 5 0", "tick");
        assertTrue(VrCombatMode.active());
        assertEquals(1, SENT.size());
    }

    @Test
    void offHandStrikesOnlyWhenStrictlyFasterAndHandsFollowHandedness() {
        combat("blade");
        // At equal speeds the right hand strikes; a strictly faster left swing makes the left
        // strike; left-handed with an empty off hand, the left controller is the one that strikes.
        assertTrue(type("hold off blade", "swing right 0 5 0", "swing left 0 5 0", "tick").contains("haptic: right controller 0.08"));
        assertTrue(type("tick 10", "swing right 0 5 0", "swing left 0 6 0", "tick").contains("haptic: left controller 0.08"));
        assertTrue(type("tick 10", "lefthanded on", "hold off none", "swing left 0 5 0", "tick").contains("haptic: left controller 0.08"));
    }

    @Test
    void ejectSendsOncePerPressForLoadedGear() {
        combat("blade");
        String out = type("hold off apg", "press key.vr-daot.eject left", "tick 3");
        // A single eject press sends the blade reload, an animation broadcast with 10, and the APG
        // reload, in that order, for the two loaded items; the 3 ticks held add no repeats.
        assertEquals(List.of(new BladeReloadPayload(), new AnimBroadcastPayload(10), new APGReloadPayload()), SENT);
        assertTrue(out.contains("daot: reload animation"));
    }

    @Test
    void hipGestureOrReloadButtonLoadsOnlyEmptyGear() {
        combat("blade-empty");
        // This pose pair counts as the hip gesture and loads the empty blade, sending the reload
        // and its animation.
        type("pose left 0.1 0.9 0 0 0 1", "pose right -0.1 1.02 0.4 0 0 1", "tick");
        assertEquals(List.of(new BladeReloadPayload(), new AnimBroadcastPayload(10)), SENT);
        // A loaded APG is not reloaded by the button, even when it is held for 30 ticks.
        type("pose left 0.3 1.1 0.2 0 0 1", "hold main apg", "press key.vr-daot.reload right", "tick 30");
        assertEquals(2, SENT.size());
        // Once the APG is empty, the reload key that is still held loads it.
        type("hold main apg-empty", "tick");
        assertEquals(new APGReloadPayload(), SENT.get(2));
    }

    @Test
    void ejectAndLoadShareTheCooldownAndHotbarKeysEject() {
        combat("blade");
        // hotbarNext ejects and sends two payloads; the reload key then waits out the shared
        // reloadCooldownTicks of 20, so nothing follows after 19 ticks and two more payloads
        // follow on the 20th.
        type("press vivecraft.key.hotbarNext right", "tick", "release vivecraft.key.hotbarNext right",
                "hold main blade-empty", "press key.vr-daot.reload left", "tick 19");
        assertEquals(2, SENT.size());
        type("tick");
        assertEquals(4, SENT.size());
        // Once the cooldown has passed, hotbarPrev also ejects, which adds the fifth payload.
        type("release key.vr-daot.reload left", "hold main blade", "tick 20", "press vivecraft.key.hotbarPrev left", "tick");
        assertEquals(new BladeReloadPayload(), SENT.get(4));
    }
}
