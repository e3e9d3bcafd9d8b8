/*
 * Sends chat text or commands for the player, shares locations through PartyWaypointShare and
 * opens the chat screen with a preset text and cursor.
 */
package dev.pelbebex.rhizome.util;

import dev.pelbebex.rhizome.mixin.accessor.ChatScreenAccessor;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.modules.gadget.ChatChannels;
import dev.pelbebex.rhizome.module.modules.gadget.PartyWaypointShare;

import net.minecraft.class_3544;
import net.minecraft.class_408;

import org.apache.commons.lang3.StringUtils;

public class ChatUtil {
    public static void sendChatMessage(ClientContext ctx, String chatText) {
        sendChatMessage(ctx, chatText, false);
    }

    public static void sendChatMessage(ClientContext ctx, String chatText, boolean addToHistory) {
        // Whitespace is trimmed and collapsed to single spaces before filtering, so input made
        // only of spaces becomes empty, and nothing is sent or added to history.
        chatText = class_3544.method_43681(StringUtils.normalizeSpace(chatText.trim()));
        if (chatText.isEmpty()) {
            return;
        }

        if (addToHistory) {
            ctx.client.field_1705.method_1743().method_1803(chatText);
        }

        //noinspection ConstantValue
        if (chatText.startsWith("/")) {
            ctx.player.field_3944.method_45730(chatText.substring(1));
        } else {
            // Text that already starts with a slash skips the prefix. Plain messages get the
            // current channel prefix, and if that prefix starts with a slash the result goes out
            // as a command; for example, a prefix of "/pc " turns "hi" into the command "pc hi".
            chatText = ChatChannels.chatChannel.prefix + chatText;
            if (chatText.startsWith("/")) {
                ctx.player.field_3944.method_45730(chatText.substring(1));
            } else {
                ctx.player.field_3944.method_45729(chatText);
            }
        }
    }

    /**
     * Shares the player's own block position when self is set, else the looked-at block, as the
     * party waypoint message.
     */
    public static void shareLocation(ClientContext ctx, boolean self, String info) {
        if (self) PartyWaypointShare.shareWaypoint(ctx, ctx.player.method_24515(), info);
        else PartyWaypointShare.shareWaypoint(ctx, info);
    }

    public static void openChatScreen(ClientContext ctx, String originalChatText, int cursorIndex) {
        class_408 chatScreen = new class_408(originalChatText);
        ctx.client.method_1507(chatScreen);
        // A negative cursorIndex leaves the cursor where the new screen puts it; the chat field is
        // read only after the screen has been set on the client.
        if (cursorIndex >= 0) {
            ((ChatScreenAccessor) chatScreen).rhizome$getChatField().method_1883(cursorIndex, false);
        }
    }
}
