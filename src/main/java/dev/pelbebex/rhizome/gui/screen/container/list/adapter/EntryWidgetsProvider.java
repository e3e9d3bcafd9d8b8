/*
 * Maps one list datum to the widgets that edit its row.
 */
package dev.pelbebex.rhizome.gui.screen.container.list.adapter;

import java.util.List;

import net.minecraft.class_339;

public interface EntryWidgetsProvider<T> {
    List<class_339> getWidgets(T datum);
}
