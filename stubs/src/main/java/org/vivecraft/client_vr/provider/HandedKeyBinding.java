/* Stand-in for Vivecraft's HandedKeyBinding: a key binding pressed per controller. */
package org.vivecraft.client_vr.provider;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.class_304;

public class HandedKeyBinding extends class_304 {
    private final Set<ControllerType> down = EnumSet.noneOf(ControllerType.class);

    public HandedKeyBinding(String translationKey, int code, String category) {
        super(translationKey, code, category);
    }

    public boolean isDown(ControllerType controller) {
        return down.contains(controller);
    }

    public void setDown(ControllerType controller, boolean pressed) {
        if (pressed) down.add(controller);
        else down.remove(controller);
    }
}
