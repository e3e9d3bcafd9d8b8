package dev.pelbebex.rhizome.gui.widget;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.config.color.CfgColorGui;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.text.ModText;

import net.minecraft.class_1144;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A button that can be used in a {@link ModScreen}
 */
public class ModButton extends class_4185 {
    /**
     * Each custom color stays null until its setter is called. While null, the render falls back
     * to the config colors or to white.
     */
    private @Nullable Integer customBGColor = null;
    private @Nullable Integer customBGColorHovered = null;
    private @Nullable Integer customMessageColor = null;
    private @Nullable Integer customMessageColorHovered = null;
    /**
     * Optional per-button actions; any may stay null. A click routed to a null action does nothing
     * but is still reported as handled.
     */
    private @Nullable class_4185.class_4241 onLeftClick;
    private @Nullable class_4185.class_4241 onRightClick;
    private @Nullable class_4185.class_4241 onMiddleClick;

    /**
     * playSE gates the press sound in the mouse handler; drawBG gates the background fill in the
     * render.
     */
    private boolean playSE = true;
    private boolean drawBG = true;

    /**
     * Creates a new button with the given width and message
     * @param width the width
     * @param message the message
     */
    public ModButton(int width, class_2561 message) {
        // Height is fixed at 15. Only the message's string is kept, rebuilt as new text. The base
        // press action is an empty lambda, so clicks act only through the three optional actions
        // below.
        super(0, 0, width, ModScreen.WIDGET_HEIGHT, class_2561.method_43470(message.getString()), (button) -> {}, class_4185.field_40754);
    }

    /**
     * Creates a new button with the given width and message
     * @param width the width
     * @param message the message
     */
    public ModButton(int width, ModText message) {
        this(width, message.getText());
    }

    /**
     * Creates a new button with the given width, message and onLeftClick action
     * @param width the width
     * @param message the message
     * @param onLeftClick the onLeftClick action
     */
    public ModButton(int width, class_2561 message, @NotNull class_4185.class_4241 onLeftClick) {
        // Each longer overload chains to the shorter one and sets one more action.
        this(width, message);
        this.onLeftClick = onLeftClick;
    }

    /**
     * Creates a new button with the given width, message and onLeftClick action
     * @param width the width
     * @param message the message
     * @param onLeftClick the onLeftClick action
     */
    public ModButton(int width, ModText message, @NotNull class_4185.class_4241 onLeftClick) {
        this(width, message.getText(), onLeftClick);
    }

    /**
     * Creates a new button with the given width, message, onLeftClick action, and onRightClick action
     * @param width the width
     * @param message the message
     * @param onLeftClick the onLeftClick action
     * @param onRightClick the onRightClick action
     */
    public ModButton(int width, class_2561 message, @NotNull class_4185.class_4241 onLeftClick, @NotNull class_4185.class_4241 onRightClick) {
        this(width, message, onLeftClick);
        this.onRightClick = onRightClick;
    }

    /**
     * Creates a new button with the given width, message, onLeftClick action, and onRightClick action
     * @param width the width
     * @param message the message
     * @param onLeftClick the onLeftClick action
     * @param onRightClick the onRightClick action
     */
    public ModButton(int width, ModText message, @NotNull class_4185.class_4241 onLeftClick, @NotNull class_4185.class_4241 onRightClick) {
        this(width, message.getText(), onLeftClick, onRightClick);
    }

    /**
     * Creates a new button with the given width, message, onLeftClick action, onRightClick action, and onMiddleClick action
     * @param width the width
     * @param message the message
     * @param onLeftClick the onLeftClick action
     * @param onRightClick the onRightClick action
     * @param onMiddleClick the onMiddleClick action
     */
    public ModButton(int width, class_2561 message, @NotNull class_4185.class_4241 onLeftClick, @NotNull class_4185.class_4241 onRightClick, @NotNull class_4185.class_4241 onMiddleClick) {
        this(width, message, onLeftClick, onRightClick);
        this.onMiddleClick = onMiddleClick;
    }

    /**
     * Creates a new button with the given width, message, onLeftClick action, onRightClick action, and onMiddleClick action
     * @param width the width
     * @param message the message
     * @param onLeftClick the onLeftClick action
     * @param onRightClick the onRightClick action
     * @param onMiddleClick the onMiddleClick action
     */
    public ModButton(int width, ModText message, @NotNull class_4185.class_4241 onLeftClick, @NotNull class_4185.class_4241 onRightClick, @NotNull class_4185.class_4241 onMiddleClick) {
        this(width, message.getText(), onLeftClick, onRightClick, onMiddleClick);
    }

    /**
     * Sets the custom background color
     * @param customBGColor the custom background color
     * @return this
     */
    public ModButton setCustomBGColor(int customBGColor) {
        this.customBGColor = customBGColor;
        return this;
    }

    /**
     * Sets the custom background color when hovered
     * @param customBGColorHovered the custom background color when hovered
     * @return this
     */
    public ModButton setCustomBGColorHovered(int customBGColorHovered) {
        this.customBGColorHovered = customBGColorHovered;
        return this;
    }

    /**
     * Sets the custom message color
     * @param customMessageColor the custom message color
     * @return this
     */
    public ModButton setCustomMessageColor(int customMessageColor) {
        this.customMessageColor = customMessageColor;
        return this;
    }

    /**
     * Sets the custom message color when hovered
     * @param customMessageColorHovered the custom message color when hovered
     * @return this
     */
    public ModButton setCustomMessageColorHovered(int customMessageColorHovered) {
        this.customMessageColorHovered = customMessageColorHovered;
        return this;
    }

    /**
     * Sets the playSE flag
     * @param playSE the playSE flag
     */
    public void setPlaySE(boolean playSE) {
        // Unlike the color setters this returns nothing, so it can't be chained.
        this.playSE = playSE;
    }

    /**
     * Sets the drawBG flag
     * @param drawBG the drawBG flag
     */
    public void setDrawBG(boolean drawBG) {
        this.drawBG = drawBG;
    }

    /**
     * Sets the onLeftClick, onRightClick, and onMiddleClick actions
     * @param onLeftClick the onLeftClick action
     * @param onRightClick the onRightClick action
     * @param onMiddleClick the onMiddleClick action
     */
    public void setOnClick(@NotNull class_4185.class_4241 onLeftClick, @NotNull class_4185.class_4241 onRightClick, @NotNull class_4185.class_4241 onMiddleClick) {
        // Replaces all three actions at once; there is no setter for a single action.
        this.onLeftClick = onLeftClick;
        this.onRightClick = onRightClick;
        this.onMiddleClick = onMiddleClick;
    }

    public void onLeftClick() {
        if (onLeftClick != null) {
            onLeftClick.onPress(this);
        }
    }

    public void onRightClick() {
        if (onRightClick != null) {
            onRightClick.onPress(this);
        }
    }

    public void onMiddleClick() {
        if (onMiddleClick != null) {
            onMiddleClick.onPress(this);
        }
    }

    public boolean hasLeftClickAction() {
        return onLeftClick != null;
    }

    public boolean hasRightClickAction() {
        return onRightClick != null;
    }

    public boolean hasMiddleClickAction() {
        return onMiddleClick != null;
    }

    /**
     * True when at least one of the three actions is set.
     */
    public boolean hasClickAction() {
        return hasLeftClickAction() || hasRightClickAction() || hasMiddleClickAction();
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Acts only when both field_22763 and field_22764 are true; otherwise the click is
        // reported unhandled.
        if (this.field_22763 && this.field_22764) {
            // The sound plays before the action runs, whether or not an action is set.
            if (playSE) ModScreen.playModButtonDownSound();
            // Button 1 runs the right action and 2 the middle one. Every other number, including
            // 0, runs the left one.
            switch (button) {
                case 1 -> onRightClick();
                case 2 -> onMiddleClick();
                default -> onLeftClick();
            }
            // Returns true even when the chosen action is null.
            return true;
        } else {
            return false;
        }
    }

    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        CfgColorGui config = ModConfig.getInstance().cfgColorGui;
        if (drawBG) {
            int bgColor;
            // A custom color always wins over the config value, both hovered and not.
            if (method_49606()) bgColor = customBGColorHovered != null ? customBGColorHovered : config.buttonColorHovered;
            else bgColor = customBGColor != null ? customBGColor : config.buttonColor;
            context.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + method_25364(), bgColor);
        }
        int finalColor = 0xFFFFFFFF;
        // Text defaults to opaque white. When hovered it uses the custom hovered color, or else
        // the config theme color.
        if (method_49606()) finalColor = customMessageColorHovered != null ? customMessageColorHovered : config.themeColor;
        else finalColor = customMessageColor != null ? customMessageColor : finalColor;
        // When field_22763 is false, this gray overrides every custom and hovered color.
        finalColor = field_22763 ? finalColor : 0xFFA0A0A0;
        // Text is centered on the button. With the fixed height 15, y is top + 7.5 - 3.5 = top +
        // 4.
        context.method_27534(class_310.method_1551().field_1772, method_25369(), (int)(method_46426() + method_25368() / 2.0), (int)(method_46427() + method_25364() / 2.0 - 3.5), finalColor);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Every key is ignored and reported unhandled.
        return false;
    }

    /**
     * Empty, so this button makes no sound here; its only sound is the one in the mouse handler,
     * gated by playSE.
     */
    @Override
    public void method_25354(class_1144 soundManager) {
    }
}
