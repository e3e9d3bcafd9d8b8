/*
 * Builds menu screens out of panels of fixed-size widgets, and tracks every screen opened through
 * it on one shared static stack. The static helpers build text widgets, text fields and tooltips
 * that share one widget height and one hint style. openScreen shows a screen and pushes it;
 * closeScreen pops it and reopens the screen beneath, unless that screen is a ScreenIndex. On each
 * instance, an optional ScreenInitializer runs in method_25426 and creates panels through
 * createPanel/appendPanel plus addPanel; every panel child is then registered, and text fields are
 * kept aside so their borders can be painted. A click outside all padded panel bounds closes the
 * screen: left closes one level, right unwinds the whole stack.
 */
package dev.pelbebex.rhizome.gui.screen;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.config.color.CfgColorGui;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.gui.screen.container.group.ModDirectionButton;
import dev.pelbebex.rhizome.gui.screen.screens.ScreenIndex;
import dev.pelbebex.rhizome.gui.widget.ModButton;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.event.ClientTask;
import dev.pelbebex.rhizome.module.modules.keybind.KeyBindManager;
import dev.pelbebex.rhizome.sound.ModSounds;
import dev.pelbebex.rhizome.text.ModText;
import dev.pelbebex.rhizome.text.ModuleButtonText;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.math.SimpleVec2i;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.function.Consumer;

import net.minecraft.class_1041;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_7529;
import net.minecraft.class_7842;
import net.minecraft.class_7919;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ModScreen extends class_437 {
    /**
     * X and Y are the margins from the screen edges used by createPanel; with 15-pixel widgets and
     * a 3-pixel gap, one grid step is 18 pixels.
     */
    public static final int X = 3, Y = 3, WIDGET_WIDTH = 15, WIDGET_HEIGHT = 15, WIDGET_GAP = 3;
    public static final int GRID_WIDTH = WIDGET_WIDTH + WIDGET_GAP;
    public static final int GRID_HEIGHT = WIDGET_HEIGHT + WIDGET_GAP;
    /**
     * BG_PADDING widens each panel background by 2 px per side and is the unit of appendPanel's
     * gap; CLOSE_SAFE_PADDING widens each panel's hit area by 10 px when deciding whether a click
     * landed on empty space.
     */
    private static final int BG_PADDING = 2, CLOSE_SAFE_PADDING = 10;
    /**
     * Shared by every instance, with the most recently opened ModScreen on top; openScreen pushes,
     * closeScreen pops one, clearScreen unwinds down to the bottom entry.
     */
    private static final Stack<ModScreen> screenStack = new Stack<>();

    public static class_7919 buildHintTooltip(List<class_2561> hints) {
        return buildHintTooltip(hints, true);
    }

    public static void appendHintTooltip(class_5250 origin, List<class_2561> hints) {
        appendHintTooltip(origin, hints, true);
    }

    /**
     * Each hint is flattened to its plain string, dropping its own style, and restyled with
     * field_1063; lines are joined by "\n" with no leading newline. Two hints plus the flag give
     * "a\nb\n<middle-click hint>", but an empty list plus the flag starts with "\n".
     */
    public static class_7919 buildHintTooltip(List<class_2561> hints, boolean middleClickToHideHint) {
        class_5250 tooltip = class_2561.method_43473();
        for (int i = 0; i < hints.size(); i++) {
            if (i != 0) tooltip.method_27693("\n");
            tooltip.method_10852(class_2561.method_43470(hints.get(i).getString()).method_27692(class_124.field_1063));
        }
        if (middleClickToHideHint) {
            tooltip.method_27693("\n");
            tooltip.method_10852(class_2561.method_43470(RhiTexts.common.message.middle_click_to_hide_hint.getString()).method_27692(class_124.field_1063));
        }
        return class_7919.method_47407(tooltip);
    }

    /**
     * Unlike buildHintTooltip, every line, the first included, is preceded by "\n", because the
     * lines follow origin's existing content; origin itself is modified.
     */
    public static void appendHintTooltip(class_5250 origin, List<class_2561> hints, boolean middleClickToHideHint) {
        for (class_2561 hint : hints) {
            origin.method_27693("\n");
            origin.method_10852(class_2561.method_43470(hint.getString()).method_27692(class_124.field_1063));
        }
        if (middleClickToHideHint) {
            origin.method_27693("\n");
            origin.method_10852(class_2561.method_43470(RhiTexts.common.message.middle_click_to_hide_hint.getString()).method_27692(class_124.field_1063));
        }
    }

    public static class_7842 buildTextWidget(ClientContext ctx, int width, class_2561 text) {
        return buildTextWidget(ctx, width, text, null, TextAlign.CENTER);
    }

    public static class_7842 buildTextWidget(ClientContext ctx, int width, ModText text) {
        return buildTextWidget(ctx, width, text.getText(), null, TextAlign.CENTER);
    }

    public static class_7842 buildTextWidget(ClientContext ctx, int width, ModText text, @Nullable ModText tooltip) {
        return buildTextWidget(ctx, width, text.getText(), tooltip != null ? tooltip.getText() : null, TextAlign.CENTER);
    }

    /**
     * Height is always WIDGET_HEIGHT. CENTER matches no switch case, so the widget keeps the
     * alignment it was constructed with.
     */
    public static class_7842 buildTextWidget(ClientContext ctx, int width, class_2561 text, @Nullable class_2561 tooltip, TextAlign textAlign) {
        class_7842 txt = new class_7842(width, WIDGET_HEIGHT, text, ctx.client.field_1772);
        if (tooltip != null) txt.method_47400(class_7919.method_47407(tooltip));
        switch (textAlign) {
            case LEFT -> txt.method_48596();
            case RIGHT -> txt.method_48599();
        }
        return txt;
    }

    public static class_342 buildTextField(ClientContext ctx, int width, String text, Consumer<String> onChanged) {
        // The cast selects the class_2561 overload; with two plain nulls, the ModText overload
        // would also match and the call would be ambiguous.
        return buildTextField(ctx, width, (class_2561) null, null, text, onChanged);
    }

    public static class_342 buildTextField(ClientContext ctx, int width, @NotNull class_2561 placeHolder, String text, Consumer<String> onChanged) {
        return buildTextField(ctx, width, placeHolder, null, text, onChanged);
    }

    public static class_342 buildTextField(ClientContext ctx, int width, @NotNull ModText placeHolder, String text, Consumer<String> onChanged) {
        return buildTextField(ctx, width, placeHolder.getText(), null, text, onChanged);
    }

    /**
     * Every field built here gets the same 64 through method_1880. Placeholder and tooltip are
     * applied only when non-null, and onChanged is attached only after the starting text is in
     * place.
     */
    public static class_342 buildTextField(ClientContext ctx, int width, @Nullable class_2561 placeHolder, @Nullable class_2561 tooltip, String text, Consumer<String> onChanged) {
        class_342 txt = new class_342(ctx.client.field_1772, 0, 0, width, WIDGET_HEIGHT, class_2561.method_43473());
        txt.method_1880(64);
        if (placeHolder != null) txt.method_47404(placeHolder);
        if (tooltip != null) txt.method_47400(class_7919.method_47407(tooltip));
        txt.method_1852(text);
        txt.method_1863(onChanged);
        return txt;
    }

    /**
     * Both arguments must be non-null because getText is called on each before delegating.
     */
    public static class_342 buildTextField(ClientContext ctx, int width, @NotNull ModText placeHolder, @NotNull ModText tooltip, String text, Consumer<String> onChanged) {
        return buildTextField(ctx, width, placeHolder.getText(), tooltip.getText(), text, onChanged);
    }

    /**
     * Buttons without a click action are left untouched. The name line comes first, then one line
     * for each non-empty lc, rc and mc, in that order. Each line is a colored "label: " followed
     * by the action text in field_1068; empty entries are skipped without leaving a blank line.
     */
    public static void setMouseClickTooltip(ModButton button, ModuleButtonText text) {
        if (!button.hasClickAction()) return;
        class_5250 tooltip = class_2561.method_43473();
        tooltip.method_27693(text.name.getString())
                .method_10862(class_2583.field_24360.method_10977(class_124.field_1065));
        if (!text.lc.isEmpty()) {
            tooltip.method_10852(class_2561.method_43470("\n"));
            tooltip.method_10852(class_2561.method_43470(RhiTexts.common.message.left_click.getString())
                    .method_10852(class_2561.method_43470(": "))
                    .method_10862(class_2583.field_24360.method_10977(class_124.field_1076))
            );
            tooltip.method_10852(class_2561.method_43470(text.lc.getString())
                    .method_10862(class_2583.field_24360.method_10977(class_124.field_1068)));
        }
        if (!text.rc.isEmpty()) {
            tooltip.method_10852(class_2561.method_43470("\n"));
            tooltip.method_10852(class_2561.method_43470(RhiTexts.common.message.right_click.getString())
                    .method_10852(class_2561.method_43470(": "))
                    .method_10862(class_2583.field_24360.method_10977(class_124.field_1054))
            );
            tooltip.method_10852(class_2561.method_43470(text.rc.getString())
                    .method_10862(class_2583.field_24360.method_10977(class_124.field_1068)));
        }
        if (!text.mc.isEmpty()) {
            tooltip.method_10852(class_2561.method_43470("\n"));
            tooltip.method_10852(class_2561.method_43470(RhiTexts.common.message.middle_click.getString())
                    .method_10852(class_2561.method_43470(": "))
                    .method_10862(class_2583.field_24360.method_10977(class_124.field_1075))
            );
            tooltip.method_10852(class_2561.method_43470(text.mc.getString())
                    .method_10862(class_2583.field_24360.method_10977(class_124.field_1068)));
        }
        button.method_47400(class_7919.method_47407(tooltip));
    }

    /**
     * The initializer is only stored here; it runs later, when the new screen's method_25426 is
     * invoked.
     */
    public static void openScreen(ClientContext ctx, @NotNull ScreenInitializer initializer) {
        ModScreen screen = new ModScreen(ctx);
        screen.setInitializer(initializer);
        openScreen(screen);
    }

    /**
     * A null screen still goes to method_1507, but nothing is pushed and the key-bind sync is
     * skipped. A non-null screen is handed to method_1507 before it is pushed.
     */
    public static void openScreen(@Nullable ModScreen screen) {
        class_310.method_1551().method_1507(screen);
        if (screen != null) {
            KeyBindManager.syncMoveControlKeyBindState(screen.ctx);
            screenStack.push(screen);
        }
    }

    /**
     * Pops the current screen and shows the one beneath without pushing it again, so it stays on
     * top. Stack [Index, A, B]: the first call pops B and shows A; the next pops A, finds Index
     * and passes null, leaving [Index].
     */
    public static void closeScreen() {
        class_310 client = class_310.method_1551();
        if (screenStack.isEmpty()) {
            client.method_1507(null);
            return;
        }
        screenStack.pop();
        if (screenStack.isEmpty() || screenStack.peek() instanceof ScreenIndex) {
            client.method_1507(null);
        } else client.method_1507(screenStack.peek());
    }

    public static void clearScreen() {
        // Unwinds every entry except the bottom one. Each popped screen gets method_25432 once, so
        // its customOnRemove runs once: the open screen gets it from method_1507 below. The bottom
        // entry is neither popped nor notified here.
        while (screenStack.size() > 1) {
            // Example: with [Index, A, B] and B open, B is popped without a direct call, A is
            // popped and gets method_25432, and [Index] remains.
            ModScreen screen = screenStack.pop();
            // The check compares identity against field_1755, so only the exact instance held
            // there is skipped.
            if (screen != class_310.method_1551().field_1755) screen.method_25432();
        }
        class_310.method_1551().method_1507(null);
    }

    public static Stack<ModScreen> getScreenStack() {
        return screenStack;
    }

    /**
     * Integer halves of the window size: 427x240 gives 213,120; m is width and n is height, in
     * getScreenSize's order.
     */
    public static SimpleVec2i getScreenCenter() {
        SimpleVec2i vec = getScreenSize();
        return new SimpleVec2i(vec.m / 2, vec.n / 2);
    }

    public static SimpleVec2i getScreenSize() {
        class_1041 window = class_310.method_1551().method_22683();
        return new SimpleVec2i(window.method_4486(), window.method_4502());
    }

    /**
     * Counts gaps only between items: 3 widgets of 15 with gap 3 give 15 + 18*2 = 51. A count of
     * zero or less gives 0.
     */
    public static int calcLength(int gridCount, int length, int gap) {
        if (gridCount <= 0) return 0;
        return length + (length + gap) * (gridCount - 1);
    }

    public static void playModButtonDownSound() {
        // Nothing plays when ClientContext.getContext() is empty.
        ClientContext.getContext().ifPresent(ctx -> ctx.player.method_43077(ModSounds.MOD_BUTTON_CLICK));
    }

    public static int calcWidth(int gridCount) {
        return calcLength(gridCount, WIDGET_WIDTH, WIDGET_GAP);
    }

    public static int calcHeight(int gridCount) {
        return calcLength(gridCount, WIDGET_HEIGHT, WIDGET_GAP);
    }

    public static void mixinMinecraftClient$setScreen() {

    }

    protected final ClientContext ctx;
    /**
     * Panels given to addPanel; their children are registered in method_25426, painted in
     * drawBackGround and hit-tested in method_25402.
     */
    private final List<ModPanel> root = new ArrayList<>();
    /**
     * Filled in method_25426 with each class_342 child and read only by drawBackGround for border
     * and background fills.
     */
    private final List<class_342> textFieldWidgets = new ArrayList<>();
    @Nullable private ScreenInitializer initializer = null;
    @Nullable private ClientTask customOnRemove = null;
    /**
     * Set only to non-ModScreen screens; when present, method_25419 shows it instead of popping
     * the stack.
     */
    @Nullable private class_437 nonModScreenParent = null;
    private boolean shouldCloseOnEmptyClick = true;

    public ModScreen(ClientContext ctx) {
        super(class_2561.method_43473());
        this.ctx = ctx;
    }

    /**
     * Computes the top-left corner: flush with the X/Y margin on the named sides and centered on
     * the other axis, with CENTER handled by default. On a 427x240 screen, a 51x51 RIGHT_BOTTOM
     * panel lands at 427-51-3=373, 240-51-3=186. The panel is not added; the caller must pass it
     * to addPanel.
     */
    public ModPanel createPanel(InnerPosition pos, int width, int height) {
        int x, y;
        SimpleVec2i screenSize = getScreenSize();
        switch (pos) {
            case LEFT_TOP -> {
                x = X;
                y = Y;
            }
            case LEFT_MIDDLE -> {
                x = X;
                y = screenSize.n / 2 - height / 2;
            }
            case LEFT_BOTTOM -> {
                x = X;
                y = screenSize.n - height - Y;
            }
            case RIGHT_TOP -> {
                x = screenSize.m - width - X;
                y = Y;
            }
            case RIGHT_MIDDLE -> {
                x = screenSize.m - width - X;
                y = screenSize.n / 2 - height / 2;
            }
            case RIGHT_BOTTOM -> {
                x = screenSize.m - width - X;
                y = screenSize.n - height - Y;
            }
            case TOP_MIDDLE -> {
                x = screenSize.m / 2 - width / 2;
                y = Y;
            }
            case BOTTOM_MIDDLE -> {
                x = screenSize.m / 2 - width / 2;
                y = screenSize.n - height - Y;
            }
            default -> {
                x = screenSize.m / 2 - width / 2;
                y = screenSize.n / 2 - height / 2;
            }
        }
        return new ModPanel(ctx, x, y, width, height);
    }

    /**
     * BG_PADDING times 2 or 3 gives 4 or 6 px. At 4 the two 2-px backgrounds just touch; at 6 they
     * are 2 px apart.
     */
    public ModPanel appendPanel(ModPanel reference, OuterPosition pos, int width, int height, boolean padding) {
        int gap = 2;
        if (padding) gap++;
        return appendPanel(reference, pos, width, height, BG_PADDING * gap);
    }

    /**
     * LEFT_* and RIGHT_* sit beside the reference, TOP_* and BOTTOM_* above or below it, and
     * CORNER_* are offset by the padding on both axes. Reference 3,3 sized 51x51, RIGHT_MIDDLE
     * 33x15 with padding 4: x=3+51+4=58, y=3+25-7=21.
     */
    public ModPanel appendPanel(ModPanel reference, OuterPosition pos, int width, int height, int padding) {
        int x, y;
        if (padding < 4) padding = 4;// 最低留白 2px（加左右）
        switch (pos) {
            case LEFT_TOP -> {
                x = reference.x - width - padding;
                y = reference.y;
            }
            case LEFT_MIDDLE -> {
                x = reference.x - width - padding;
                y = reference.y + reference.height / 2 - height / 2;
            }
            case LEFT_BOTTOM -> {
                x = reference.x - width - padding;
                y = reference.y + reference.height - height;
            }
            case CORNER_LEFT_TOP -> {
                x = reference.x - width - padding;
                y = reference.y - height - padding;
            }
            case CORNER_LEFT_BOTTOM -> {
                x = reference.x - width - padding;
                y = reference.y + reference.height + padding;
            }
            case RIGHT_TOP -> {
                x = reference.x + reference.width + padding;
                y = reference.y;
            }
            case RIGHT_MIDDLE -> {
                x = reference.x + reference.width + padding;
                y = reference.y + reference.height / 2 - height / 2;
            }
            case RIGHT_BOTTOM -> {
                x = reference.x + reference.width + padding;
                y = reference.y + reference.height - height;
            }
            case CORNER_RIGHT_TOP -> {
                x = reference.x + reference.width + padding;
                y = reference.y - height - padding;
            }
            case CORNER_RIGHT_BOTTOM -> {
                x = reference.x + reference.width + padding;
                y = reference.y + reference.height + padding;
            }
            case TOP_LEFT -> {
                x = reference.x;
                y = reference.y - height - padding;
            }
            case TOP_MIDDLE -> {
                x = reference.x + reference.width / 2 - width / 2;
                y = reference.y - height - padding;
            }
            case TOP_RIGHT -> {
                x = reference.x + reference.width - width;
                y = reference.y - height - padding;
            }
            case BOTTOM_LEFT -> {
                x = reference.x;
                y = reference.y + reference.height + padding;
            }
            case BOTTOM_MIDDLE -> {
                x = reference.x + reference.width / 2 - width / 2;
                y = reference.y + reference.height + padding;
            }
            case BOTTOM_RIGHT -> {
                x = reference.x + reference.width - width;
                y = reference.y + reference.height + padding;
            }
            default -> {
                x = 0;
                y = 0;
            }
        }
        return new ModPanel(ctx, x, y, width, height);
    }

    /**
     * Children are registered only in method_25426, so a panel added afterwards gets its
     * background painted, but its widgets stay unregistered until the next initialization.
     */
    public void addPanel(ModPanel panel) {
        root.add(panel);
    }

    /**
     * False while the focused element is a text field, a class_7529 or a ModDirectionButton.
     */
    public boolean allowMoveControl() {
        return !(method_25399() instanceof class_342)
                && !(method_25399() instanceof class_7529)
                && !(method_25399() instanceof ModDirectionButton);
    }

    public void setShouldCloseOnEmptyClick(boolean shouldCloseOnEmptyClick) {
        this.shouldCloseOnEmptyClick = shouldCloseOnEmptyClick;
    }

    public void setInitializer(@NotNull ScreenInitializer initializer) {
        this.initializer = initializer;
    }

    public void setCustomOnRemove(@NotNull ClientTask customOnRemove) {
        this.customOnRemove = customOnRemove;
    }

    public void setNonModScreenParent(class_437 screen) {
        // A ModScreen argument is ignored and the previous parent is kept.
        if (screen instanceof ModScreen) return;
        this.nonModScreenParent = screen;
    }

    @Override
    protected void method_25426() {
        // The initializer runs first so that the panels it adds are the ones walked below; each
        // child goes to method_37063, and text fields are also recorded.
        if (initializer != null) initializer.init(this);
        for (ModPanel modPanel : root) {
            for (class_339 child : modPanel.children) {
                method_37063(child);
                if (child instanceof class_342 txt) textFieldWidgets.add(txt);
            }
        }
    }

    @Override
    protected void method_41843() {
        // Both lists are emptied before delegating, so entries from an earlier build are not
        // carried over.
        root.clear();
        textFieldWidgets.clear();
        super.method_41843();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        drawBackGround(context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Panels with shouldDrawBackGround off are skipped. For each text field passing method_1885, a
     * rectangle 1 px larger is filled in a focus-dependent color, then the field area is filled
     * over it, so only a 1-px ring of the border color stays visible; swapping the two fills would
     * hide the border.
     */
    public void drawBackGround(class_332 context, int mouseX, int mouseY, float delta) {
        CfgColorGui config = ModConfig.getInstance().cfgColorGui;
        for (ModPanel modPanel : root) {
            if (!modPanel.shouldDrawBackGround) continue;
            context.method_25294(
                    modPanel.x - BG_PADDING, modPanel.y - BG_PADDING,
                    modPanel.x + modPanel.width + BG_PADDING, modPanel.y + modPanel.height + BG_PADDING,
                    config.panelBg
            );
        }
        for (class_342 txtI : textFieldWidgets) {
            if (!txtI.method_1885()) continue;
            int borderColor = txtI.method_25370() ? config.txtFocusedBGBorder : config.txtUnFocusedBGBorder;
            context.method_25294(
                    txtI.method_46426() - 1, txtI.method_46427() - 1,
                    txtI.method_46426() + txtI.method_25368() + 1, txtI.method_46427() + txtI.method_25364() + 1,
                    borderColor
            );
            context.method_25294(
                    txtI.method_46426(), txtI.method_46427(),
                    txtI.method_46426() + txtI.method_25368(), txtI.method_46427() + txtI.method_25364(),
                    config.txtBG
            );
        }
    }

    /**
     * The hit test is inclusive with a 10-px margin: a panel at x=3 with width 51 covers mouse x
     * from -7 to 64. Buttons other than 0 and 1 never close. The super call always runs, even
     * after a close.
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        int p = CLOSE_SAFE_PADDING;
        boolean hovered = false;
        for (ModPanel modPanel : root) {
            if (mouseX >= modPanel.x - p && mouseX <= modPanel.x + modPanel.width + p
                    && mouseY >= modPanel.y - p && mouseY <= modPanel.y + modPanel.height + p) {
                hovered = true;
                break;
            }
        }
        if (!hovered && shouldCloseOnEmptyClick) {
            if (button == 0) {
                method_25419();
            } else if (button == 1) {
                // On [Index, A, B], clearScreen leaves [Index]; then method_25419, with no non-mod
                // parent, lets closeScreen pop Index and pass null, so the stack ends empty.
                clearScreen();
                method_25419();
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public void method_25419() {
        // With a non-mod parent, that parent is shown and screenStack is left unchanged.
        if (nonModScreenParent != null) ctx.client.method_1507(nonModScreenParent);
        else closeScreen();
    }

    @Override
    public void method_25432() {
        // onRemove runs before the superclass handling.
        onRemove();
        super.method_25432();
    }

    public void onRemove() {
        // Does nothing when no task was set.
        if (customOnRemove != null) customOnRemove.run(ctx);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

    /**
     * Anchors relative to the whole screen, used by createPanel.
     */
    public enum InnerPosition {
        CENTER,
        LEFT_TOP,
        LEFT_MIDDLE,
        LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_MIDDLE,
        RIGHT_BOTTOM,
        TOP_MIDDLE,
        BOTTOM_MIDDLE
    }

    /**
     * Anchors relative to a reference panel, used by appendPanel.
     */
    public enum OuterPosition {
        LEFT_TOP,
        LEFT_MIDDLE,
        LEFT_BOTTOM,
        CORNER_LEFT_TOP,
        CORNER_LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_MIDDLE,
        RIGHT_BOTTOM,
        CORNER_RIGHT_TOP,
        CORNER_RIGHT_BOTTOM,
        TOP_LEFT,
        TOP_MIDDLE,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_MIDDLE,
        BOTTOM_RIGHT,
    }

    /**
     * Alignment for buildTextWidget; CENTER leaves the widget unchanged.
     */
    public enum TextAlign {
        LEFT,
        CENTER,
        RIGHT
    }

    /**
     * Called from method_25426 with the screen being built; this is where panels should be created
     * and passed to addPanel.
     */
    public interface ScreenInitializer {
        void init(ModScreen screen);
    }
}
