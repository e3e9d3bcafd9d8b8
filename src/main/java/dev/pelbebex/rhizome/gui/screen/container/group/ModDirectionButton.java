/*
 * A 15-by-15 pixel cross of four small arms that nudges a shared Vec2i in place, laid out on a
 * 3-by-3 grid of BUTTON_SIZE cells where the centre and corners do nothing. Clicking an arm steps
 * the vector by 1 with the left button or by 5 with the right. Key presses read four movement
 * bindings from the game options and step by 1, or by 5 while shift is held. Both paths build a
 * modifier and pass it to applyModifier, which floors each component at zero unless negatives are
 * allowed. Right or middle clicks over the widget give it focus, so key presses reach it and its
 * outline is drawn.
 */
package dev.pelbebex.rhizome.gui.screen.container.group;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.config.color.CfgColorGui;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.mixin.accessor.ScreenAccessor;
import dev.pelbebex.rhizome.module.modules.keybind.KeyBindManager;
import dev.pelbebex.rhizome.util.math.Vec2i;

import net.minecraft.class_1144;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ModDirectionButton extends class_4185 {
    private static final int SMALL_STEP = 1;
    private static final int BIG_STEP = 5;
    private static final int BUTTON_SIZE = 5;
    /**
     * Mutated in place and never replaced, so the caller's own Vec2i sees every change; a middle
     * click resets it through Vec2i.reset.
     */
    private final Vec2i pos;
    /**
     * When false, applyModifier floors each component at 0 instead of letting it go negative.
     */
    private final boolean allowNeg;
    /**
     * Optional callbacks run from the key handler; while null, the matching binding does nothing.
     */
    @Nullable private Runnable onKeyPressJump = null;
    @Nullable private Runnable onKeyPressSprint = null;
    public ModDirectionButton(Vec2i pos) {
        this(pos, false);
    }
    public ModDirectionButton(Vec2i pos, boolean allowNeg) {
        // Placed at 0,0 with a no-op press action; the owner positions it later, for example
        // through ModPanel.addDrawableChild, and all the work happens in the overridden handlers
        // rather than in a press callback.
        super(0, 0, BUTTON_SIZE*3, BUTTON_SIZE*3, class_2561.method_43473(), button -> {}, class_4185.field_40754);
        this.pos = pos;
        this.allowNeg = allowNeg;
    }
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Right and middle clicks anywhere over the widget, even between the arms, pull focus onto
        // it, but only when it is a child of the open screen; a middle click first resets the
        // vector.
        if(this.method_49606() && (button == 2 || button == 1)) {
            if(button == 2) pos.reset();
            class_437 currentScreen = class_310.method_1551().field_1755;
            if(currentScreen != null && ((ScreenAccessor) currentScreen).rhizome$getChildren().contains(this)) {
                currentScreen.method_25395(this);
            }
        }
        // Middle clicks and clicks outside the four arms end here without changing the vector,
        // though the focus step above has already run.
        if (!isValidClick(button) || !isBtnHovered(mouseX, mouseY)) {
            return super.method_25402(mouseX, mouseY, button);
        }
        ModScreen.playModButtonDownSound();
        // Each arm writes one component, and the arm areas don't overlap, so at most one of these
        // branches fires per click.
        Vec2i modifier = new Vec2i(0, 0);
        if(isBtnUpHovered(mouseX, mouseY)) {
            modifier.n = -getStep(button);
        }
        if(isBtnDownHovered(mouseX, mouseY)) {
            modifier.n = getStep(button);
        }
        if(isBtnLeftHovered(mouseX, mouseY)) {
            modifier.m = -getStep(button);
        }
        if(isBtnRightHovered(mouseX, mouseY)) {
            modifier.m = getStep(button);
        }
        applyModifier(modifier);
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Reads the bindings' held state rather than keyCode, so any key press while focused
        // applies whichever movement bindings are down at that moment.
        class_315 options = class_310.method_1551().field_1690;
        Vec2i modifier = new Vec2i(0, 0);
        // If opposite bindings on one axis are both held, the later assignment wins: with
        // field_1894 and field_1881 both down, n ends at +step. The same holds for m.
        if(KeyBindManager.isKeyOrMouseDown(options.field_1894)) {modifier.n = -getStep();}
        if(KeyBindManager.isKeyOrMouseDown(options.field_1913)) {modifier.m = -getStep();}
        if(KeyBindManager.isKeyOrMouseDown(options.field_1881)) {modifier.n = getStep();}
        if(KeyBindManager.isKeyOrMouseDown(options.field_1849)) {modifier.m = getStep();}
        applyModifier(modifier);
        // The jump and sprint callbacks fire after the move is applied, and only when they have
        // been set.
        if(KeyBindManager.isKeyOrMouseDown(options.field_1903) && onKeyPressJump != null) onKeyPressJump.run();
        if(KeyBindManager.isKeyOrMouseDown(options.field_1867) && onKeyPressSprint != null) onKeyPressSprint.run();
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // While focused, an outline in colour -1 sits one pixel outside the 15x15 area, which is
        // why its size is BUTTON_SIZE*3+2.
        if(method_25370()) context.method_49601(method_46426() - 1, method_46427() - 1, BUTTON_SIZE*3+2, BUTTON_SIZE*3+2, -1);
        CfgColorGui config = ModConfig.getInstance().cfgColorGui;
        // Each arm fills one BUTTON_SIZE cell and uses the hover colour from the GUI colour config
        // while the cursor is inside it; for example, at x=100, y=50 the top arm spans 105..110 by
        // 50..55.
        context.method_25294(method_46426() + BUTTON_SIZE, method_46427(), method_46426() + BUTTON_SIZE*2, method_46427() + BUTTON_SIZE, isBtnUpHovered(mouseX, mouseY) ? config.buttonColorHovered : config.buttonColor);
        context.method_25294(method_46426() + BUTTON_SIZE, method_46427() + BUTTON_SIZE*2, method_46426() + BUTTON_SIZE*2, method_46427() + BUTTON_SIZE*3, isBtnDownHovered(mouseX, mouseY) ? config.buttonColorHovered : config.buttonColor);
        context.method_25294(method_46426(), method_46427() + BUTTON_SIZE, method_46426() + BUTTON_SIZE, method_46427() + BUTTON_SIZE*2, isBtnLeftHovered(mouseX, mouseY) ? config.buttonColorHovered : config.buttonColor);
        context.method_25294(method_46426() + BUTTON_SIZE*2, method_46427() + BUTTON_SIZE, method_46426() + BUTTON_SIZE*3, method_46427() + BUTTON_SIZE*2, isBtnRightHovered(mouseX, mouseY) ? config.buttonColorHovered : config.buttonColor);
    }
    public void setOnKeyPressJump(@NotNull Runnable onKeyPressJump) {
        this.onKeyPressJump = onKeyPressJump;
    }
    public void setOnKeyPressSprint(@NotNull Runnable onKeyPressSprint) {
        this.onKeyPressSprint = onKeyPressSprint;
    }
    /**
     * A zero modifier leaves pos untouched. Without allowNeg, a step below zero lands on 0: m=3
     * with a modifier of -5 gives 0, not -2.
     */
    private void applyModifier(Vec2i modifier) {
        if(modifier.m != 0 || modifier.n != 0) {
            if (!allowNeg && pos.m+modifier.m<0){
                pos.m = 0;
            } else {
                pos.m += modifier.m;
            }
            if (!allowNeg && pos.n +modifier.n<0) {
                pos.n = 0;
            } else {
                pos.n += modifier.n;
            }
        }
    }
    /**
     * Bounds are start-inclusive and end-exclusive, matching the fill rectangles drawn in the
     * render method.
     */
    private boolean isBtnUpHovered(double mouseX, double mouseY) {
        return mouseX >= method_46426() + BUTTON_SIZE && mouseX < method_46426() + BUTTON_SIZE*2 && mouseY >= method_46427() && mouseY < method_46427() + BUTTON_SIZE;
    }
    private boolean isBtnDownHovered(double mouseX, double mouseY) {
        return mouseX >= method_46426() + BUTTON_SIZE && mouseX < method_46426() + BUTTON_SIZE*2 && mouseY >= method_46427() + BUTTON_SIZE*2 && mouseY < method_46427() + BUTTON_SIZE*3;
    }
    private boolean isBtnLeftHovered(double mouseX, double mouseY) {
        return mouseX >= method_46426() && mouseX < method_46426() + BUTTON_SIZE && mouseY >= method_46427() + BUTTON_SIZE && mouseY < method_46427() + BUTTON_SIZE*2;
    }
    private boolean isBtnRightHovered(double mouseX, double mouseY) {
        return mouseX >= method_46426() + BUTTON_SIZE*2 && mouseX < method_46426() + BUTTON_SIZE*3 && mouseY >= method_46427() + BUTTON_SIZE && mouseY < method_46427() + BUTTON_SIZE*2;
    }
    private boolean isBtnHovered(double mouseX, double mouseY) {
        return isBtnUpHovered(mouseX, mouseY) || isBtnDownHovered(mouseX, mouseY) || isBtnLeftHovered(mouseX, mouseY) || isBtnRightHovered(mouseX, mouseY);
    }
    /**
     * Only the left (0) and right (1) buttons step the vector.
     */
    private boolean isValidClick(int mouseButton) {
        return mouseButton == 0 || mouseButton == 1;
    }
    /**
     * Keyboard step: 5 while shift is held, otherwise 1.
     */
    public int getStep(){
        return class_437.method_25442()?BIG_STEP:SMALL_STEP;
    }

    /**
     * Mouse step: 1 for button 0 and 5 for anything else that gets here, which can only be button
     * 1.
     */
    private int getStep(int mouseButton) {
        return mouseButton == 0 ? SMALL_STEP : BIG_STEP;
    }
    @Override
    public void method_25354(class_1144 soundManager) {
        // suppress sound
    }
}
