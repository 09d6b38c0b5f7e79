package vr.daotaddon.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

import vr.daotaddon.VRDAOT;
import vr.daotaddon.client.odm.VrBladeSwing;
import vr.daotaddon.client.odm.VrCombatMode;
import vr.daotaddon.client.odm.VrGasInput;
import vr.daotaddon.client.odm.VrHookInput;
import vr.daotaddon.client.odm.VrOdmSuppression;
import vr.daotaddon.client.odm.VrReloadControl;
import vr.daotaddon.client.vr.VrDaotKeybinds;

/** Клиентские хуки: управление УПМ через контроллеры. */
@Environment(EnvType.CLIENT)
public class VRDAOTClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Config is read before keybinds and commands are registered, so both see loaded values
        // from the first tick and first command.
        VrDaotConfig.get(); // загрузить конфиг при старте
        VrDaotKeybinds.register();
        VrDaotCommands.register();

        // Управление и глушение выполняются в начале тика, до обработки кликов.
        ClientTickEvents.START_CLIENT_TICK.register(mc -> {
            VrCombatMode.tick(mc);
            // своё распознавание гарпуна по руке
            VrHookInput.tick(mc);
            VrGasInput.tick(mc);
            // глушим свинг от распознавания жестов Vivecraft
            VrOdmSuppression.suppressVivecraftSwing();
        });

        // These run after the tick, once vanilla input for that tick has already been handled,
        // unlike the start-tick handlers above.
        ClientTickEvents.END_CLIENT_TICK.register(mc -> {
            VrBladeSwing.tick(mc);
            VrReloadControl.tick(mc);
        });

        VRDAOT.LOGGER.info("VR DAOT: управление УПМ через контроллеры включено");
    }
}
