/*
 * Turns an array of string holders into one row of equal-width text fields. There is one field per
 * element, in array order, and each field writes back into its own holder.
 */
package dev.pelbebex.rhizome.gui.screen.container.list.adapter.custom;

import dev.pelbebex.rhizome.config.string.StringHolder;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.list.adapter.AbstractEntryWidgetsProvider;
import dev.pelbebex.rhizome.module.event.ClientContext;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_339;

public class MultiColStringConfigWidgetsProvider extends AbstractEntryWidgetsProvider<StringHolder[]> {
    private final int colWidth;

    public MultiColStringConfigWidgetsProvider(ClientContext ctx, int colWidth) {
        super(ctx);
        this.colWidth = colWidth;
    }

    @Override
    public List<class_339> getWidgets(StringHolder[] datum) {
        List<class_339> widgets = new ArrayList<>();
        // An empty array yields an empty list, and a null array would throw on iteration. Each
        // lambda captures its own holder, so edits never cross between columns.
        for (StringHolder strHolder : datum) {
            widgets.add(ModScreen.buildTextField(ctx, colWidth, strHolder.str, s -> strHolder.str = s));
        }
        return widgets;
    }
}
