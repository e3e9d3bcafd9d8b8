/*
 * Keeps a most-recent-first list of players seen joining through Party Finder chat messages. A
 * chat listener registered by the constructor parses each message and updates the list. The list
 * is capped at MAX_SIZE.
 */
package dev.pelbebex.rhizome.module.modules.gadget;

import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.event.SimpleEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_2561;

public class PartyManager implements ModModule {
  private static final Pattern PARTY_JOIN = Pattern.compile("Party Finder > (\\w+) joined");
  private static final int MAX_SIZE = 8;
  /**
   * Index 0 is the latest joiner. getPartyMembers returns this live list, not a copy.
   */
  private static final List<String> partyMembers = new ArrayList<>();

  private void onChatTrigger(ClientContext ctx, class_2561 raw, String message) {
    final Matcher matcher = PARTY_JOIN.matcher(message);
    // find allows the pattern to appear anywhere in the message, and the captured name must be
    // word characters only.
    if (!matcher.find()) {
      return;
    }
    final String member = matcher.group(1);
    // A repeat join moves the name to the front instead of adding a duplicate.
    if (partyMembers.contains(member)) {
      partyMembers.remove(member);
      partyMembers.addFirst(member);
      return;
    }
    // When full, the oldest entry is dropped first, so with 8 names a new joiner still leaves 8.
    if (partyMembers.size() == MAX_SIZE) {
      partyMembers.removeLast();
    }
    partyMembers.addFirst(member);
  }

  public static List<String> getPartyMembers() {
    return partyMembers;
  }

  public static int getMaxSize() {
    return MAX_SIZE;
  }

  public PartyManager() {
    SimpleEvents.CHAT_TRIGGER.register(this::onChatTrigger);
  }
}
