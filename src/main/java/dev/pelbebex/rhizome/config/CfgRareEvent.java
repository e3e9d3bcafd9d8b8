/*
 * Pairs an event string with a message string, both empty by default.
 */
package dev.pelbebex.rhizome.config;

public class CfgRareEvent {
    public String event = "";
    public String message = "";
}
