/*
 * Mod entry point: on initialization it loads the configuration and then hooks TreeFeller and
 * VeinMiner into the after-block-break event, logging before and after.
 */
package com.misatec.kanessentials;

import com.misatec.kanessentials.config.KanConfig;
import com.misatec.kanessentials.features.TreeFeller;
import com.misatec.kanessentials.features.VeinMiner;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KanEssentials implements ModInitializer {
	public static final String MOD_ID = "kanessentials";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("[KanEssentials] Chargement... Made by Jordan Vale");

		// Loading runs before either handler is registered, so it has finished before any break
		// event can reach them.
		KanConfig.load();

		// Both handlers run after every block break; TreeFeller reads its own enabled flag on each
		// call and returns early when switched off.
		PlayerBlockBreakEvents.AFTER.register(TreeFeller::onBlockBreak);
		PlayerBlockBreakEvents.AFTER.register(VeinMiner::onBlockBreak);

		LOGGER.info("[KanEssentials] Chargé avec succès !");
	}
}
