/*
 * Demonstrates how ModDirectionButton works, using a throwaway CfgChatMacro that is built locally
 * and never taken from ModConfig. A centre panel lists hint texts, a narrow panel to its left
 * holds the direction button bound to the demo config's gridPos, and a Done button below returns
 * to the chat macro config screen. The jump key widens the demo macro, and the sprint key narrows
 * it but not below 1. method_25394 draws the macro rectangle from gridPos and widthCount on every
 * call, so each change shows immediately.
 */
package dev.pelbebex.rhizome.gui.screen.screens;

import dev.pelbebex.rhizome.config.CfgChatMacro;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.gui.screen.container.group.ModDirectionButton;
import dev.pelbebex.rhizome.gui.screen.container.list.ScreenEntryList;
import dev.pelbebex.rhizome.gui.widget.ModButton;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.math.Vec2i;
import dev.pelbebex.rhizome.util.render.HudRenderUtil;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;

public class ScreenModDirectionButtonUsage extends ModScreen {

    /**
     * Demo config with display name "Aa". Edits live only in this screen instance.
     */
    private final CfgChatMacro config = new CfgChatMacro("Aa", "", new Vec2i());

    public ScreenModDirectionButtonUsage(ClientContext ctx) {
        super(ctx);
    }

    @Override
    protected void method_25426() {
        int panelHintWidth = 300;
        
        List<class_2561> hints = RhiTexts.screen.mod_direction_button_usage.hint.getHints();
        // One row of height per hint, so the panel grows with the hint list.
        ModPanel panelHint = createPanel(InnerPosition.CENTER, panelHintWidth, calcHeight(hints.size()));
        for (class_2561 hint : hints) {
            panelHint.addDrawableChild(buildTextWidget(ctx, panelHintWidth, hint));
        }
        addPanel(panelHint);

        ModPanel panelMain = appendPanel(
                panelHint, OuterPosition.LEFT_MIDDLE,
                15, calcHeight(1), true
                );
        ModDirectionButton modDirectionButton = new ModDirectionButton(config.gridPos);
        modDirectionButton.setOnKeyPressJump(() -> {
            config.widthCount++;
        });
        modDirectionButton.setOnKeyPressSprint(() -> {
            // Keeps widthCount at 1 or more, so the drawn width never falls below 15. Widening
            // through jump has no upper limit.
            if (config.widthCount > 1) {
                config.widthCount--;
            }
        });
        panelMain.addDrawableChild(modDirectionButton);
        addPanel(panelMain);

        ModPanel panelDone = appendPanel(
                panelHint, OuterPosition.BOTTOM_MIDDLE,
                panelHintWidth, calcHeight(1), true
                );
        panelDone.addDrawableChild(new ModButton(panelHintWidth, RhiTexts.common.message.done, button -> {
            clearScreen();
            openScreen(ScreenEntryList.chatMacroConfigScreen(ctx));
        }));
        addPanel(panelDone);
        super.method_25426();

        setShouldCloseOnEmptyClick(false);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Cells are spaced 18 apart with a margin of 3, and a macro of widthCount n spans 15 +
        // 18(n−1). For example, gridPos (2,1) with widthCount 3 gives x 39, y 21 and width 51.
        int x = 3 + 18 * config.gridPos.m;
        int y = 3 + 18 * config.gridPos.n;
        int width = 15 + 18 * (config.widthCount - 1);
        HudRenderUtil.fill(context, x, y, width, 15, ModConfig.getInstance().cfgColorGui.buttonColor);
        // Text is centred at half the width and half the 15 height. Dividing by 2.0 keeps the half
        // until the cast: 39 + 25.5 = 64.5 truncates to 64.
        context.method_27534(ctx.client.field_1772, class_2561.method_43470(config.displayName), (int) (x + width / 2.0), (int) (y + 7.5), -1);
        
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
