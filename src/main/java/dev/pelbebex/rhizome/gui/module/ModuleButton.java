/*
 * Describes one module entry as its text plus up to three click actions, and turns it into a
 * ModButton bound to a given ClientContext. getButtonWidget builds a new widget on each call.
 * Every handler in that widget captures the context passed in, and the tooltip is set from the
 * same ModuleButtonText that supplies the icon. Only the left-click action is required; the other
 * two may be left unset.
 */
package dev.pelbebex.rhizome.gui.module;

import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.widget.ModButton;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.ModuleButtonText;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ModuleButton {
    private final ModuleButtonText moduleButtonText;
    @NotNull
    private final PressAction onLeftClick;
    /**
     * Null until the two- or three-action constructor sets it; getButtonWidget then substitutes
     * the left-click action.
     */
    @Nullable
    private PressAction onRightClick = null;
    @Nullable
    private PressAction onMiddleClick = null;

    public ModuleButton(ModuleButtonText moduleButtonText, @NotNull PressAction onLeftClick) {
        this.moduleButtonText = moduleButtonText;
        this.onLeftClick = onLeftClick;
    }

    public ModuleButton(ModuleButtonText moduleButtonText, @NotNull PressAction onLeftClick,
                        @NotNull PressAction onRightClick) {
        this.moduleButtonText = moduleButtonText;
        this.onLeftClick = onLeftClick;
        this.onRightClick = onRightClick;
    }

    public ModuleButton(ModuleButtonText moduleButtonText, @NotNull PressAction onLeftClick,
                        @NotNull PressAction onRightClick, @NotNull PressAction onMiddleClick) {
        this.moduleButtonText = moduleButtonText;
        this.onLeftClick = onLeftClick;
        this.onRightClick = onRightClick;
        this.onMiddleClick = onMiddleClick;
    }

    public ModButton getButtonWidget(ClientContext ctx) {
        // Right and middle clicks fall back to the left-click action when not set
        PressAction lc = this.onLeftClick;
        PressAction rc = this.onRightClick != null ? this.onRightClick :
                this.onLeftClick;
        PressAction mc = this.onMiddleClick != null ? this.onMiddleClick : this.onLeftClick;

        // Each handler ignores its button argument and runs its action with the ctx captured here,
        // so a widget always acts on the context it was created with, even if other widgets get
        // another one.
        ModButton modButton = new ModButton(
                15, moduleButtonText.icon.getText(),
                button -> lc.onPress(ctx),
                button -> rc.onPress(ctx),
                button -> mc.onPress(ctx)
        );
        // Called after construction because it needs the finished widget to attach the tooltip
        // text to.
        ModScreen.setMouseClickTooltip(modButton, moduleButtonText);
        return modButton;
    }

    /**
     * Single-method interface, so the buttons can be given as lambdas taking the widget's context.
     */
    public interface PressAction {
        void onPress(ClientContext ctx);
    }
}
