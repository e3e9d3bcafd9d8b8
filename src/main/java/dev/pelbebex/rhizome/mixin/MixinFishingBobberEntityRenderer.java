/*
 * Recolours the fishing line of the client's own rod point by point from cfgCustomFishingLine and
 * leaves other lines unchanged. The data takes three steps: updateRenderState marks on the state
 * whether the bobber's method_6947 is the client's player, render copies that mark into a static
 * field, and the redirected colour call inside the static renderFishingLine reads the field for
 * each point. Because the field is shared, the line's points must be drawn after the render call
 * of the same bobber.
 */
package dev.pelbebex.rhizome.mixin;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.modules.mixin.MixinOnlyGadgets;
import dev.pelbebex.rhizome.util.mixin.IMixinFishingBobberEntityState;

import net.minecraft.class_10026;
import net.minecraft.class_1536;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_906;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_906.class)
public abstract class MixinFishingBobberEntityRenderer {
    /**
     * Whether the line being drawn belongs to the client's own rod; the line's points are drawn by
     * a static method that does not see the render state.
     */
    @Unique
    private static boolean rhizome$drawingOwnLine = false;

    /**
     * The null check matters: with no owner and no client player, both sides would be null and the
     * == test alone would mark the rod as the client's own.
     */
    @Inject(method = "updateRenderState", at = @At("TAIL"))
    private void rhizome$setIfOwnRod(class_1536 entity, class_10026 state, float tickDelta, CallbackInfo ci) {
        ((IMixinFishingBobberEntityState) state).rhizome$setIfOwnRod(entity.method_6947() != null && entity.method_6947() == class_310.method_1551().field_1724);
    }

    @Inject(method = "render", at = @At("HEAD"))
    private void rhizome$beginLine(class_10026 state, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        rhizome$drawingOwnLine = ((IMixinFishingBobberEntityState) state).rhizome$getIfOwnRod();
    }

    /**
     * Point i of the 17 points (segmentStart = i / 16) takes cfgCustomFishingLine[i].
     */
    @Redirect(method = "renderFishingLine", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/VertexConsumer;color(I)Lnet/minecraft/client/render/VertexConsumer;"))
    private static class_4588 rhizome$lineColor(class_4588 buffer, int color, float x, float y, float z, class_4588 vertexConsumer, class_4587.class_4665 matrices, float segmentStart, float segmentEnd) {
        MixinOnlyGadgets.customFishingLine$mixinFishingBobberEntityRenderer$renderFishingLine();
        // Other lines keep the colour the target passed in.
        if (!rhizome$drawingOwnLine) return buffer.method_39415(color);
        // Point 16 reads index 16, so cfgCustomFishingLine needs at least 17 entries or the last
        // point throws ArrayIndexOutOfBoundsException.
        return buffer.method_39415(ModConfig.getInstance().cfgCustomFishingLine[Math.round(segmentStart * 16)]);
    }
}
