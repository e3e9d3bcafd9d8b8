/*
 * Holds empty static methods whose names join a feature, a mixin target class and a method with
 * '$'; calling any of them does nothing.
 */
package dev.pelbebex.rhizome.module.modules.mixin;

/**
 * Used to indicate that this java class is used in a mixin.
 */

public class MixinOnlyGadgets {

    public static void betterBold$mixinGlyph$getBoldOffset() {

    }

    public static void quickItemSwap$mixinRecipeBookScreen$onMouseClick() {

    }

    public static void customHandSwingDuration$mixinLivingEntity$getHandSwingDuration() {

    }

    public static void distantHeldItem$mixinHeldItemRenderer$renderFirstPersonItem() {

    }

    public static void distantHeldItem$mixinHeldItemRenderer$applyEquipOffset() {

    }

    public static void hideArmorAndHead$mixinPlayerEntityRenderer$render() {

    }

    public static void noPacketDisconnect$mixinClientCommonNetworkHandler$onPacketException() {

    }

    public static void customFishingLine$mixinFishingBobberEntityRenderer$renderFishingLine() {

    }
}
