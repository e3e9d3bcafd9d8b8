/*
 * Builds the settings screen for the Iridescent gadget and draws a held item on top of it. A
 * right-middle panel holds a label, a colour slider, four numeric sliders and two buttons, each
 * slider writing straight into the shared CfgIridescent object; the buttons open list editors over
 * the enchant string lists. A background-less panel at the right top shows the marker colour as
 * text drawn in that colour. The render override paints the stack from ctx.player.method_6047() at
 * the top-left corner after the normal drawing.
 */
package dev.pelbebex.rhizome.gui.screen.screens;

import dev.pelbebex.rhizome.config.CfgIridescent;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.gui.screen.container.list.ScreenEntryList;
import dev.pelbebex.rhizome.gui.widget.ModButton;
import dev.pelbebex.rhizome.gui.widget.ModColorSlider;
import dev.pelbebex.rhizome.gui.widget.ModDoubleSlider;
import dev.pelbebex.rhizome.gui.widget.ModIntegerSlider;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.modules.gadget.Iridescent;
import dev.pelbebex.rhizome.text.RhiTexts;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;

public class ScreenIridescentConfig extends ModScreen {

    public ScreenIridescentConfig(ClientContext ctx) {
        super(ctx);
    }

    @Override
    protected void method_25426() {
        int panelWidth = 200;
        ModPanel panelColorConfig = createPanel(ModScreen.InnerPosition.RIGHT_MIDDLE, panelWidth, calcHeight(9));

        CfgIridescent config = ModConfig.getInstance().cfgIridescent;
        panelColorConfig.addDrawableChild(buildTextWidget(ctx, panelWidth, RhiTexts.screen.iridescent_config.decent_color));
        panelColorConfig.addDrawableChild(new ModColorSlider(panelWidth, config.decentColor, integer -> {
            config.decentColor = integer;
        }, -22016));
        // Slider bounds: speed factor 0.1 to 2, saturation 0 to 1, size factor 25 to 200, angle 1
        // to 89.
        panelColorConfig.addDrawableChild(new ModDoubleSlider(panelWidth, RhiTexts.screen.iridescent_config.speed_factor, config.speedFactor, 0.1, 2, mappedValue -> {
            config.speedFactor = mappedValue;
        }));
        panelColorConfig.addDrawableChild(new ModDoubleSlider(panelWidth, RhiTexts.screen.iridescent_config.saturation, config.saturation, 0, 1, mappedValue -> {
            config.saturation = mappedValue;
        }));
        panelColorConfig.addDrawableChild(new ModIntegerSlider(panelWidth, RhiTexts.screen.iridescent_config.size_factor, config.sizeFactor, 25, 200, mappedValue -> {
            config.sizeFactor = mappedValue;
        }));
        panelColorConfig.addDrawableChild(new ModIntegerSlider(panelWidth, RhiTexts.screen.iridescent_config.angle, config.angle, 1, 89, mappedValue -> {
            config.angle = mappedValue;
        }));

        // Column width handed to both auto-sized list editors below.
        int colWidth = 160;

        // Each editor gets the list itself plus a callback that passes the same list to
        // Iridescent's matching update method, so the gadget re-reads the edited entries whenever
        // the editor invokes it.
        panelColorConfig.addDrawableChild(new ModButton(panelWidth, RhiTexts.screen.iridescent_config.max_enchants, button -> openScreen(ScreenEntryList.multiColStringConfigScreenAutoSized(ctx, colWidth, config.maxEnchants, ctx1 -> Iridescent.updateMaxEnchants(config.maxEnchants)))));
        panelColorConfig.addDrawableChild(new ModButton(panelWidth, RhiTexts.screen.iridescent_config.decent_enchants, button -> openScreen(ScreenEntryList.multiColStringConfigScreenAutoSized(ctx, colWidth, config.decentEnchants, ctx1 -> Iridescent.updateDecentEnchants(config.decentEnchants)))));

        addPanel(panelColorConfig);

        int panelMarkColorWidth = 100;
        ModPanel panelMarkColor = createPanel(ModScreen.InnerPosition.RIGHT_TOP, panelMarkColorWidth, calcHeight(2));

        // With no background, only the two coloured labels show in this corner.
        panelMarkColor.setShouldDrawBackGround(false);

        // Both labels name the marker color: 0x4A = 74, 0x41 = 65, 0x2A = 42, and are drawn in it.
        class_2561 txtMarkColor = class_2561.method_43470("0x4A|41|2A").method_54663(Iridescent.MARK_COLOR);
        class_2561 txtMarkColorRGB = class_2561.method_43470("r:74 g:65 b:42").method_54663(Iridescent.MARK_COLOR);
        // Both labels are right-aligned within the 100-pixel panel.
        panelMarkColor.addDrawableChild(buildTextWidget(ctx, panelMarkColorWidth, txtMarkColor, null, ModScreen.TextAlign.RIGHT));
        panelMarkColor.addDrawableChild(buildTextWidget(ctx, panelMarkColorWidth, txtMarkColorRGB, null, ModScreen.TextAlign.RIGHT));

        addPanel(panelMarkColor);

        super.method_25426();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The superclass draws first, so the item is painted over the rest of the screen.
        super.method_25394(context, mouseX, mouseY, delta);

        class_1799 itemStack = ctx.player.method_6047();

        // Returns early for a null stack or when method_7960 is true, leaving the corner blank.
        if(itemStack == null || itemStack.method_7960()) return;

        // Drawn at (0, 0), the top-left corner, with the client's field_1772 passed along.
        context.method_51446(ctx.client.field_1772, itemStack, 0, 0);
    }
}
