/*
 * Provides a small calculator screen where typing an expression shows a live result and confirming
 * it stores the SimpleCalculator record in a HistoryBuffer created with size 10. Confirming works
 * through the text field's mixin confirm hook or the arrow button. The history is static, so it
 * outlives any single screen instance. History rows and the panel height are set up only in
 * method_25426, so every add or clear calls method_41843 afterwards.
 */
package dev.pelbebex.rhizome.gui.screen.screens;

import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.gui.widget.ModButton;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.color.ColorUtil;
import dev.pelbebex.rhizome.util.math.HistoryBuffer;
import dev.pelbebex.rhizome.util.math.MathUtil;
import dev.pelbebex.rhizome.util.math.SimpleCalculator;
import dev.pelbebex.rhizome.util.mixin.IMixinTextFieldWidget;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_5250;
import net.minecraft.class_7842;

public class ScreenSimpleCalculator extends ModScreen {

    private static final HistoryBuffer<SimpleCalculator.CalculationRecord> calculationHistory = new HistoryBuffer<>(10);
    private class_342 txtInput;

    public ScreenSimpleCalculator(ClientContext ctx) {
        super(ctx);
    }

    @Override
    protected void method_25426() {
        int panelWidth = 200;
        // Height reserves getBufferSize rows plus two for the result line and the input row; the
        // panel is then raised by a tenth of method_4502, e.g. 48 pixels when that value is 480.
        ModPanel panel = createPanel(InnerPosition.BOTTOM_MIDDLE, panelWidth, calcHeight(2 + calculationHistory.getBufferSize()));
        panel.move(0, (int)(-this.ctx.client.method_22683().method_4502() * 0.1));

        for (SimpleCalculator.CalculationRecord calculationRecord : calculationHistory.getBufferReversed()) {
            class_7842 txtCalcRecord = buildTextWidget(this.ctx, panelWidth, getStyledCalcRecordText(calculationRecord));
            txtCalcRecord.method_48596();
            panel.addDrawableChild(txtCalcRecord);
        }
        class_7842 txtResult = buildTextWidget(this.ctx, panelWidth, class_2561.method_43473());
        panel.addDrawableChild(txtResult);

        // Taken before the field is added so the two buttons can be placed on the field's row.
        int y = panel.getAppendingY(true);
        // The field is 36 pixels narrower than the panel, leaving x=167 and x=185 for the two
        // 15-pixel buttons.
        txtInput = buildTextField(this.ctx, panelWidth - 36, class_2561.method_43473(), "",
                input -> {
                    // Live preview: a parsable expression shows its result formatted with DF_2,
                    // and an empty Optional clears the result line.
                    SimpleCalculator.calcExpression(input).ifPresentOrElse(
                            record -> txtResult.method_25355(class_2561.method_43470(MathUtil.DF_2.format(record.result()))),
                            () -> txtResult.method_25355(class_2561.method_43473())
                    );
                }
        );
        ((IMixinTextFieldWidget)txtInput).rhizome$setConfirm(text -> SimpleCalculator.calcExpression(this.txtInput.method_1882()).ifPresent(record -> {
            // Confirming evaluates the field's current text again and ignores the callback
            // argument; only an expression that parses adds a record.
            calculationHistory.add(record);
            this.method_41843();
        }));
        panel.addDrawableChild(txtInput);

        // Uses the same evaluate-and-store path as the field's confirm hook, so both routes add
        // identical records.
        ModButton btnEnter = new ModButton(15, RhiTexts.common.icon.left, button -> SimpleCalculator.calcExpression(this.txtInput.method_1882()).ifPresent(record -> {
            calculationHistory.add(record);
            this.method_41843();
        }));
        panel.addDrawableChild(btnEnter, panelWidth - 15 - 18, y);

        ModButton btnClearHistory = new ModButton(15, RhiTexts.common.icon.clear, button -> {
            calculationHistory.clear();
            this.method_41843();
        });
        panel.addDrawableChild(btnClearHistory, panelWidth - 15, y);

        addPanel(panel);

        super.method_25426();

        // Focus goes to the input once setup is done, so typing goes straight into it.
        this.method_25395(txtInput);
    }

    /**
     * Builds an "a op b = result" line in which the two operands share one style, the operator and
     * equals sign share another and the result has a third; each number goes through
     * CURRENCY_FORMAT and then applyWhiteCurrencyFormat.
     */
    private static class_5250 getStyledCalcRecordText(SimpleCalculator.CalculationRecord calculationRecord) {
        class_5250 text = class_2561.method_43473();

        String left = applyWhiteCurrencyFormat(MathUtil.CURRENCY_FORMAT.format(calculationRecord.a()));
        String right = applyWhiteCurrencyFormat(MathUtil.CURRENCY_FORMAT.format(calculationRecord.b()));
        String result = applyWhiteCurrencyFormat(MathUtil.CURRENCY_FORMAT.format(calculationRecord.result()));

        text.method_10852(class_2561.method_43470(left + " ").method_27692(class_124.field_1060));
        text.method_10852(class_2561.method_43470(calculationRecord.operator() + " ").method_27692(class_124.field_1068));
        text.method_10852(class_2561.method_43470(right + " ").method_27692(class_124.field_1060));
        text.method_10852(class_2561.method_43470("= ").method_27692(class_124.field_1068));
        text.method_10852(class_2561.method_43470(result).method_27692(class_124.field_1065));

        return text;
    }

    // Renders the separators in white, then resets back to the surrounding color
    private static String applyWhiteCurrencyFormat(String s) {
        // Both commas and periods are wrapped, so a formatted value with one comma and one period
        // gets a white code before and a reset code after each of its two separators.
        String white = ColorUtil.style(class_124.field_1068.method_36145());
        String reset = ColorUtil.style(class_124.field_1070.method_36145());
        s = s.replace(",", white + "," + reset);
        s = s.replace(".", white + "." + reset);
        return s;
    }
}
