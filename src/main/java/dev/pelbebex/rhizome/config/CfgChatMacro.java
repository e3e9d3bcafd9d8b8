/*
 * Describes one chat macro: label, message text, grid position, width in cells, whether to open
 * the chat screen, and an index.
 */
package dev.pelbebex.rhizome.config;

import dev.pelbebex.rhizome.util.math.Vec2i;

public class CfgChatMacro {
    public String displayName;
    public String message;
    public Vec2i gridPos;
    public int widthCount;
    public boolean openChatScreen;
    public int chatScreenIndex;

    /**
     * Empty label and message, a new Vec2i, and the same defaults as the three-argument
     * constructor.
     */
    public CfgChatMacro() {
        this("", "", new Vec2i());
    }

    /**
     * Delegates with widthCount 1, openChatScreen false and chatScreenIndex 0.
     */
    public CfgChatMacro(String displayName, String message, Vec2i gridPos) {
        this(displayName, message, gridPos, 1, false, 0);
    }

    public CfgChatMacro(String displayName, String message, Vec2i gridPos, int widthCount, boolean openChatScreen, int chatScreenIndex) {
        this.displayName = displayName;
        this.message = message;
        this.gridPos = gridPos;
        this.widthCount = widthCount;
        this.openChatScreen = openChatScreen;
        this.chatScreenIndex = chatScreenIndex;
    }
}
