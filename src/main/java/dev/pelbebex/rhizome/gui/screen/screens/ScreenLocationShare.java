/*
 * Builds a location-sharing panel with one row per entry of the configured waypointSharePreset
 * array and a free-text row at the bottom. Each row holds a text field, a self button and a target
 * button. Editing a preset's field writes straight back into that config entry. Both buttons clear
 * the screen before calling ChatUtil.shareLocation with true for self or false for target, plus
 * the row's current text.
 */
package dev.pelbebex.rhizome.gui.screen.screens;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.widget.ModButton;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.ChatUtil;

/**
 * One row per waypointSharePreset entry, plus a free-text row at the bottom.
 */
public class ScreenLocationShare extends ModScreen {
    public ScreenLocationShare(ClientContext ctx) {
        super(ctx);
    }

    @Override
    protected void method_25426() {
        int panelWidth = 126;
        // The 11 rows of height are the free-text row plus room for preset rows, at 18 pixels
        // apart.
        var panel = createPanel(InnerPosition.CENTER, panelWidth, calcHeight(11));

        var config = ModConfig.getInstance().waypointSharePreset;
        for (int i = 0; i < config.length; i++) {
            // The loop index is copied into a final local so the lambdas below can capture it;
            // each lambda then reads config[finalI].str when it runs, so later edits are included.
            final int finalI = i;
            var txtInfo = buildTextField(ctx, 60, config[i].str, s -> config[finalI].str = s);
            panel.addDrawableChild(txtInfo, 0, 18 * i);
            var btnSelf = new ModButton(30, RhiTexts.screen.location_share.self, button -> {
                clearScreen();
                ChatUtil.shareLocation(ctx, true, config[finalI].str);
            });
            panel.addDrawableChild(btnSelf, 63, 18 * i);
            var btnTarget = new ModButton(30, RhiTexts.screen.location_share.target, button -> {
                clearScreen();
                ChatUtil.shareLocation(ctx, false, config[finalI].str);
            });
            panel.addDrawableChild(btnTarget, 96, 18 * i);
        }
        // The free-text field stores nothing; its text is read only when one of its buttons is
        // clicked.
        var txtInput = buildTextField(ctx, 60, "", s -> {});
        // 180 is the y of row 10 at 18 pixels per row (10 × 18), directly below ten preset rows at
        // y 0 to 162.
        panel.addDrawableChild(txtInput, 0, 180);
        var btnSelfInput = new ModButton(30, RhiTexts.screen.location_share.self, button -> {
            clearScreen();
            ChatUtil.shareLocation(ctx, true, txtInput.method_1882());
        });
        panel.addDrawableChild(btnSelfInput, 63, 180);
        var btnTargetInput = new ModButton(30, RhiTexts.screen.location_share.target, button -> {
            clearScreen();
            ChatUtil.shareLocation(ctx, false, txtInput.method_1882());
        });
        panel.addDrawableChild(btnTargetInput, 96, 180);

        addPanel(panel);
        super.method_25426();
    }
}
