/* Stand-in for daot's ODM animation triggers: attacks take turns between its three attack
   animations. */
package daot;

public final class ODMAnimationHandler {
    private static int attacks;

    private ODMAnimationHandler() {}

    public static int triggerAttack() {
        int action = attacks++ % 3 + 1;
        System.out.println("daot: attack animation " + action);
        return action;
    }

    public static void triggerReload() {
        System.out.println("daot: reload animation");
    }
}
