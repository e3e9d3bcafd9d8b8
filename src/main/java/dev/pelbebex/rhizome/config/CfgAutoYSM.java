/*
 * Holds a delay and a click position as plain integers.
 */
package dev.pelbebex.rhizome.config;

public class CfgAutoYSM {
    public int delay = 4;
    public int clickX = 0;
    public int clickY = 0;
}
