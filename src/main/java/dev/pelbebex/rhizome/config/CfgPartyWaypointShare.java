/*
 * Holds waypoint-sharing settings. Four of them start from constants, and messageColor is an
 * opaque ARGB literal. soundEffect is a sound id string.
 */
package dev.pelbebex.rhizome.config;

public class CfgPartyWaypointShare {
    public static final int INTERACT_RADIUS = 5;
    public static final double SCALE = 64.0;
    public static final int RARE_EVENT_DURATION = 60;
    public static final String SOUND_EFFECT = "block.note_block.pling";

    public boolean showPlayerHead = true;
    public int interactRadius = INTERACT_RADIUS;
    public double scale = SCALE;
    public int rareEventDuration = RARE_EVENT_DURATION;
    public int messageColor = 0xFFFF7F50;
    public String soundEffect = SOUND_EFFECT;
}
