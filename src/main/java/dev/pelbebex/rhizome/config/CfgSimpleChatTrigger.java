/*
 * Settings for one chat trigger: a name, a match criterion that may be a regex, and an optional
 * title and sound.
 */
package dev.pelbebex.rhizome.config;

public class CfgSimpleChatTrigger {
    public String name = "";
    public String criterion = "";
    public boolean isRegex = false;
    public boolean showTitle = true;
    public String title = "";
    public boolean playSound = true;
    public String sound = "";
}
