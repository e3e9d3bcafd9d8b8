/*
 * Keeps one flag for each of eight hints, all true at first. enableAllHints sets every flag back
 * to true.
 */
package dev.pelbebex.rhizome.config;

public class HintRecord {
    public boolean chatChannel = true;
    public boolean functionKey = true;
    public boolean autoParkour = true;
    public boolean quickWaypoint = true;
    public boolean quickWaypointCoordInput = true;
    public boolean farmingAssist = true;
    public boolean quickItemSwap = true;
    public boolean modDirectionButtonUsage = true;

    /**
     * Resets each field by hand, so a newly added hint field must also be added here or it will
     * not be re-enabled.
     */
    public void enableAllHints() {
        chatChannel = true;
        functionKey = true;
        autoParkour = true;
        quickWaypoint = true;
        quickWaypointCoordInput = true;
        farmingAssist = true;
        quickItemSwap = true;
        modDirectionButtonUsage = true;
    }
}
