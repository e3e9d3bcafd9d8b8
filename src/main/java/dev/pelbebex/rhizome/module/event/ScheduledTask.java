/*
 * One-shot task state. timer starts at delay, the scheduler decrements it on each pass, and it
 * runs the task once at zero or below, then sets finished.
 */
package dev.pelbebex.rhizome.module.event;

import dev.pelbebex.rhizome.module.ModModule;

public class ScheduledTask
{
    public final ModModule owner;
    public final int delay;
    public final ClientTask task;
    public int timer;
    public boolean finished = false;

    public ScheduledTask(ModModule owner, int delay, ClientTask task)
    {
        this.owner = owner;
        this.delay = delay;
        this.task = task;
        this.timer = delay;
    }
}
