/*
 * At the head of the target's appendTooltip, recolours lore lines whose sibling texts match
 * entries in Iridescent's two sets, so the colours are in place before the lines are emitted.
 * Matches in maxEnchants get Iridescent.MARK_COLOR and matches in decentEnchants get the
 * configured decentColor. Any line with a match then has its cached ordering rebuilt through
 * IMixinMutableText.rhizome$reorder.
 */
package dev.pelbebex.rhizome.mixin;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.modules.gadget.Iridescent;
import dev.pelbebex.rhizome.util.mixin.IMixinMutableText;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_1792;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_5250;
import net.minecraft.class_9290;
import net.minecraft.class_9473;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_9290.class)
public abstract class MixinLoreComponent {
    @Shadow
    @Final
    private List<class_2561> comp_2401;

    @Inject(method = "appendTooltip", at = @At("HEAD"))
    private void rhizome$iridescent(
      class_1792.class_9635 context,
      Consumer<class_2561> textConsumer,
      class_1836 type,
      class_9473 components,
      CallbackInfo ci
    ) {
        Iridescent.mixinLoreComponent$appendTooltip();

        // Read once per call, so every line in this pass uses the same colour even if the config
        // changes partway through the loop.
        final int decentColor = ModConfig.getInstance().cfgIridescent.decentColor;

        for (class_2561 styledLine : comp_2401) {
            boolean found = false;

            // Only the siblings from method_10855 are scanned, and each one is compared after
            // trimming, so a sibling reading " X " matches a set entry "X". Siblings that are not
            // class_5250 are skipped before any comparison is used.
            for (class_2561 text : styledLine.method_10855()) {
                String s = text.getString().trim();
                if (!(text instanceof class_5250 mutableText)) continue;

                if (Iridescent.maxEnchants.contains(s)) {
                    found = true;
                    mutableText.method_27694(style -> style.method_36139(Iridescent.MARK_COLOR));
                }

                // This is not an else-if: a string found in both sets ends up with decentColor,
                // because this second restyle runs after the first.
                if (Iridescent.decentEnchants.contains(s)) {
                    found = true;
                    mutableText.method_27694(style -> style.method_36139(decentColor));
                }
            }

            // The restyled siblings change what the line shows, so its cached ordering is rebuilt;
            // lines that are not class_5250 keep their cached ordering.
            if (found && styledLine instanceof class_5250 mutableText) {
                ((IMixinMutableText) mutableText).rhizome$reorder();
            }
        }
    }
}
