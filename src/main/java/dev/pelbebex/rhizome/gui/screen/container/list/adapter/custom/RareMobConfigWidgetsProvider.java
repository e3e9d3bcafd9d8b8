/*
 * Builds a rare-mob row from two text fields, name and type, at widths 300 and 100. Each field
 * passes a label text to buildTextField and writes its value back into the datum.
 */
package dev.pelbebex.rhizome.gui.screen.container.list.adapter.custom;

import dev.pelbebex.rhizome.config.CfgRareMob;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.list.adapter.AbstractEntryWidgetsProvider;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.RhiTexts;

import java.util.List;

import net.minecraft.class_339;

public class RareMobConfigWidgetsProvider extends AbstractEntryWidgetsProvider<CfgRareMob> {
    public RareMobConfigWidgetsProvider(ClientContext ctx) {
        super(ctx);
    }

    @Override
    public List<class_339> getWidgets(CfgRareMob datum) {
        // The same RhiTexts entry is used for one text argument here, whereas other providers pass
        // it twice.
        var txtName = ModScreen.buildTextField(ctx, 300, RhiTexts.screen.rare_mob_config.name, datum.name, s -> datum.name = s);
        var txtType = ModScreen.buildTextField(ctx, 100, RhiTexts.screen.rare_mob_config.type, datum.type, s -> datum.type = s);

        return List.of(txtName, txtType);
    }
}
