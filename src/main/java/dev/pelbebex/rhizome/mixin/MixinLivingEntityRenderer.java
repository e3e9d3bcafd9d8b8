/*
 * Before each render of the target, removes or restores two kinds of feature renderers in its
 * shared field_4738 list, and only when the instance is a class_1007. When
 * shouldRenderArmorAndHead is off and class_437.method_25443() returns false, every class_970 and
 * class_976 entry is stripped and remembered in the two unique fields. Otherwise the remembered
 * entries are re-added through method_4046 if they are absent. Because the list itself is mutated,
 * the change lasts across frames until the opposite branch runs.
 */
package dev.pelbebex.rhizome.mixin;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.modules.mixin.MixinOnlyGadgets;
import dev.pelbebex.rhizome.util.mixin.MixinHelper;

import java.util.List;

import net.minecraft.class_10042;
import net.minecraft.class_1007;
import net.minecraft.class_1309;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_897;
import net.minecraft.class_922;
import net.minecraft.class_970;
import net.minecraft.class_976;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_922.class)
public abstract class MixinLivingEntityRenderer<T extends class_1309, S extends class_10042, M extends class_583<? super S>>
  extends class_897<T, S> implements class_3883<S, M> {
    @Shadow
    @Final
    protected List<class_3887<S, M>> field_4738;

    /**
     * Holds the last removed instance so it can be put back; it stays null until the first
     * removal, and while it is null restoring does nothing.
     */
    @Unique
    private @Nullable class_970<?, ?, ?> rhizome$armorFeatureRenderer = null;

    @Unique
    private @Nullable class_976<?, ?> rhizome$headFeatureRenderer = null;

    @Shadow
    protected abstract boolean method_4046(class_3887<S, M> renderer);

    /**
     * Needed only so the class can call its superclass constructor and compile.
     */
    private MixinLivingEntityRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Inject(method = "render(Lnet/minecraft/client/render/entity/state/LivingEntityRenderState;Lnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;I)V", at = @At("HEAD"))
    private void rhizome$hideArmorAndHead(
      S livingEntityRenderState,
      class_4587 matrixStack,
      class_4597 vertexConsumerProvider,
      int light,
      CallbackInfo ci
    ) {
        MixinOnlyGadgets.hideArmorAndHead$mixinPlayerEntityRenderer$render();

        // Checked after the notifier call, so the lists of other renderer subclasses are never
        // touched.
        if (!MixinHelper.instanceOf(this, class_1007.class)) return;

        boolean shouldRenderArmorAndHead = ModConfig.getInstance().shouldRenderArmorAndHead;
        boolean isAltDown = class_437.method_25443();
        boolean hideArmorAndHead = !shouldRenderArmorAndHead && !isAltDown;
        if (hideArmorAndHead) {
            // removeIf both filters the list and records what it removes. If several entries of
            // one kind match, only the last one is kept in the field, so only that one can be
            // re-added later.
            field_4738.removeIf(featureRenderer -> {
                boolean isArmorFeatureRenderer = featureRenderer instanceof class_970;
                boolean isHeadFeatureRenderer = featureRenderer instanceof class_976;
                if (isArmorFeatureRenderer) rhizome$armorFeatureRenderer = (class_970<?, ?, ?>) featureRenderer;
                if (isHeadFeatureRenderer) rhizome$headFeatureRenderer = (class_976<?, ?>) featureRenderer;
                return isArmorFeatureRenderer || isHeadFeatureRenderer;
            });
        } else {
            // The contains check keeps a second copy from being added on every frame while this
            // branch keeps being taken.
            if (rhizome$armorFeatureRenderer != null && !field_4738.contains(rhizome$armorFeatureRenderer))
                method_4046(rhizome$armorFeatureRenderer);
            if (rhizome$headFeatureRenderer != null && !field_4738.contains(rhizome$headFeatureRenderer))
                method_4046(rhizome$headFeatureRenderer);
        }
    }
}
