/*
 * Holds the selected chat channel and the command prefix for each channel, with a fixed hint delay
 * of 500 milliseconds.
 */
package dev.pelbebex.rhizome.module.modules.gadget;

import java.time.Duration;

public class ChatChannels {
  public static final Duration HINT_DELAY = Duration.ofMillis(500);

  /**
   * Shared static selection, starting at PARTY.
   */
  public static ChatChannel chatChannel = ChatChannel.PARTY;

  public enum ChatChannel {
    /**
     * An empty prefix leaves the message unchanged.
     */
    NORMAL(""),
    ALL("/achat "),
    PARTY("/pchat "),
    GUILD("/gchat ");

    public final String prefix;

    ChatChannel(String prefix) { this.prefix = prefix; }
  }

  public static void mixinScreen$keyPressed() {
  }

  public static void mixinChatScreen$initChatChannelButtons() {
  }

  public static void mixinChatScreen$modifyChannelMessage() {
  }
}
