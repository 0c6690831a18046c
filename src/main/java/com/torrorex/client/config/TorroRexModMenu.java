/*
 * Hands the settings screen to the mod menu, which passes in the screen that opened it as the
 * parent to return to.
 */
package com.torrorex.client.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class TorroRexModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return TorroRexConfigScreen::new;
    }
}
