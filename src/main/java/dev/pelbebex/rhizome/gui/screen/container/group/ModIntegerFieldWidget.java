/*
 * A numeric text field with an add button and a subtract button stacked at its right edge, built
 * only through the static of factories. The text box itself is narrower than the widget:
 * BUTTON_GAP plus BUTTON_SIZE extra pixels hold the buttons, and the reported width is the full
 * extendedWidth. Every text change, whether typed or set by a button, is turned into a number by
 * getValidValue and handed to the caller's apply function. Button clicks step the value by
 * smallStep or bigStep and refuse steps that leave the range; a middle click restores the default.
 */
package dev.pelbebex.rhizome.gui.screen.container.group;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.config.color.CfgColorGui;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.ModText;
import dev.pelbebex.rhizome.util.string.StringUtil;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_7919;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ModIntegerFieldWidget extends class_342 {
    private static final int BUTTON_SIZE = 6;
    private static final int BUTTON_GAP = 3;
    /**
     * Full widget width including the buttons; the text box gets extendedWidth minus 9.
     */
    private int extendedWidth;
    private Predicate<Integer> range;
    private int smallStep;
    private int bigStep;
    private int defaultValue;
    /**
     * The shorter overloads pass null for a missing label or tooltip and unwrap ModText through
     * getText before delegating to the full factory.
     */
    public static ModIntegerFieldWidget of(ClientContext ctx, int width,
                                           int value, Consumer<Integer> applyFunction, int smallStep, int bigStep, Predicate<Integer> range, int defaultValue){
        return ModIntegerFieldWidget.of(ctx, width, (class_2561) null, null, value, applyFunction, smallStep, bigStep, range, defaultValue);
    }
    public static ModIntegerFieldWidget of(ClientContext ctx, int width, @NotNull class_2561 msg, int value, Consumer<Integer> applyFunction, int smallStep, int bigStep, Predicate<Integer> range, int defaultValue){
        return ModIntegerFieldWidget.of(ctx, width, msg, null, value, applyFunction, smallStep, bigStep, range, defaultValue);
    }
    public static ModIntegerFieldWidget of(ClientContext ctx, int width, @NotNull ModText msg, int value, Consumer<Integer> applyFunction, int smallStep, int bigStep, Predicate<Integer> range, int defaultValue){
        return ModIntegerFieldWidget.of(ctx, width, msg.getText(), null, value, applyFunction, smallStep, bigStep, range, defaultValue);
    }
    public static ModIntegerFieldWidget of(ClientContext ctx, int width, @NotNull ModText msg, @NotNull ModText tooltip, int value, Consumer<Integer> applyFunction, int smallStep, int bigStep, Predicate<Integer> range, int defaultValue){
        return ModIntegerFieldWidget.of(ctx, width, msg.getText(), tooltip.getText(), value, applyFunction, smallStep, bigStep, range, defaultValue);
    }
    public static ModIntegerFieldWidget of(ClientContext ctx, int width, @Nullable class_2561 msg, @Nullable class_2561 tooltip,
                                           int value, Consumer<Integer> applyFunction, int smallStep, int bigStep, Predicate<Integer> range, int defaultValue){
        // 9 is BUTTON_GAP plus BUTTON_SIZE, so the text box never gets a negative width; for
        // example, a width of 60 gives a 51-pixel box with the buttons at x+54 to x+60.
        if(width < 9) {
            width = 9;
        }
        ModIntegerFieldWidget txt = new ModIntegerFieldWidget(ctx.client.field_1772, width - BUTTON_GAP - BUTTON_SIZE);
        // The label and tooltip are rebuilt as plain literal text from their strings, so any
        // styling on the passed text is not kept.
        if (msg != null) txt.method_47404(class_2561.method_43470(msg.getString()));
        if (tooltip != null) txt.method_47400(class_7919.method_47407(class_2561.method_43470(tooltip.getString())));
        // The initial text is set before the change listener is attached, so creating the widget
        // does not call applyFunction.
        txt.method_1852(String.valueOf(value));
        txt.extendedWidth = width;
        txt.range = range;
        txt.smallStep = smallStep;
        txt.bigStep = bigStep;
        txt.defaultValue = defaultValue;
        // The listener ignores the new string and reads the parsed value instead, so unparsable
        // input still reaches applyFunction as whatever getIntWithLimit returns.
        txt.method_1863(s -> applyFunction.accept(txt.getValidValue()));
        return txt;
    }
    private ModIntegerFieldWidget(class_327 textRenderer, int width) {
        // Height 15: two 6-pixel buttons plus the 3-pixel gap between them.
        super(textRenderer, 0, 0, width, BUTTON_SIZE * 2 + BUTTON_GAP, class_2561.method_43473());
    }
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Clicks on the text area go straight to the normal text-field handling.
        if(!isValidClick(button) || !isBtnHovered(mouseX, mouseY)){
            return super.method_25402(mouseX, mouseY, button);
        }
        ModScreen.playModButtonDownSound();
        if(button == 2){
            // A middle click writes defaultValue without checking it against the range.
            method_1852(String.valueOf(this.defaultValue));
            return super.method_25402(mouseX, mouseY, button);
        }
        int step = button == 0 ? smallStep : bigStep;
        // Only the add and subtract areas reach this point, so anything that is not the add button
        // subtracts.
        int modifier = isBtnAddHovered(mouseX, mouseY) ? step : -step;
        int newValue = getValidValue() + modifier;
        // Out-of-range results are dropped, not clamped: with a range of 0..10, a value of 9 and a
        // bigStep of 5, right-clicking add gives 14 and the text stays 9.
        if(range.test(newValue)) {
            method_1852(String.valueOf(newValue));
        }
        // Setting the text fires the change listener, so applyFunction has already received the
        // new value by this point.
        return super.method_25402(mouseX, mouseY, button);
    }
    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // The buttons are drawn after the text field, in the strip to the right of the narrower
        // text box.
        super.method_48579(context, mouseX, mouseY, delta);
        CfgColorGui config = ModConfig.getInstance().cfgColorGui;
        context.method_25294(method_46426() + extendedWidth - BUTTON_SIZE, method_46427(), method_46426() + extendedWidth, method_46427() + BUTTON_SIZE, isBtnAddHovered(mouseX, mouseY) ? config.buttonColorHovered : config.buttonColor);
        context.method_25294(method_46426() + extendedWidth - BUTTON_SIZE, method_46427() + BUTTON_SIZE + BUTTON_GAP, method_46426() + extendedWidth, method_46427() + BUTTON_SIZE*2 + BUTTON_GAP, isBtnSubHovered(mouseX, mouseY) ? config.buttonColorHovered : config.buttonColor);
    }
    @Override
    public int method_25368(){
        return extendedWidth;
    }
    private boolean isBtnAddHovered(double mouseX, double mouseY){
        return mouseX >= method_46426() + extendedWidth - BUTTON_SIZE && mouseX < method_46426() + extendedWidth && mouseY >= method_46427() && mouseY < method_46427() + BUTTON_SIZE;
    }
    private boolean isBtnSubHovered(double mouseX, double mouseY){
        return mouseX >= method_46426() + extendedWidth - BUTTON_SIZE && mouseX < method_46426() + extendedWidth && mouseY >= method_46427() + BUTTON_SIZE + BUTTON_GAP && mouseY < method_46427() + BUTTON_SIZE*2 + BUTTON_GAP;
    }
    private boolean isBtnHovered(double mouseX, double mouseY){
        return isBtnAddHovered(mouseX, mouseY) || isBtnSubHovered(mouseX, mouseY);
    }
    /**
     * Parsing and limiting happen in StringUtil.getIntWithLimit, which receives the current text,
     * the range and defaultValue.
     */
    private int getValidValue(){
        return StringUtil.getIntWithLimit(method_1882(), range, defaultValue);
    }
    private boolean isValidClick(int mouseButton) {
        // Includes the middle button (2), which resets the value to its default.
        return mouseButton == 0 || mouseButton == 1 || mouseButton == 2;
    }
}
