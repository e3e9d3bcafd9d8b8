package dev.pelbebex.rhizome.gui.screen.screens;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.group.ModIntegerFieldWidget;
import dev.pelbebex.rhizome.gui.widget.ModButton;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.modules.waypoint.QuickWaypointManager;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.io.KeyBindUtil;
import dev.pelbebex.rhizome.util.string.StringUtil;

import net.minecraft.class_2338;
import net.minecraft.class_2382;

/**
 * Asks for an X, Y and Z coordinate in three integer fields and sets the quick waypoint to that
 * block position when Done is clicked. Pasting while any of the fields has focus tries to parse
 * the whole clipboard as a waypoint coordinate, and on success fills all three fields at once. The
 * fields are created in method_25426 and read by the key handler and the paste callback, so those
 * two need init to have run first. A one-time hint tooltip on the Done button is shown until its
 * dismiss callback clears the config flag.
 */
public class ScreenQuickWaypointCoordInput extends ModScreen {
    /**
     * Null until method_25426 runs; the key handler checks for that.
     */
    private ModIntegerFieldWidget txtCoordX;
    private ModIntegerFieldWidget txtCoordY;
    private ModIntegerFieldWidget txtCoordZ;

    public ScreenQuickWaypointCoordInput(ClientContext ctx) {
        super(ctx);
    }

    @Override
    protected void method_25426() {
        final int coordWidth = 60;
        // Three 60-pixel fields plus two 3-pixel gaps: 60 × 3 + 6 = 186.
        final int panelWidth = coordWidth * 3 + 6;
        var panel = createPanel(InnerPosition.CENTER, panelWidth, calcHeight(2));

        txtCoordX = ModIntegerFieldWidget.of(ctx, coordWidth, RhiTexts.common.config.x, 0,
                integer -> {}, 1, 5, integer -> true, 0);
        txtCoordY = ModIntegerFieldWidget.of(ctx, coordWidth, RhiTexts.common.config.y, 0,
                integer -> {}, 1, 5, integer -> true, 0);
        txtCoordZ = ModIntegerFieldWidget.of(ctx, coordWidth, RhiTexts.common.config.z, 0,
                integer -> {}, 1, 5, integer -> true, 0);

        panel.addDrawableChild(txtCoordX, 0, 0);
        panel.addDrawableChild(txtCoordY, coordWidth + 3, 0);
        panel.addDrawableChild(txtCoordZ, (coordWidth + 3) * 2, 0);

        // On click each field's text is converted with StringUtil.getInt, the waypoint is set to
        // the resulting block position and the screen closes.
        var btnDone = new ModButton(panelWidth, RhiTexts.common.message.done, button -> {
            int x = StringUtil.getInt(txtCoordX.method_1882());
            int y = StringUtil.getInt(txtCoordY.method_1882());
            int z = StringUtil.getInt(txtCoordZ.method_1882());
            QuickWaypointManager.setWaypoint(new class_2338(x, y, z));
            closeScreen();
        }, button -> {}, button -> {
            ModConfig.getInstance().hintRecord.quickWaypointCoordInput = false;
            button.method_47400(null);
        });
        if (ModConfig.getInstance().hintRecord.quickWaypointCoordInput)
            btnDone.method_47400(buildHintTooltip(RhiTexts.screen.quick_waypoint_coord_input.hint.getHints()));
        panel.addDrawableChild(btnDone);

        addPanel(panel);

        super.method_25426();
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {

        // The superclass handles the key first, so a focused field gets its usual paste before the
        // whole-clipboard parse below overwrites all three fields.
        boolean handled = super.method_25404(keyCode, scanCode, modifiers);

        if (KeyBindUtil.isPasteDown() && txtCoordX != null && txtCoordY != null && txtCoordZ != null) {
            if (txtCoordX.method_25370() || txtCoordY.method_25370() || txtCoordZ.method_25370()) {
                // If the clipboard does not parse as a waypoint coordinate the Optional is empty
                // and the fields keep what the normal paste gave them.
                StringUtil.parseWaypointCoord(ctx.client.field_1774.method_1460()).ifPresent(this::onWaypointCoordPaste);
            }
        }

        return handled;
    }

    private void onWaypointCoordPaste(class_2382 vec3i) {
        txtCoordX.method_1852(String.valueOf(vec3i.method_10263()));
        txtCoordY.method_1852(String.valueOf(vec3i.method_10264()));
        txtCoordZ.method_1852(String.valueOf(vec3i.method_10260()));
    }

}
