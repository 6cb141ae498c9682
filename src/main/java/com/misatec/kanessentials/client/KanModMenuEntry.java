/*
 * Hands Mod Menu KanConfigScreen.create as its factory, which Mod Menu calls with the parent
 * screen when the user opens this mod's settings.
 */
package com.misatec.kanessentials.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

@SuppressWarnings("unused")
public class KanModMenuEntry implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return KanConfigScreen::create;
    }
}
