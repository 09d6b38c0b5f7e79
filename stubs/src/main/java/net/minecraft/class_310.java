/* Stand-in for Minecraft's MinecraftClient: the player, options, screen and world, and the input
   handling that turns key clicks into screens, hand swaps, drops, attacks and item use. */
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    public final class_1937 world = new class_1937();
    public final class_315 field_1690 = new class_315();
    public final class_636 field_1761 = new class_636();
    public class_746 field_1724 = new class_746(world, new class_243(0, 64, 0));
    public class_437 field_1755;
    private final class_1041 window = new class_1041();
    private final class_9779 tickCounter = new class_9779();
    private final class_1144 soundManager = new class_1144();

    public static class_310 method_1551() {
        // Created on first call, unlike Minecraft, where the client's constructor sets the
        // instance.
        if (instance == null) instance = new class_310();
        return instance;
    }

    public class_9779 method_60646() {
        return tickCounter;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void method_1508() {
        while (field_1690.field_1822.method_1436()) {
            if (field_1755 == null) {
                field_1755 = new class_437("inventory");
                System.out.println("vanilla: inventory screen opened");
            }
        }
        while (field_1690.field_1831.method_1436()) {
            class_1799 main = field_1724.method_6047();
            field_1724.method_5673(class_1304.field_6173, field_1724.method_6079());
            field_1724.method_5673(class_1304.field_6171, main);
            System.out.println("vanilla: swapped hands, main hand " + field_1724.method_6047());
        }
        while (field_1690.field_1869.method_1436()) {
            System.out.println("vanilla: dropped " + field_1724.method_6047());
            field_1724.method_5673(class_1304.field_6173, class_1799.field_8037);
        }
        while (field_1690.field_1886.method_1436()) doAttack();
        while (field_1690.field_1904.method_1436()) doItemUse();
        if (field_1690.field_1886.method_1434() && crosshairTarget() instanceof class_3965 block) {
            System.out.println("vanilla: keep breaking → " + field_1761.method_2902(block.method_17777(), block.method_17780()));
        }
    }

    /** What the player looks at within reach: an entity first, then a block, else null. */
    public class_239 crosshairTarget() {
        // Recomputed on every call, with one 4.5-block reach for entities and blocks, unlike
        // Minecraft, where crosshairTarget is a field the game renderer updates each frame.
        class_243 eyes = field_1724.method_33571();
        class_243 end = eyes.method_1019(field_1724.method_5720().method_1021(4.5));
        class_3966 entity = class_1675.method_18077(world, field_1724, eyes, end, new class_238(eyes, end).method_1014(1), class_1297::method_5863);
        if (entity != null) return entity;
        class_3965 block = world.method_17742(eyes, end);
        return block.method_17783() == class_239.class_240.field_1333 ? null : block;
    }

    private void doAttack() {
        class_239 target = crosshairTarget();
        if (target instanceof class_3966 entity) {
            System.out.println("vanilla: attack " + entity.method_17782());
            field_1761.method_2918(field_1724, entity.method_17782());
        } else if (target instanceof class_3965 block) {
            System.out.println("vanilla: start breaking → " + field_1761.method_2910(block.method_17777(), block.method_17780()));
        } else {
            System.out.println("vanilla: attack swings at air");
        }
    }

    private void doItemUse() {
        class_239 target = crosshairTarget();
        for (class_1268 hand : class_1268.values()) {
            class_1269 result = class_1269.field_5814;
            if (target instanceof class_3966 entity) {
                result = field_1761.method_2917(field_1724, entity.method_17782(), entity, hand);
                if (result == class_1269.field_5814) result = field_1761.method_2905(field_1724, entity.method_17782(), hand);
            } else if (target instanceof class_3965 block) {
                result = field_1761.method_2896(field_1724, hand, block);
            }
            if (result == class_1269.field_5814) result = field_1761.method_2919(field_1724, hand);
            System.out.println("vanilla: use with " + hand + " → " + result);
            if (result != class_1269.field_5814) return;
        }
    }
}
