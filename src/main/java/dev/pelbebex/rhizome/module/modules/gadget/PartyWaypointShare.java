/*
 * Shares block positions over party chat and turns incoming shares into on-screen waypoint labels.
 * Pressing the party-waypoint key sends the targeted block with the oldest pending rare-event
 * label. Every chat line goes through onChatTrigger, which first checks for configured rare events
 * and then parses party shares into partyWaypoints. Each tick, waypoints are dropped once the
 * player comes within interactRadius, and pending rare events age out. onHudRender draws every
 * stored waypoint, and all static state is cleared on world join.
 */
package dev.pelbebex.rhizome.module.modules.gadget;

import dev.pelbebex.rhizome.config.CfgPartyWaypointShare;
import dev.pelbebex.rhizome.config.CfgRareEvent;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.keybind.RhiKeyBinds;
import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.event.SimpleEvents;
import dev.pelbebex.rhizome.module.event.callbacks.ChatTrigger;
import dev.pelbebex.rhizome.module.modules.keybind.KeyBindManager;
import dev.pelbebex.rhizome.module.modules.render.SimpleTitleContainer;
import dev.pelbebex.rhizome.util.BlockUtil;
import dev.pelbebex.rhizome.util.ChatUtil;
import dev.pelbebex.rhizome.util.SoundUtil;
import dev.pelbebex.rhizome.util.array.SimpleQueue;
import dev.pelbebex.rhizome.util.render.HudRenderUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_332;
import net.minecraft.class_640;
import net.minecraft.class_7532;
import net.minecraft.class_8685;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2d;

public class PartyWaypointShare implements ModModule {

    /**
     * Matches lines such as "Party > [VIP] Steve: X: -12 Y: 64 Z: 30 | Boss", with the bracketed
     * prefix optional. Group 2 is the word-character name, groups 3 to 5 are signed integers and
     * group 6 is the rest of the line used as the label.
     */
    private static final Pattern PATTERN = Pattern.compile(".*?Party > (\\[.*?] )?(\\w+): X: (-?\\d+) Y: (-?\\d+) Z: (-?\\d+) \\| (.+)$");
    /**
     * Number of end-of-tick passes a new waypoint lives through before the distance check applies,
     * so a share received while standing on the spot stays visible for that many ticks.
     */
    private static final int REMOVE_COOLDOWN = 100;

    /**
     * Positions this client sent most recently, constructed with 3; incoming shares at one of
     * these positions are treated as the echo of our own message.
     */
    private static final SimpleQueue<class_2338> selfPos = new SimpleQueue<>(3);
    private static final List<PartyWaypoint> partyWaypoints = new ArrayList<>();
    /**
     * Rare events seen recently, constructed with 3; the oldest one labels the next key-triggered
     * share.
     */
    private static final SimpleQueue<RareEvent> lastRareEvents = new SimpleQueue<>(3);

    private static class RareEvent {
        public String event;
        public int duration;
        public int timer = 0;
        public RareEvent(String eventIn, int durationIn) {
            this.event = eventIn;
            this.duration = durationIn;
        }
    }

    private static class PartyWaypoint {
        public class_2338 pos;
        public UUID player;
        public String info;
        public int removeCooldown = REMOVE_COOLDOWN;

        public PartyWaypoint(class_2338 posIn, UUID playerIn, String infoIn) {
            this.pos = posIn;
            this.player = playerIn;
            this.info = infoIn;
        }

        /**
         * Identity is player plus label, not position, so a second share with the same label from
         * the same player is ignored while the first still exists.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof PartyWaypoint p && p.player.equals(this.player) && p.info.equals(this.info);
        }
    }

    @Override
    public void onClientTickStart(ClientContext ctx) {

        if (KeyBindManager.hasScreen(ctx)) return;
        // popOldest removes the event, so each detected rare event labels at most one share.
        if (KeyBindManager.getKeyBindContext(RhiKeyBinds.keyPartyWaypoint).onPress()) {
            String message = "Unknown";
            if (!lastRareEvents.isEmpty()) {
                message = lastRareEvents.popOldest().event;
            }
            shareWaypoint(ctx, message);
        }
    }

    @Override
    public void onClientTickEnd(ClientContext ctx) {

        // remove waypoint if near enough
        class_243 pos = ctx.player.method_24515().method_46558();
        int interactRadius = ModConfig.getInstance().cfgPartyWaypointShare.interactRadius;
        // Example: with interactRadius 5, a waypoint whose cooldown has run out is removed on the
        // first tick the player's position is under 5 blocks from the waypoint's centre.
        partyWaypoints.removeIf(partyWaypoint -> {
            if (partyWaypoint.removeCooldown > 0) {
                partyWaypoint.removeCooldown--;
                return false;
            }
            double distance = pos.method_1022(partyWaypoint.pos.method_46558());
            return distance < interactRadius;
        });

        // update lastRareEvents
        lastRareEvents.removeIf(rareEvent -> {
            // Removed on the tick the counter reaches duration, so a duration of 200 keeps the
            // event for 200 ticks.
            rareEvent.timer++;
            return rareEvent.timer == rareEvent.duration;
        });
    }

    private void onChatTrigger(ClientContext ctx, class_2561 raw, String message) {
        // Rare events are checked on every line, including ones that also turn out to be party
        // shares.
        onRareEvent(ctx, message);
        parsePlayerWaypoint(ctx, message).ifPresent(partyWaypoint -> {

            // Skips our own share when the chat echoes it back, since shareWaypoint recorded the
            // position before sending.
            if (selfPos.contains(partyWaypoint.pos)) return;
            if (partyWaypoints.contains(partyWaypoint)) return;
            partyWaypoints.add(partyWaypoint);

            CfgPartyWaypointShare config = ModConfig.getInstance().cfgPartyWaypointShare;
            SimpleTitleContainer.addTitle(class_2561.method_43470(partyWaypoint.info)
                    .method_10862(class_2583.field_24360.method_36139(config.messageColor)));
            SoundUtil.getVanillaSound(config.soundEffect)
                    .ifPresent(ctx.player::method_43077);

        });
    }

    @Override
    public void onHudRender(ClientContext ctx, class_332 drawContext, float tickDelta) {

        Matrix3x2fStack matrixStack = drawContext.method_51448();
        float guiScale = ClientContext.getScaleFactor(ctx);
        // Undoes the GUI scale so the screen positions from HudRenderUtil and config.scale are
        // applied in unscaled units.
        float resizedGuiScale = 1 / guiScale;
        matrixStack.pushMatrix();
        matrixStack.scale(resizedGuiScale, resizedGuiScale);

        CfgPartyWaypointShare config = ModConfig.getInstance().cfgPartyWaypointShare;
        for (PartyWaypoint waypoint : partyWaypoints) {

            matrixStack.pushMatrix();

            class_243 pos = waypoint.pos.method_46558();
            Vector2d screenPos = HudRenderUtil.getAlwaysOnScreenPos(ctx, pos, tickDelta);

            double scale = config.scale;
            // Raises the label by 4.5 times scale, for example by 9 at scale 2, then scales the
            // text about that point.
            matrixStack.translate((float) screenPos.x, (float) (screenPos.y - scale * 4.5));
            matrixStack.scale((float) scale, (float) scale);

            drawContext.method_25300(ctx.client.field_1772, waypoint.info, 0, 0, config.messageColor);

            if (config.showPlayerHead) {
                class_640 playerListEntry = ctx.player.field_3944.method_2871(waypoint.player);
                if (playerListEntry != null) {
                    class_8685 skinTextures = playerListEntry.method_52810();
                    // The head is 16 wide starting at x -8, so it is centred horizontally on the
                    // label and drawn above it; it is skipped when the UUID is not in the player
                    // list.
                    class_7532.method_52722(drawContext, skinTextures, -8, -20, 16);
                }
            }

            matrixStack.popMatrix();
        }

        matrixStack.popMatrix();
    }

    @Override
    public void onClientWorldJoinEnd(ClientContext ctx) {
        clear();
    }

    public static void shareWaypoint(ClientContext ctx, String message) {

        // Nothing is sent when no block position is available from the camera.
        BlockUtil.getCameraPlaceBlockPos(ctx).ifPresent(pos -> shareWaypoint(ctx, pos, message));
    }

    public static void shareWaypoint(ClientContext ctx, class_2338 pos, String message) {

        // Recorded before sending so the echoed chat line is recognised in onChatTrigger; the text
        // after /pchat follows the X: Y: Z: | layout that PATTERN parses.
        selfPos.push(pos);
        ChatUtil.sendChatMessage(ctx, "/pchat X: " + pos.method_10263() + " Y: " + pos.method_10264() + " Z: " + pos.method_10260() + " | " + message);
    }

    private static void onRareEvent(ClientContext ctx, String chatMessage) {

        CfgPartyWaypointShare config = ModConfig.getInstance().cfgPartyWaypointShare;
        for (CfgRareEvent rareEvent : ModConfig.getInstance().cfgRareEvents) {
            // The first configured event whose trigger text occurs in the line wins; the break
            // keeps it to one event per message.
            if (chatMessage.contains(rareEvent.event)) {

                lastRareEvents.push(new RareEvent(rareEvent.message, config.rareEventDuration));
                SimpleTitleContainer.addTitle(class_2561.method_43470(rareEvent.message)
                        .method_10862(class_2583.field_24360.method_36139(config.messageColor)));
                SoundUtil.getVanillaSound(config.soundEffect)
                        .ifPresent(ctx.player::method_43077);

                break;
            }
        }
    }

    public static void clear() {
        selfPos.clear();
        partyWaypoints.clear();
        lastRareEvents.clear();
    }

    private static Optional<PartyWaypoint> parsePlayerWaypoint(ClientContext ctx, String message) {

        // pattern match
        Matcher matcher = PATTERN.matcher(message);
        // matches() needs the whole line to fit; the leading lazy group allows any prefix before
        // "Party > ".
        if (!matcher.matches()) return Optional.empty();
        String player = matcher.group(2);
        int x, y, z;
        try {
            x = Integer.parseInt(matcher.group(3));
            y = Integer.parseInt(matcher.group(4));
            z = Integer.parseInt(matcher.group(5));
        } catch (NumberFormatException e) {
            // A coordinate past the int range is no waypoint.
            return Optional.empty();
        }
        String info = matcher.group(6);

        // player exists
        class_640 playerListEntry = ctx.player.field_3944.method_2874(player);
        // A name not in the player list yields no waypoint, since the head and the equality check
        // need the player's UUID.
        if (playerListEntry == null) return Optional.empty();

        return Optional.of(new PartyWaypoint(new class_2338(x, y, z), playerListEntry.method_2966().getId(), info));
    }

    public PartyWaypointShare() {

        // Registered once per instance, so every constructed module gets its own handler on the
        // shared chat event.
        SimpleEvents.CHAT_TRIGGER.register(this::onChatTrigger);
    }
}
