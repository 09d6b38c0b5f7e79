/* Stand-in for daot's client: its keyboard keys (left and right hook, reload) and its client ticks,
   which the host runs after the game has handled its key clicks. */
package daot;

import net.minecraft.class_304;
import net.minecraft.class_310;

public final class DannysAotClient {
    public static final class_304 LEFT_HOOK_KEY = new class_304("key.daot.left_hook", 90, "key.categories.daot");
    public static final class_304 RIGHT_HOOK_KEY = new class_304("key.daot.right_hook", 88, "key.categories.daot");
    public static final class_304 RELOAD_KEY = new class_304("key.daot.reload", 82, "key.categories.daot");

    private DannysAotClient() {}

    public static void tick(class_310 mc) {
        ODMTickHandler.tick(mc);
        APGInputHandler.tick(mc);
        BladeAnimationHandler.tickAttack(mc);
        BladeAnimationHandler.tick();
    }
}
