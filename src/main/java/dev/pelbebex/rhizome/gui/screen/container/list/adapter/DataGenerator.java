/*
 * A generic supplier that produces one value of T on each call.
 */
package dev.pelbebex.rhizome.gui.screen.container.list.adapter;

public interface DataGenerator<T> {
    T generate();
}
