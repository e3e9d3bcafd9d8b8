/*
 * Runs delayed one-shot tasks and repeating clocks from the client tick hooks, with separate lists
 * for the start and the end of each tick. Add calls only queue an entry in a pending list. Each
 * tick hook first merges its pending entries and drops finished or inactive ones, then steps every
 * live entry once. Remove, clear and cancel calls change only the live lists, so anything queued
 * before them is still merged on the next tick of its phase.
 */
package dev.pelbebex.rhizome.module.modules.event;

import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.event.ClientTask;
import dev.pelbebex.rhizome.module.event.EventClock;
import dev.pelbebex.rhizome.module.event.ScheduledTask;

import java.util.ArrayList;
import java.util.List;

public class Scheduler implements ModModule
{
    /**
     * Live lists walked by the tick hooks; the ToAdd lists keep additions made by a running task
     * out of the list being walked.
     */
    private final List<ScheduledTask> scheduledTasksStart = new ArrayList<>();
    private final List<ScheduledTask> scheduledTasksEnd = new ArrayList<>();
    private final List<EventClock> eventClocksStart = new ArrayList<>();
    private final List<EventClock> eventClocksEnd = new ArrayList<>();
    private final List<ScheduledTask> scheduledTasksStartToAdd = new ArrayList<>();
    private final List<ScheduledTask> scheduledTasksEndToAdd = new ArrayList<>();
    private final List<EventClock> eventClocksStartToAdd = new ArrayList<>();
    private final List<EventClock> eventClocksEndToAdd = new ArrayList<>();

    public void addScheduledTaskStart(ModModule owner, int delay, ClientTask task)
    {
        addScheduledTaskStart(new ScheduledTask(owner, delay, task));
    }

    public void addScheduledTaskStart(ScheduledTask scheduledTask)
    {
        // ScheduledTask does not override equals, so contains compares references. Adding the same
        // instance twice is ignored, but two instances with equal delay and task are both kept.
        if (scheduledTasksStart.contains(scheduledTask) || scheduledTasksStartToAdd.contains(scheduledTask)) return;
        scheduledTasksStartToAdd.add(scheduledTask);
    }

    public void removeScheduledTaskStart(ScheduledTask scheduledTask)
    {
        // Searches only the live list, so a task queued this tick is not removed and will still be
        // merged and run.
        scheduledTasksStart.remove(scheduledTask);
    }

    public void clearScheduledTasksStart(ModModule owner)
    {
        scheduledTasksStart.removeIf(scheduledTask -> scheduledTask.owner == owner);
    }

    public void addEventClockStart(ModModule owner, int interval, int life, ClientTask task)
    {
        addEventClockStart(new EventClock(owner, interval, life, task));
    }

    public void addEventClockStart(EventClock eventClock)
    {
        // A clock that went inactive is either still listed, so this add is ignored, or it is
        // merged and then dropped by the inactive filter unless reset was called first.
        if (eventClocksStart.contains(eventClock) || eventClocksStartToAdd.contains(eventClock)) return;
        eventClocksStartToAdd.add(eventClock);
    }

    public void removeEventClockStart(EventClock eventClock)
    {
        eventClocksStart.remove(eventClock);
    }

    public void clearEventClocksStart(ModModule owner)
    {
        eventClocksStart.removeIf(eventClock -> eventClock.owner == owner);
    }

    public void addScheduledTaskEnd(ModModule owner, int delay, ClientTask task)
    {
        addScheduledTaskEnd(new ScheduledTask(owner, delay, task));
    }

    public void addScheduledTaskEnd(ScheduledTask scheduledTask)
    {
        if (scheduledTasksEnd.contains(scheduledTask) || scheduledTasksEndToAdd.contains(scheduledTask)) return;
        scheduledTasksEndToAdd.add(scheduledTask);
    }

    public void removeScheduledTaskEnd(ScheduledTask scheduledTask)
    {
        scheduledTasksEnd.remove(scheduledTask);
    }

    public void clearScheduledTasksEnd(ModModule owner)
    {
        scheduledTasksEnd.removeIf(scheduledTask -> scheduledTask.owner == owner);
    }

    public void addEventClockEnd(ModModule owner, int interval, int life, ClientTask task)
    {
        addEventClockEnd(new EventClock(owner, interval, life, task));
    }

    public void addEventClockEnd(EventClock eventClock)
    {
        if (eventClocksEnd.contains(eventClock) || eventClocksEndToAdd.contains(eventClock)) return;
        eventClocksEndToAdd.add(eventClock);
    }

    public void removeEventClockEnd(EventClock eventClock)
    {
        eventClocksEnd.remove(eventClock);
    }

    public void clearEventClocksEnd(ModModule owner)
    {
        eventClocksEnd.removeIf(eventClock -> eventClock.owner == owner);
    }

    /**
     * Counts pending entries as present, matching the duplicate check in the add methods.
     */
    public boolean hasScheduledTaskStart(ScheduledTask scheduledTask)
    {
        return scheduledTasksStart.contains(scheduledTask) || scheduledTasksStartToAdd.contains(scheduledTask);
    }

    public boolean hasScheduledTaskEnd(ScheduledTask scheduledTask)
    {
        return scheduledTasksEnd.contains(scheduledTask) || scheduledTasksEndToAdd.contains(scheduledTask);
    }

    public boolean hasEventClockStart(EventClock eventClock)
    {
        return eventClocksStart.contains(eventClock) || eventClocksStartToAdd.contains(eventClock);
    }

    public boolean hasEventClockEnd(EventClock eventClock)
    {
        return eventClocksEnd.contains(eventClock) || eventClocksEndToAdd.contains(eventClock);
    }

    @Override
    public void onClientTickStart(ClientContext ctx)
    {
        // Add pending tasks and clocks
        scheduledTasksStart.addAll(scheduledTasksStartToAdd);
        // Merging before the filters below means an entry queued already finished or inactive is
        // discarded without running.
        eventClocksStart.addAll(eventClocksStartToAdd);
        scheduledTasksStartToAdd.clear();
        eventClocksStartToAdd.clear();

        // Remove finished tasks and inactive clocks
        scheduledTasksStart.removeIf(scheduledTask -> scheduledTask.finished);
        // Entries finished or deactivated on the previous pass stay listed until this point,
        // because a pass marks them instead of removing them mid-loop.
        eventClocksStart.removeIf(eventClock -> !eventClock.active);

        // Within a phase, all scheduled tasks run before any clock, each group in insertion order.
        // The loops walk copies, so a task may remove, clear or cancel entries while they run; an
        // entry removed that way is skipped for the rest of the pass.
        for (ScheduledTask scheduledTask : new ArrayList<>(scheduledTasksStart))
        {
            if (scheduledTasksStart.contains(scheduledTask)) onScheduledTask(ctx, scheduledTask);
        }
        for (EventClock eventClock : new ArrayList<>(eventClocksStart))
        {
            if (eventClocksStart.contains(eventClock)) onEventClock(ctx, eventClock);
        }
    }

    /**
     * Mirrors onClientTickStart on the End lists; the phases share no entries, so End entries
     * advance only in this hook.
     */
    @Override
    public void onClientTickEnd(ClientContext ctx)
    {
        // Add pending tasks and clocks
        scheduledTasksEnd.addAll(scheduledTasksEndToAdd);
        eventClocksEnd.addAll(eventClocksEndToAdd);
        scheduledTasksEndToAdd.clear();
        eventClocksEndToAdd.clear();

        // Remove finished tasks and inactive clocks
        scheduledTasksEnd.removeIf(scheduledTask -> scheduledTask.finished);
        eventClocksEnd.removeIf(eventClock -> !eventClock.active);

        for (ScheduledTask scheduledTask : new ArrayList<>(scheduledTasksEnd))
        {
            if (scheduledTasksEnd.contains(scheduledTask)) onScheduledTask(ctx, scheduledTask);
        }
        for (EventClock eventClock : new ArrayList<>(eventClocksEnd))
        {
            if (eventClocksEnd.contains(eventClock)) onEventClock(ctx, eventClock);
        }
    }

    private void onScheduledTask(ClientContext ctx, ScheduledTask scheduledTask)
    {
        // The decrement comes before the check. A delay of 3 runs on the third pass after merging
        // (timer 3 to 2, 2 to 1, 1 to 0, then run). A delay of 0 or less runs on the first pass.
        scheduledTask.timer--;

        if (scheduledTask.timer <= 0)
        {
            scheduledTask.task.run(ctx);
            // Marked rather than removed because the caller is iterating; the next pass of this
            // phase removes it.
            scheduledTask.finished = true;
        }
    }

    private void onEventClock(ClientContext ctx, EventClock eventClock)
    {
        // lifeTimer starts at 0, so a new clock drops to -1 and runs on its first pass. With
        // interval 20 and life 3, it runs on passes 1, 21 and 41, then goes inactive.
        eventClock.lifeTimer--;

        if (eventClock.lifeTimer > 0) return;

        eventClock.task.run(ctx);

        // Negative life means the clock runs forever, so it is never decremented
        if (eventClock.currentLife > 0) eventClock.currentLife--;

        // A clock created with life 0 also lands here after its first run, since 0 is never
        // decremented, so it runs once, just like life 1.
        if (eventClock.currentLife == 0)
        {
            eventClock.active = false;
            return;
        }

        // Reloaded only after a run, and interval is at least 1, so interval 1 runs on every pass.
        eventClock.lifeTimer = eventClock.interval;
    }

    public boolean hasTasks()
    {
        // Looks only at live lists, so pending entries are not counted. A task that finished on
        // the last pass still counts until the next pass of its phase removes it.
        return !scheduledTasksStart.isEmpty() || !scheduledTasksEnd.isEmpty() ||
                !eventClocksStart.isEmpty() || !eventClocksEnd.isEmpty();
    }

    public void cancelAllTasks()
    {
        // Clears only live lists, so entries queued since the last tick of a phase are still
        // merged and run.
        scheduledTasksStart.clear();
        scheduledTasksEnd.clear();
        eventClocksStart.clear();
        eventClocksEnd.clear();
    }
}
