/*
 * Base for entry widget providers; keeps the client context that subclasses pass to the widget
 * builders.
 */
package dev.pelbebex.rhizome.gui.screen.container.list.adapter;

import dev.pelbebex.rhizome.module.event.ClientContext;

public abstract class AbstractEntryWidgetsProvider<T> implements EntryWidgetsProvider<T> {
    public final ClientContext ctx;

    public AbstractEntryWidgetsProvider(ClientContext ctx) {
        this.ctx = ctx;
    }
}
