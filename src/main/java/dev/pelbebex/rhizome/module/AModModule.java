/*
 * Holds a module's scheduled tasks and repeating clocks, split into start-of-tick and end-of-tick
 * lists. Every add method appends only to the matching pending ToAdd list. Nothing here moves
 * pending entries into the live lists, so that merge is left to whatever drives them. Remove and
 * clear methods act on both the live and pending list of a kind, so an entry goes away whether or
 * not it has been merged yet.
 */
package dev.pelbebex.rhizome.module;

import dev.pelbebex.rhizome.module.event.ClientTask;
import dev.pelbebex.rhizome.module.event.EventClock;
import dev.pelbebex.rhizome.module.event.ScheduledTask;

import java.util.ArrayList;
import java.util.List;

public abstract class AModModule implements IModModule {
    /**
     * The lists are public and final: the references never change, but outside code may read and
     * alter their contents.
     */
    public final List<ScheduledTask> scheduledTasksStart = new ArrayList<>();
    public final List<ScheduledTask> scheduledTasksEnd = new ArrayList<>();
    public final List<EventClock> eventClocksStart = new ArrayList<>();
    public final List<EventClock> eventClocksEnd = new ArrayList<>();
    public final List<ScheduledTask> scheduledTasksStartToAdd = new ArrayList<>();
    public final List<ScheduledTask> scheduledTasksEndToAdd = new ArrayList<>();
    public final List<EventClock> eventClocksStartToAdd = new ArrayList<>();
    public final List<EventClock> eventClocksEndToAdd = new ArrayList<>();

    /**
     * Pending entries count too, so a module with only unmerged additions still reports true.
     */
    public boolean hasTasks() {
        return !scheduledTasksStart.isEmpty() || !scheduledTasksEnd.isEmpty() || !eventClocksStart.isEmpty() || !eventClocksEnd.isEmpty() || !scheduledTasksStartToAdd.isEmpty() || !scheduledTasksEndToAdd.isEmpty() || !eventClocksStartToAdd.isEmpty() || !eventClocksEndToAdd.isEmpty();
    }

    public void cancelTasks() {
        scheduledTasksStart.clear();
        scheduledTasksEnd.clear();
        eventClocksStart.clear();
        eventClocksEnd.clear();
        scheduledTasksStartToAdd.clear();
        scheduledTasksEndToAdd.clear();
        eventClocksStartToAdd.clear();
        eventClocksEndToAdd.clear();
    }

    public void addScheduledTaskStart(int delay, ClientTask task) {
        scheduledTasksStartToAdd.add(new ScheduledTask(delay, task));
    }

    public void addScheduledTaskEnd(int delay, ClientTask task) {
        scheduledTasksEndToAdd.add(new ScheduledTask(delay, task));
    }

    /**
     * With unique set, a clock already live or pending, judged by equals, is not added again; only
     * the start side offers this check.
     */
    public void addEventClockStart(EventClock eventClock, boolean unique) {
        if (unique && (eventClocksStart.contains(eventClock) || eventClocksStartToAdd.contains(eventClock))) {
            return;
        }
        eventClocksStartToAdd.add(eventClock);
    }

    public void addEventClockStart(int interval, ClientTask task) {
        eventClocksStartToAdd.add(new EventClock(interval, task));
    }

    public void addEventClockStart(int interval, int life, ClientTask task) {
        eventClocksStartToAdd.add(new EventClock(interval, life, task));
    }

    public void addEventClockEnd(int interval, ClientTask task) {
        eventClocksEndToAdd.add(new EventClock(interval, task));
    }

    public void addEventClockEnd(int interval, int life, ClientTask task) {
        eventClocksEndToAdd.add(new EventClock(interval, life, task));
    }

    /**
     * List.remove drops just the first equal entry from each list, so a clock added twice without
     * unique stays once.
     */
    public void removeEventClockStart(EventClock clock) {
        eventClocksStart.remove(clock);
        eventClocksStartToAdd.remove(clock);
    }

    public void removeEventClockEnd(EventClock clock) {
        eventClocksEnd.remove(clock);
        eventClocksEndToAdd.remove(clock);
    }

    /**
     * Clears only one-shot start tasks; start clocks and all end-side entries are kept.
     */
    public void clearScheduledTasksStart() {
        scheduledTasksStart.clear();
        scheduledTasksStartToAdd.clear();
    }

    public void clearScheduledTasksEnd() {
        scheduledTasksEnd.clear();
        scheduledTasksEndToAdd.clear();
    }

    public void clearEventClocksStart() {
        eventClocksStart.clear();
        eventClocksStartToAdd.clear();
    }

    public void clearEventClocksEnd() {
        eventClocksEnd.clear();
        eventClocksEndToAdd.clear();
    }
}
