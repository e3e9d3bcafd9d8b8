/*
 * Builds a rare-event row from two text fields, a 300-wide one for the event and a 100-wide one
 * for the message. Each field writes back into the datum.
 */
package dev.pelbebex.rhizome.gui.screen.container.list.adapter.custom;

import dev.pelbebex.rhizome.config.CfgRareEvent;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.list.adapter.AbstractEntryWidgetsProvider;
import dev.pelbebex.rhizome.module.event.ClientContext;

import java.util.List;

import net.minecraft.class_339;

public class RareEventConfigWidgetsProvider extends AbstractEntryWidgetsProvider<CfgRareEvent> {
    public RareEventConfigWidgetsProvider(ClientContext ctx) {
        super(ctx);
    }

    @Override
    public List<class_339> getWidgets(CfgRareEvent datum) {
        // This overload of buildTextField takes no label or tooltip texts, unlike the rare-mob
        // row.
        var txtEvent = ModScreen.buildTextField(ctx, 300, datum.event, s -> datum.event = s);
        var txtMessage = ModScreen.buildTextField(ctx, 100, datum.message, s -> datum.message = s);

        return List.of(txtEvent, txtMessage);
    }
}
