/*
 * Adds no behaviour to AModModule, so it only carries the inherited task and clock lists.
 */
package dev.pelbebex.rhizome.module.modules.event;

import dev.pelbebex.rhizome.module.AModModule;

public class GlobalEvents extends AModModule {

}
