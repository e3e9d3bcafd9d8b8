/*
 * Builds a settings screen for choosing one of the first eight inventory slots as the quick mask
 * swap slot, stored in CfgQuickMaskSwap.quickMaskSwapIndex. A row of eight 16-pixel buttons each
 * set the index to their slot number, a ninth button sets it to -1, and a side button opens a
 * string-list editor for maskWhiteList. Each frame, rendering draws the item from inventory slot i
 * over button i and outlines the button of the chosen slot, so the buttons array must be filled
 * during setup before anything is drawn.
 */
package dev.pelbebex.rhizome.gui.screen.screens;

import dev.pelbebex.rhizome.config.CfgQuickMaskSwap;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.gui.screen.container.list.ScreenEntryList;
import dev.pelbebex.rhizome.gui.widget.ModButton;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.modules.skyblock.dungeon.QuickMaskSwap;
import dev.pelbebex.rhizome.text.RhiTexts;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;

public class ScreenQuickMaskSwapConfig extends ModScreen {

    /**
     * Holds the slot buttons in slot order so rendering can find the position for each item and
     * for the selection border.
     */
    private final ModButton[] buttons = new ModButton[8];

    public ScreenQuickMaskSwapConfig(ClientContext ctx) {
        super(ctx);
    }

    @Override
    protected void method_25426() {
        CfgQuickMaskSwap config = ModConfig.getInstance().cfgQuickMaskSwap;

        int panelWidth = 168;
        ModPanel panel = createPanel(ModScreen.InnerPosition.CENTER, panelWidth, 16);
        for (int i = 0; i < 8; i++) {
            // The loop variable cannot be captured by the lambda, so each button gets its own copy
            // of its slot number.
            int slotId = i;
            ModButton btnI = new ModButton(16, class_2561.method_43473(), button -> config.quickMaskSwapIndex = slotId);
            btnI.method_53533(16);
            // Buttons are 19 pixels apart, 16 wide plus a 3-pixel gap, so slot 7 spans x=133 to
            // 149 and the reset button at 152 stays clear of it.
            panel.addDrawableChild(btnI, i * 19, 0);
            this.buttons[i] = btnI;
        }
        // -1 is outside 0..7, so the render check finds no selected slot and draws no border.
        ModButton btnReset = new ModButton(16, RhiTexts.common.icon.reload, button -> config.quickMaskSwapIndex = -1);
        btnReset.method_53533(16);
        panel.addDrawableChild(btnReset, 152, 0);
        addPanel(panel);

        int panelWhiteListWidth = 80;
        ModPanel panelWhiteList = createPanel(ModScreen.InnerPosition.RIGHT_MIDDLE, panelWhiteListWidth, calcHeight(1));
        // The list editor's callback ignores its argument and only calls
        // QuickMaskSwap.updateMaskWhiteList.
        panelWhiteList.addDrawableChild(new ModButton(
                panelWhiteListWidth,
                RhiTexts.common.config.white_list,
                button -> openScreen(ScreenEntryList.multiColStringConfigScreenAutoSized(
                        this.ctx,
                        120,
                        ModConfig.getInstance().cfgQuickMaskSwap.maskWhiteList,
                        unused -> QuickMaskSwap.updateMaskWhiteList()
                ))
        ));
        addPanel(panelWhiteList);

        super.method_25426();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        // Items are drawn after the parent's rendering, at each button's top-left corner.
        class_1661 inventory = this.ctx.player.method_31548();
        for (int i = 0; i < 8; i++) {
            ModButton btnI = this.buttons[i];
            context.method_51427(inventory.method_5438(i), btnI.method_46426(), btnI.method_46427());
        }

        int index = ModConfig.getInstance().cfgQuickMaskSwap.quickMaskSwapIndex;
        // The index comes from config and may be -1 or any other stored value, so it is
        // range-checked before the array is indexed; the border starts one pixel up and left of
        // the button.
        if (index >= 0 && index < 8) {
            ModButton button = this.buttons[index];
            ScreenQuickItemSwapConfig.drawStyledItemBorder(
                    context,
                    button.method_46426() - 1,
                    button.method_46427() - 1,
                    -1
            );
        }
    }
}
