/*
 * Builds a screen for sharing a waypoint message, either typed freely or taken from saved presets.
 * A center panel holds a text field and party and public share buttons. A panel to its left has
 * one row per ModConfig waypointSharePreset entry, each row being an editable field with its own
 * two buttons. All buttons route through partyShare or publicShare, which turn blank text into
 * "Unknown" and then call clearScreen.
 */
package dev.pelbebex.rhizome.gui.screen.screens;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.config.string.StringHolder;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.gui.widget.ModButton;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.modules.gadget.PartyWaypointShare;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.BlockUtil;
import dev.pelbebex.rhizome.util.ChatUtil;

import net.minecraft.class_342;

public class ScreenWaypointShare extends ModScreen {
    private class_342 txtMessage;

    public ScreenWaypointShare(ClientContext ctx) {
        super(ctx);
    }

    @Override
    protected void method_25426() {
        {
            int width = 100;
            final ModPanel panelMain = createPanel(
                    InnerPosition.CENTER,
                    width, calcHeight(3)
            );

            // The change callback does nothing; the typed text is read only when a share button is
            // clicked.
            txtMessage = buildTextField(ctx, width, "", s -> {
            });
            panelMain.addDrawableChild(txtMessage);
            // Each click wraps the field's current text in a new StringHolder, so the free-text
            // message is never stored in config.
            panelMain.addDrawableChild(new ModButton(width, RhiTexts.screen.waypoint_share.party_share, button -> partyShare(new StringHolder(txtMessage.method_1882()))));
            panelMain.addDrawableChild(new ModButton(width, RhiTexts.screen.waypoint_share.public_share, button -> publicShare(new StringHolder(txtMessage.method_1882()))));

            addPanel(panelMain);

            // preset panel
            width = 226;
            final ModPanel panelPreset = appendPanel(
                    panelMain,
                    OuterPosition.LEFT_MIDDLE, // make a new column
                    width, calcHeight(10), true
            );

            final StringHolder[] config = ModConfig.getInstance().waypointSharePreset;
            // Each row is placed 18 units below the previous one, with its columns at x 0, 103 and
            // 166; row 2, for example, sits at y 36.
            for (int i = 0; i < config.length; i++) {
                int finalI = i;
                // Editing a preset field writes straight into the config array element, so presets
                // change as the user types.
                panelPreset.addDrawableChild(buildTextField(ctx, 100, config[i].str, s -> config[finalI].str = s), 0, i * 18);
                panelPreset.addDrawableChild(new ModButton(60, RhiTexts.screen.waypoint_share.party_share, button -> partyShare(config[finalI])), 103, i * 18);
                panelPreset.addDrawableChild(new ModButton(60, RhiTexts.screen.waypoint_share.public_share, button -> publicShare(config[finalI])), 166, i * 18);
            }

            addPanel(panelPreset);
        }

        super.method_25426();

        // The free-text field is passed to method_48265 only after the superclass has run.
        method_48265(txtMessage);
    }

    private void partyShare(StringHolder stringHolder) {
        String message = stringHolder.str;
        // Text that is empty or only whitespace is sent as "Unknown".
        if (message.trim().isEmpty()) {
            message = "Unknown";
        }
        PartyWaypointShare.shareWaypoint(ctx, message);
        clearScreen();
    }

    private void publicShare(StringHolder stringHolder) {
        // When no position is available, nothing is sent, but the screen is still cleared below.
        BlockUtil.getCameraPlaceBlockPos(ctx).ifPresent(pos -> {
            String message = stringHolder.str;
            if (message.trim().isEmpty()) {
                message = "Unknown";
            }
            // For example, position 10, 64, -3 with message base sends "/achat x: 10 y: 64 z: -3 |
            // base".
            ChatUtil.sendChatMessage(ctx, "/achat x: " + pos.method_10263() + " y: " + pos.method_10264() + " z: " + pos.method_10260() + " | " + message);
        });
        clearScreen();
    }
}
