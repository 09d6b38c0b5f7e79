/* Stand-in for Minecraft's ClientPlayerInteractionManager: each body prints what it does. */
package net.minecraft;

public class class_636 {
    public void method_2918(class_1657 player, class_1297 target) {
        System.out.println("interaction: attacked " + target);
    }

    public boolean method_2910(class_2338 pos, class_2350 side) {
        System.out.println("interaction: started breaking block " + pos);
        return true;
    }

    public boolean method_2902(class_2338 pos, class_2350 side) {
        System.out.println("interaction: breaking block " + pos);
        return true;
    }

    public class_1269 method_2919(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        System.out.println("interaction: used item " + stack + " in " + hand);
        return stack.method_7960() ? class_1269.field_5814 : class_1269.field_5812;
    }

    public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hit) {
        System.out.println("interaction: used " + hand + " on block " + hit.method_17777());
        // Always passes, whatever the block, where Minecraft's interactBlock can succeed.
        return class_1269.field_5814;
    }

    public class_1269 method_2905(class_1657 player, class_1297 target, class_1268 hand) {
        System.out.println("interaction: interacted with " + target + " using " + hand);
        // Always succeeds, where Minecraft's interactEntity can pass.
        return class_1269.field_5812;
    }

    public class_1269 method_2917(class_1657 player, class_1297 target, class_3966 hit, class_1268 hand) {
        System.out.println("interaction: interacted with " + target + " at " + hit.method_17784());
        return class_1269.field_5814;
    }
}
