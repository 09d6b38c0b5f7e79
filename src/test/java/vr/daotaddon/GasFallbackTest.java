/*
 * Checks that the gas key holds field_1903 itself only while the player is off the ground, one
 * tick at a time, and lets it go once gas is released.
 */
package vr.daotaddon;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static vr.daotaddon.HostConsole.type;

import net.minecraft.class_304;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

/** Before daot's hook movement has run once, so the gas mixin has not marked itself yet. */
class GasFallbackTest {

    @Test
    void gasHoldsTheJumpKeyOneTickAtATimeInTheAirOnly() throws Exception {
        HostConsole.reset();
        class_304 jump = class_310.method_1551().field_1690.field_1903;
        HostConsole.combat("blade");
        // On the ground, gas holds nothing and nothing is printed.
        String out = type("wear odm", "press key.vr-daot.gas right", "tick");
        assertFalse(jump.method_1434() || out.contains("jump key held"));
        // Off the ground, one tick of gas holds the key, and the vanilla side reports it held in
        // the air.
        assertTrue(type("ground off", "tick").contains("vanilla: jump key held in the air"));
        assertTrue(jump.method_1434());
        type("release key.vr-daot.gas right", "tick");
        assertFalse(jump.method_1434());
    }
}
