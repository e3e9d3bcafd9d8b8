/*
 * Gives each single string holder one text field of a fixed panel width. The placeholder and
 * tooltip are optional and shared by every row this provider builds. All the convenience
 * constructors funnel into the five-argument one, turning ModText values into their getText()
 * results first.
 */
package dev.pelbebex.rhizome.gui.screen.container.list.adapter.custom;

import dev.pelbebex.rhizome.config.string.StringHolder;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.list.adapter.AbstractEntryWidgetsProvider;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.ModText;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_339;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StringEntryWidgetsProvider extends AbstractEntryWidgetsProvider<StringHolder> {
    private final int panelWidth;
    /**
     * Both may be null when no placeholder or tooltip was given, and they are passed through as
     * they are.
     */
    private final @Nullable class_2561 placeHolder, tooltip;

    /**
     * The cast is needed because a bare null would fit both the class_2561 and the ModText
     * four-argument overloads, which makes the call ambiguous.
     */
    public StringEntryWidgetsProvider(ClientContext ctx, int panelWidth) {
        this(ctx, panelWidth, (class_2561) null, null);
    }

    public StringEntryWidgetsProvider(ClientContext ctx, int panelWidth, @NotNull class_2561 placeHolder) {
        this(ctx, panelWidth, placeHolder, null);
    }

    /**
     * A null ModText would throw here when getText() is called, before any field is stored.
     */
    public StringEntryWidgetsProvider(ClientContext ctx, int panelWidth, @NotNull ModText placeHolder) {
        this(ctx, panelWidth, placeHolder.getText(), null);
    }

    public StringEntryWidgetsProvider(ClientContext ctx, int panelWidth, @NotNull ModText placeHolder, @NotNull ModText tooltip) {
        this(ctx, panelWidth, placeHolder.getText(), tooltip.getText());
    }

    /**
     * This is the one constructor that assigns the fields; the others delegate to it.
     */
    public StringEntryWidgetsProvider(ClientContext ctx, int panelWidth, @Nullable class_2561 placeHolder, @Nullable class_2561 tooltip) {
        super(ctx);
        this.panelWidth = panelWidth;
        this.placeHolder = placeHolder;
        this.tooltip = tooltip;
    }

    @Override
    public List<class_339> getWidgets(StringHolder datum) {
        // A fresh field is built on each call, bound to this datum's str.
        return List.of(
                ModScreen.buildTextField(ctx, panelWidth, placeHolder, tooltip, datum.str, s -> datum.str = s)
        );
    }
}
