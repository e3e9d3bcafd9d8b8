/*
 * Hooks into Mod Menu by returning ModConfigScreen::create as the factory that builds this mod's
 * config screen from a parent screen.
 */
package dev.pelbebex.rhizome.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.pelbebex.rhizome.config.screen.ModConfigScreen;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ModConfigScreen::create;
    }
}
