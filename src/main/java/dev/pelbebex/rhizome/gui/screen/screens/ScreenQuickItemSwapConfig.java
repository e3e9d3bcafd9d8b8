/*
 * Edits the quick item swap map, which links inner inventory slots 9..35 to hotbar slots 0..7.
 * method_25426 builds a 3×9 grid of inventory buttons, a row of eight hotbar buttons plus a menu
 * button, and an optional hint button. Left-clicking an inventory slot and then a hotbar slot
 * stores that pair in cfgQuickItemSwap.swapMap, and right-clicking an inventory slot removes its
 * pair. method_25394 draws the player's items over the buttons. For each valid pair it also draws
 * corner borders on both slots, joined by a line in that hotbar slot's colour.
 */
package dev.pelbebex.rhizome.gui.screen.screens;

import dev.pelbebex.rhizome.config.CfgQuickItemSwap;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.gui.widget.ModButton;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.ModText;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.math.Vec2d;
import dev.pelbebex.rhizome.util.render.HudRenderUtil;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;

public class ScreenQuickItemSwapConfig extends ModScreen {

    /**
     * Kept so that method_25394 can read the button positions, and recreated on every build. For
     * btnInventoryInside the index equals slotId − 9.
     */
    private ModButton[] btnHotBar;
    private ModButton[] btnInventoryInside;

    public ScreenQuickItemSwapConfig(ClientContext ctx) {
        super(ctx);
    }

    private int selectedBtnSlotId = -1;  // -1 or 9..35

    @Override
    protected void method_25426() {
        btnHotBar = new ModButton[8];
        btnInventoryInside = new ModButton[27];
        // Rebuilding the panels drops any pending selection.
        selectedBtnSlotId = -1;

        int panelWidth = 18 * 9 + 6;       // 168
        int panelHotBarHeight = 18 * 1 - 2;        // 16
        int panelInventoryInsideHeight = 18 * 3 - 2;       // 52

        ModPanel panelInventoryInside = createPanel(InnerPosition.CENTER, panelWidth, panelInventoryInsideHeight);
        // Shifted up by half the hotbar height (8), so the inventory panel and the hotbar panel
        // appended below it stay centred together.
        panelInventoryInside.move(0, - panelHotBarHeight / 2);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                // Row i covers slots (i+1)·9 through (i+1)·9 + 8. For example, row 1, column 4
                // gives slotId 22 and index 13.
                int slotId = (i + 1) * 9 + j;
                int index = i * 9 + j;
                btnInventoryInside[index] = new ModButton(
                            16, class_2561.method_43473(), button -> onButtonLeftClick(slotId), button -> onButtonRightClick(slotId)
                        );
                btnInventoryInside[index].method_53533(16);
                // Buttons are 16 wide with a 3 gap, so both columns and rows step by 19.
                panelInventoryInside.addDrawableChild(btnInventoryInside[index], j * (16 + 3), i * (16 + 3));
            }
        }
        addPanel(panelInventoryInside);

        ModPanel panelHotBar = appendPanel(
                panelInventoryInside, OuterPosition.BOTTOM_MIDDLE,
                panelWidth, panelHotBarHeight, true
                );
        // Eight slot buttons only; position 8 in the row holds btnMenu instead.
        for (int i = 0; i < 8; i++) {
            int slotId = i;
            btnHotBar[i] = new ModButton(16, class_2561.method_43473(), button -> onButtonLeftClick(slotId));
            btnHotBar[i].method_53533(16);
            panelHotBar.addDrawableChild(btnHotBar[i], i * (16 + 3), 0);
        }
        ModButton btnMenu = new ModButton(16, ModText.of("···"));
        btnMenu.method_53533(16);
        panelHotBar.addDrawableChild(btnMenu, 8 * (16 + 3), 0);
        addPanel(panelHotBar);

        // Shown only while the hintRecord flag is set. Clicking clears the flag and calls
        // method_41843, so the hint is not added on later builds.
        if (ModConfig.getInstance().hintRecord.quickItemSwap) {
            ModPanel panelHint = appendPanel(
                    panelInventoryInside, OuterPosition.RIGHT_TOP,
                    16, 16, true
            );
            ModButton btnHint = new ModButton(
                    16, RhiTexts.common.icon.question_mark,
                    button -> {
                        ModConfig.getInstance().hintRecord.quickItemSwap = false;
                        method_41843();
                    }
            );
            btnHint.method_53533(16);
            btnHint.method_47400(buildHintTooltip(RhiTexts.screen.quick_item_swap_config.hint.getHints(), false));
            panelHint.addDrawableChild(btnHint);
            addPanel(panelHint);
        }
        super.method_25426();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The superclass draws first, so the items, borders and lines below land on top of the
        // buttons.
        super.method_25394(context, mouseX, mouseY, delta);

        class_1661 inventory = ctx.player.method_31548();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                int slotId = (i + 1) * 9 + j;
                int index = i * 9 + j;
                ModButton btnI = btnInventoryInside[index];
                // Items are drawn at each button's own method_46426 and method_46427 coordinates,
                // so they follow wherever the panel placed it.
                context.method_51427(inventory.method_5438(slotId), btnI.method_46426(), btnI.method_46427());
            }
        }
        for (int i = 0; i < 8; i++) {
            ModButton btnI = btnHotBar[i];
            context.method_51427(inventory.method_5438(i), btnI.method_46426(), btnI.method_46427());
        }

        CfgQuickItemSwap config = ModConfig.getInstance().cfgQuickItemSwap;
        // Pairs with an inventory slot outside 9..35 or a hotbar slot outside 0..7 are skipped,
        // which keeps both array lookups below in bounds.
        config.swapMap.forEach((slotInventoryInside, slotHotBar) -> {
            if (
                    (slotInventoryInside < 9 || slotInventoryInside >= 36) ||  // inventory
                    (slotHotBar < 0 || slotHotBar >= 8)  // hot bar
            ) return;

            ModButton btn1 = btnInventoryInside[slotInventoryInside - 9];
            ModButton btn2 = btnHotBar[slotHotBar];
            int color = config.hotBarSlotColor.get(slotHotBar);

            // Borders start one pixel up and left of the button and span 17, so they wrap the
            // 16-pixel button.
            int offset = -1;
            drawStyledItemBorder(context, btn1.method_46426() + offset, btn1.method_46427() + offset, color);
            drawStyledItemBorder(context, btn2.method_46426() + offset, btn2.method_46427() + offset, color);

            // The line joins points 8.5 in from each button's corner, near the centre of the
            // 16-pixel button.
            HudRenderUtil.drawLine(
                    context,
                    new Vec2d(btn1.method_46426() + 8.5, btn1.method_46427() + 8.5),
                    new Vec2d(btn2.method_46426() + 8.5, btn2.method_46427() + 8.5),
                    color
            );
        });
    }

    /**
     * Pairing takes two steps, and the first click must be an inventory slot 9..35. A following
     * hotbar click on 0..7 stores the pair and clears the selection. A click on another inventory
     * slot moves the selection instead. A hotbar click with nothing selected is ignored.
     */
    private void onButtonLeftClick(int slotId) {
        if (selectedBtnSlotId == -1) {
            if (slotId >= 9 && slotId < 36) {
                selectedBtnSlotId = slotId;
            }
        } else {
            if (slotId >= 0 && slotId < 8) {
                ModConfig.getInstance().cfgQuickItemSwap.swapMap.put(selectedBtnSlotId, slotId);
                selectedBtnSlotId = -1;
            } else if (slotId >= 9 && slotId < 36) {
                selectedBtnSlotId = slotId;
            }
        }
    }

    /**
     * Only inventory buttons register this handler, so slotId is 9..35 here. The call cancels any
     * pending selection and removes that slot's pair.
     */
    private void onButtonRightClick(int slotId) {
        selectedBtnSlotId = -1;
        ModConfig.getInstance().cfgQuickItemSwap.swapMap.remove(slotId);
    }

    /**
     * Draws only the four corners of a square with side 17: each corner gets a 4-long stroke from
     * method_51738 and one from method_51742. For example, at x = 10, y = 10 the top-left strokes
     * span 10..14.
     */
    public static void drawStyledItemBorder(class_332 context, int x, int y, int color) {
        int sectionWidth = 4;
        int width = 16 + 1;
        
        context.method_51738(x, x + sectionWidth, y, color);
        context.method_51738(x + width - sectionWidth, x + width, y, color);

        context.method_51738(x, x + sectionWidth, y + width, color);
        context.method_51738(x + width - sectionWidth, x + width, y + width, color);

        context.method_51742(x, y, y + sectionWidth, color);
        context.method_51742(x, y + width - sectionWidth, y + width, color);
        
        context.method_51742(x + width, y, y + sectionWidth, color);
        context.method_51742(x + width, y + width - sectionWidth, y + width, color);
    }
}
