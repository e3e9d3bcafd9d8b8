/*
 * Mutable state for a repeating task. The scheduler counts lifeTimer down on each pass and runs
 * the task when it reaches zero. It decrements a positive currentLife after each run and clears
 * active once that reaches zero.
 */
package dev.pelbebex.rhizome.module.event;

import dev.pelbebex.rhizome.module.ModModule;

public class EventClock
{
    public final ModModule owner;
    public final int interval;
    public final ClientTask task;
    public final int initialLife;
    public int lifeTimer = 0;
    public int currentLife;
    public boolean active = true;

    public EventClock(ModModule owner, int interval, ClientTask task)
    {
        // A life of -1 is never decremented by the scheduler, so such a clock repeats until it is
        // removed.
        this(owner, interval, -1, task);
    }

    public EventClock(ModModule owner, int interval, int initialLife, ClientTask task)
    {
        this.owner = owner;
        this.interval = Math.max(interval, 1);
        this.task = task;
        this.currentLife = initialLife;
        this.initialLife = initialLife;
    }

    /**
     * Restores the starting state so an inactive clock can be added again; otherwise the scheduler
     * drops it at its next merge.
     */
    public void reset()
    {
        lifeTimer = 0;
        currentLife = initialLife;
        active = true;
    }
}
