/* Stand-in for daot's hand animations: each (hook, swing, thunder, aim, APG recoil, block) runs for
   a few ticks per hand once started; its getter gives the part still to run. Also daot's blade
   attack tick, which swings while the attack key is held and blocks while use is held. */
package daot;

import net.minecraft.class_1268;
import net.minecraft.class_310;
import net.minecraft.class_746;

public final class BladeAnimationHandler {
    static final int HOOK = 0, SWING = 1, THUNDER = 2, AIM = 3, RECOIL = 4, BLOCK = 5;
    private static final int LENGTH = 6;
    private static final int[][] TICKS_LEFT = new int[6][2];

    private BladeAnimationHandler() {}

    static void start(int animation, class_1268 hand) {
        TICKS_LEFT[animation][hand.ordinal()] = LENGTH;
    }

    private static float progress(int animation, class_1268 hand, float partialTicks) {
        return Math.max(0, TICKS_LEFT[animation][hand.ordinal()] - partialTicks) / LENGTH;
    }

    static void tick() {
        for (int[] hands : TICKS_LEFT) for (int i = 0; i < hands.length; i++) hands[i] = Math.max(0, hands[i] - 1);
    }

    public static void triggerSwing(class_1268 hand) {
        start(SWING, hand);
    }

    public static float getAnimation(class_1268 hand, float partialTicks) {
        return progress(HOOK, hand, partialTicks);
    }

    public static float getSwingAnimation(class_1268 hand, float partialTicks) {
        return progress(SWING, hand, partialTicks);
    }

    public static float getThunderAnimation(class_1268 hand, float partialTicks) {
        return progress(THUNDER, hand, partialTicks);
    }

    public static float getAimAnimation(class_1268 hand, float partialTicks) {
        return progress(AIM, hand, partialTicks);
    }

    public static float getApgFireRecoil(class_1268 hand, float partialTicks) {
        return progress(RECOIL, hand, partialTicks);
    }

    public static float getBlockAnimation(float partialTicks) {
        return Math.max(progress(BLOCK, class_1268.field_5808, partialTicks), progress(BLOCK, class_1268.field_5810, partialTicks));
    }

    public static void tickAttack(class_310 mc) {
        class_746 player = mc.field_1724;
        if (player.method_6047().method_7909() != DannysAot.BLADE) return;
        if (mc.field_1690.field_1886.method_1434()) {
            triggerSwing(class_1268.field_5808);
            System.out.println("daot: blade attack from the attack key");
        }
        if (mc.field_1690.field_1904.method_1434()) start(BLOCK, class_1268.field_5808);
    }

    /** What the hands' animations are at this frame, as daot's renderer reads them. */
    public static void report(float partialTicks) {
        for (class_1268 hand : class_1268.values()) {
            System.out.printf("daot: %s animations hook %.2f, swing %.2f, thunder %.2f, aim %.2f, recoil %.2f, block %.2f%n",
                    hand, getAnimation(hand, partialTicks), getSwingAnimation(hand, partialTicks),
                    getThunderAnimation(hand, partialTicks), getAimAnimation(hand, partialTicks),
                    getApgFireRecoil(hand, partialTicks), getBlockAnimation(partialTicks));
        }
    }
}
