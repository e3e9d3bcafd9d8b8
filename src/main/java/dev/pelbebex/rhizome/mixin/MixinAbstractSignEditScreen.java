/*
 * A mixin that runs at the end of class_7743's init. It first calls ModSpyDetector's hook and,
 * when the detector reports itself enabled, passes field_43362 to onSign. It then adds a
 * four-by-four keypad to the right of centre. Each button sends one character to field_40429
 * through method_16199, except ✖, which calls method_27564 with -64. A click is ignored while
 * field_40429 is null. Insertion order through method_37063 does not follow screen position: "."
 * is added after ✖ although it sits one column to its left.
 */
package dev.pelbebex.rhizome.mixin;

import net.minecraft.class_2561;
import net.minecraft.class_3728;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7743;
import net.minecraft.class_8242;

import dev.pelbebex.rhizome.module.modules.gadget.ModSpyDetector;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_7743.class)
public abstract class MixinAbstractSignEditScreen extends class_437 {

    @Shadow
    private class_3728 field_40429;

    @Shadow
    private class_8242 field_43362;

    /**
     * Only forwards the title, because class_437 has no no-argument constructor.
     */
    private MixinAbstractSignEditScreen(class_2561 title) {
        super(title);
    }

    /**
     * TAIL places the keypad after the screen's own init work has finished.
     */
    @Inject(method = "init", at = @At("TAIL"))
    private void rhizome$initNumberPad(CallbackInfo ci) {
        // The hook runs whether or not the detector is enabled; onSign is the only part gated by
        // isEn.
        ModSpyDetector.mixinAbstractSignEditScreen$init();
        if (ModSpyDetector.isEn()) ModSpyDetector.onSign(this.field_43362);

        // Layout dimensions
        int panelWidth = 95;
        // 95 equals three 25-unit steps plus one 20-unit button, so the four columns and rows
        // exactly fill the panel.
        int panelHeight = 95;
        int gridSize = 25; // Spacing between buttons
        // The 5-unit difference between gridSize and button size leaves a gap between neighbouring
        // buttons.
        int buttonW = 20, buttonH = 20;

        // Panel is centred at three quarters of the width and half of the height
        int x = (int) (this.field_22789 * 0.75 - panelWidth / 2.0);
        // For a 400 by 240 screen, x is 300 minus 47.5, truncated to 252, and y is 120 minus 47.5,
        // truncated to 72.
        int y = (int) (this.field_22790 * 0.5 - panelHeight / 2.0);

        // --- Top Row: 7, 8, 9 ---
        this.method_37063(class_4185.method_46430(class_2561.method_43470("7"), button -> {
            // The null check turns the click into a no-op until field_40429 is set.
            if (this.field_40429 != null) this.field_40429.method_16199('7');
        }).method_46434(x, y, buttonW, buttonH).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("8"), button -> {
            if (this.field_40429 != null) this.field_40429.method_16199('8');
        }).method_46434(x + gridSize, y, buttonW, buttonH).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("9"), button -> {
            if (this.field_40429 != null) this.field_40429.method_16199('9');
        }).method_46434(x + gridSize * 2, y, buttonW, buttonH).method_46431());

        // --- Second Row: 4, 5, 6 ---
        this.method_37063(class_4185.method_46430(class_2561.method_43470("4"), button -> {
            if (this.field_40429 != null) this.field_40429.method_16199('4');
        }).method_46434(x, y + gridSize, buttonW, buttonH).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("5"), button -> {
            if (this.field_40429 != null) this.field_40429.method_16199('5');
        }).method_46434(x + gridSize, y + gridSize, buttonW, buttonH).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("6"), button -> {
            if (this.field_40429 != null) this.field_40429.method_16199('6');
        }).method_46434(x + gridSize * 2, y + gridSize, buttonW, buttonH).method_46431());

        // --- Third Row: 1, 2, 3 ---
        this.method_37063(class_4185.method_46430(class_2561.method_43470("1"), button -> {
            if (this.field_40429 != null) this.field_40429.method_16199('1');
        }).method_46434(x, y + gridSize * 2, buttonW, buttonH).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("2"), button -> {
            if (this.field_40429 != null) this.field_40429.method_16199('2');
        }).method_46434(x + gridSize, y + gridSize * 2, buttonW, buttonH).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("3"), button -> {
            if (this.field_40429 != null) this.field_40429.method_16199('3');
        }).method_46434(x + gridSize * 2, y + gridSize * 2, buttonW, buttonH).method_46431());

        // --- Bottom Row: 0 (double width), delete, . ---
        this.method_37063(class_4185.method_46430(class_2561.method_43470("0"), button -> {
            if (this.field_40429 != null) this.field_40429.method_16199('0');
        }).method_46434(x, y + gridSize * 3, buttonW + gridSize, buttonH).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("✖"), button -> {
            // The only button that sends no character; it sits in column 3 of the bottom row,
            // below K.
            if (this.field_40429 != null) this.field_40429.method_27564(-64);
        }).method_46434(x + gridSize * 3, y + gridSize * 3, buttonW, buttonH).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("."), button -> {
            if (this.field_40429 != null) this.field_40429.method_16199('.');
        }).method_46434(x + gridSize * 2, y + gridSize * 3, buttonW, buttonH).method_46431());

        // --- Right Column: B, M, K ---
        this.method_37063(class_4185.method_46430(class_2561.method_43470("B"), button -> {
            // The label is upper case but the character sent is lower case, as with M and K; this
            // column takes the first three rows of column 3.
            if (this.field_40429 != null) this.field_40429.method_16199('b');
        }).method_46434(x + gridSize * 3, y, buttonW, buttonH).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("M"), button -> {
            if (this.field_40429 != null) this.field_40429.method_16199('m');
        }).method_46434(x + gridSize * 3, y + gridSize, buttonW, buttonH).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("K"), button -> {
            if (this.field_40429 != null) this.field_40429.method_16199('k');
        }).method_46434(x + gridSize * 3, y + gridSize * 2, buttonW, buttonH).method_46431());
    }

}
