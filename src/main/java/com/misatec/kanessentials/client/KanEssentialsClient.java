/*
 * Client entry point whose initializer does nothing; the settings screen is reached through the
 * Mod Menu entry instead.
 */
package com.misatec.kanessentials.client;

import net.fabricmc.api.ClientModInitializer;

public class KanEssentialsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
