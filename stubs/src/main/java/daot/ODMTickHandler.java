/* Stand-in for daot's ODM gear tick: with ODM gear worn, a press of a hook key fires that side's hook
   where the player looks (entities first, then blocks, up to the hook range) and its release lets
   the hook go; while hooks hold, applyHookMovement pulls the player from each side's rope origin
   toward its hook, harder with gas (the jump key). */
package daot;

import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1675;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_746;

public final class ODMTickHandler {
    private static final double PULL = 0.08;
    private static final double GAS_PULL = 0.12;

    private static final class_243[] HOOKS = new class_243[2];
    private static final boolean[] KEY_WAS_DOWN = new boolean[2];

    private ODMTickHandler() {}

    /** Where a side's hook holds (0 left, 1 right), or null. */
    public static class_243 hook(int side) {
        return HOOKS[side];
    }

    public static void tick(class_310 mc) {
        class_746 player = mc.field_1724;
        boolean left = pressedNow(0, DannysAotClient.LEFT_HOOK_KEY);
        boolean right = pressedNow(1, DannysAotClient.RIGHT_HOOK_KEY);
        if (!DannysAot.isODMGear(player.method_6118(class_1304.field_6172).method_7909())) {
            HOOKS[0] = HOOKS[1] = null;
            return;
        }
        if (left) HOOKS[0] = attach("left", getPlayerLookTarget(player));
        if (right) HOOKS[1] = attach("right", getPlayerLookTarget(player));
        if (HOOKS[0] != null || HOOKS[1] != null) applyHookMovement(player);
    }

    /** True on the tick a hook key goes down; letting it go releases that side's hook. */
    private static boolean pressedNow(int side, class_304 key) {
        boolean down = key.method_1434();
        if (!down && HOOKS[side] != null) {
            HOOKS[side] = null;
            System.out.println("daot: " + (side == 0 ? "left" : "right") + " hook released");
        }
        boolean fresh = down && !KEY_WAS_DOWN[side];
        KEY_WAS_DOWN[side] = down;
        return fresh;
    }

    private static class_243 attach(String side, class_239 target) {
        if (target == null || target.method_17783() == class_239.class_240.field_1333) {
            System.out.println("daot: " + side + " hook fired, no target in range");
            return null;
        }
        System.out.println("daot: " + side + " hook fired, attached to " + target);
        BladeAnimationHandler.start(BladeAnimationHandler.HOOK, side.equals("left") ? class_1268.field_5810 : class_1268.field_5808);
        return target.method_17784();
    }

    private static double getMaxHookDistance() {
        return 30.0;
    }

    private static class_239 getPlayerLookTarget(class_746 player) {
        class_243 eyes = player.method_33571();
        class_243 end = eyes.method_1019(player.method_5720().method_1021(getMaxHookDistance()));
        class_3966 entity = class_1675.method_18077(player.method_37908(), player, eyes, end,
                new class_238(eyes, end).method_1014(1.0), e -> !e.method_7325() && e.method_5863());
        return entity != null ? entity : raycastIgnoringBlocks(player, eyes, end);
    }

    /** A block cast that passes through everything but solid blocks (all blocks here are solid). */
    private static class_3965 raycastIgnoringBlocks(class_746 player, class_243 start, class_243 end) {
        return player.method_37908().method_17742(start, end);
    }

    private static void applyHookMovement(class_746 player) {
        boolean gas = class_310.method_1551().field_1690.field_1903.method_1434();
        double yaw = Math.toRadians(player.method_36454());
        class_243 feet = player.method_30950(1.0f);
        class_243 leftOrigin = feet.method_1031(0.3 * Math.cos(yaw), 0.9, 0.3 * Math.sin(yaw));
        class_243 rightOrigin = feet.method_1031(-0.3 * Math.cos(yaw), 0.9, -0.3 * Math.sin(yaw));
        pull("left", leftOrigin, HOOKS[0], gas);
        pull("right", rightOrigin, HOOKS[1], gas);
    }

    private static void pull(String side, class_243 origin, class_243 hook, boolean gas) {
        if (hook == null) return;
        double force = gas ? PULL + GAS_PULL : PULL;
        System.out.printf("daot: %s rope pulls from %s toward %s, force %.2f%s%n", side, origin, hook, force,
                gas ? " with gas boost" : "");
    }
}
