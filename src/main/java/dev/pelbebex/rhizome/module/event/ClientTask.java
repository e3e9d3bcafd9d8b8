/*
 * Single-method task that the scheduler runs with the current ClientContext.
 */
package dev.pelbebex.rhizome.module.event;

@FunctionalInterface
public interface ClientTask
{
    void run(ClientContext ctx);
}
