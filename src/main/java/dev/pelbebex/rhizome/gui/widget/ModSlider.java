/*
 * Base slider that holds a 0..1 position and turns it into a label and a value through two
 * callbacks. Subclasses pass lambdas that map the position onto their own ranges, as the double,
 * integer, percent and enum sliders do. Each method_25346 call rebuilds the label from message,
 * and each method_25344 call hands apply the raw position. Drawing takes its colours from
 * ModConfig's cfgColorGui.
 */
package dev.pelbebex.rhizome.gui.widget;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.config.color.CfgColorGui;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.sound.ModSounds;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_357;

/**
 * A slider that runs an apply function when the value changes
 */
public class ModSlider extends class_357 {
    private final MessageBuilder message;
    private final Apply apply;

    /**
     * Creates a new modSlider with the given width, MessageBuilder and apply
     * @param width the width
     * @param message the MessageBuilder
     * @param sldValue the initial value
     * @param apply the apply
     */
    public ModSlider(int width, MessageBuilder message, double sldValue, Apply apply) {
        super(0, 0, width, ModScreen.WIDGET_HEIGHT, class_2561.method_43473(), sldValue);
        this.message = message;
        this.apply = apply;
        // The label starts empty in the super call and is built here, because message is only
        // assigned after super returns.
        method_25346();
    }

    @Override
    public void method_25346() {
        method_25355(class_2561.method_43470(message.buildMessage(field_22753)));
    }

    @Override
    protected void method_25344() {
        // apply receives the raw position; mapping it onto a range is left to the subclass
        // lambdas.
        apply.apply(field_22753);
    }

    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        class_310 minecraftClient = class_310.method_1551();
        CfgColorGui config = ModConfig.getInstance().cfgColorGui;
        context.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + method_25364(), method_49606() ? config.buttonColorHovered : config.buttonColor);
        // The 8-pixel knob travels over field_22758 - 8 pixels so it stays inside the widget; at
        // 0.5 with a width of 100 its left edge is 46 pixels in.
        int x = this.method_46426() + (int)(this.field_22753 * (this.field_22758 - 8));
        context.method_25294(x, method_46427(), x + 8, method_46427() + method_25364(), config.sliderColor);
        int frontColor = method_49606() ? config.themeColor : 0xFFFFFFFF;
        // The disabled grey has an empty top byte, so its alpha comes from the OR on the next
        // line: field_22765 * 255, rounded up.
        frontColor = field_22763 ? frontColor : 0xA0A0A0;
        this.method_49604(context, minecraftClient.field_1772, 2, frontColor | class_3532.method_15386(this.field_22765 * 255.0F) << 24);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Key presses are reported as unhandled.
        return false;
    }

    @Override
    public void method_25357(double mouseX, double mouseY) {
        // A click sound plays on every release, but only when ClientContext yields a context, and
        // it is played through that context's player.
        ClientContext.getContext().ifPresent(ctx -> ctx.player.method_43077(ModSounds.MOD_BUTTON_CLICK));
    }

    public interface MessageBuilder {
        String buildMessage(double value);
    }

    public interface Apply {
        void apply(double value);
    }

    public interface ApplyInteger {
        void apply(int value);
    }
}
