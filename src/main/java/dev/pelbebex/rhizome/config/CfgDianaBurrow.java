/*
 * Holds seven warp flags, all true by default, and a text scale.
 */
package dev.pelbebex.rhizome.config;

public class CfgDianaBurrow {
    public boolean[] warpUnlocked = {true, true, true, true, true, true, true};
    public double textScale = 8.0;
}
