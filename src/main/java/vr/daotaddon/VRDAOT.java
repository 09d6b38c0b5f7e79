/*
 * Common mod entry point: on initialization it only logs a load message, and id() joins MOD_ID
 * with a path through class_2960.method_60655. MOD_ID also names the shared LOGGER.
 */
package vr.daotaddon;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VRDAOT implements ModInitializer {

	public static final String MOD_ID = "vr-daot";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("VR DAOT загружен");
	}

	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}
}
