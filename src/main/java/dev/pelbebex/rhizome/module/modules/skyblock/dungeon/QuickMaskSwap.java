/*
 * On a press of keyQuickMaskSwap while a class_490 is open, swaps the item at inventory index 39
 * with the one at the configured index 0 to 7. It does this with one click on handler slot 5,
 * using the index as button and class_1713.field_7791 as action. The swap needs method_2605 of the
 * recipe book widget to be false, an empty cursor stack, and two non-empty items whose custom-data
 * "id" strings are both in maskWhiteSet. updateMaskWhiteList rebuilds that set and init runs it
 * once, so config edits reach the set only after it runs again.
 */
package dev.pelbebex.rhizome.module.modules.skyblock.dungeon;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.config.constant.QuickMaskSwapWhiteList;
import dev.pelbebex.rhizome.keybind.RhiKeyBinds;
import dev.pelbebex.rhizome.mixin.accessor.HandledScreenAccessor;
import dev.pelbebex.rhizome.mixin.accessor.RecipeBookScreenAccessor;
import dev.pelbebex.rhizome.mixin.accessor.ScreenHandlerAccessor;
import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.modules.keybind.KeyBindManager;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1713;
import net.minecraft.class_1723;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_490;
import net.minecraft.class_507;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class QuickMaskSwap implements ModModule {
    private static final HashSet<String> maskWhiteSet = new HashSet<>();

    @Override
    public void onClientTickStart(ClientContext ctx) {
        if (!(ctx.client.field_1755 instanceof class_490 inventoryScreen)) {
            return;
        }

        boolean onPress = KeyBindManager.getKeyBindContext(RhiKeyBinds.keyQuickMaskSwap).onPress();
        if (!onPress) {
            return;
        }

        int indexSwap = ModConfig.getInstance().cfgQuickMaskSwap.quickMaskSwapIndex;

        // Only indices 0 to 7 pass; 8 or a negative value from config leaves the keypress unused.
        if (indexSwap < 0 || indexSwap >= 8) {
            return;
        }

        class_507<?> recipeBookWidget = ((RecipeBookScreenAccessor) inventoryScreen).rhizome$getRecipeBookWidget();
        if (recipeBookWidget.method_2605()) {
            return;
        }

        class_1723 screenHandler = inventoryScreen.method_17577();
        class_1799 cursorStack = screenHandler.method_34255();

        if (!cursorStack.method_7960()) {
            return;
        }

        // 39 is the helmet slot of the player inventory
        class_1799 headItem = ctx.player.method_31548().method_5438(39);
        class_1799 swapItem = ctx.player.method_31548().method_5438(indexSwap);

        if (headItem.method_7960() || swapItem.method_7960()) {
            return;
        }

        // A missing "id" key yields "", so such items are rejected by the empty check below.
        String headId = headItem.method_58695(class_9334.field_49628, class_9279.field_49302)
                .method_57461()
                .method_68564("id", "");
        String swapId = swapItem.method_58695(class_9334.field_49628, class_9279.field_49302)
                .method_57461()
                .method_68564("id", "");

        if (headId.isEmpty() || swapId.isEmpty()) {
            return;
        }

        if (!maskWhiteSet.contains(headId) || !maskWhiteSet.contains(swapId)) {
            return;
        }

        // The click goes through the handler's slot 5, addressed by its field_7874, while the item
        // checks above read inventory index 39.
        class_1735 headSlot = ((ScreenHandlerAccessor) screenHandler).rhizome$getSlot(5);
        ((HandledScreenAccessor) inventoryScreen).rhizome$onMouseClick(headSlot, headSlot.field_7874, indexSwap, class_1713.field_7791);
    }

    public static void updateMaskWhiteList() {
        // Built-in ids come first, then config ids not already present, e.g. built-ins [A, B] and
        // config [B, C] give [A, B, C].
        Set<String> merged = new LinkedHashSet<>(QuickMaskSwapWhiteList.getMaskWhiteList());
        List<String> maskWhiteList = ModConfig.getInstance().cfgQuickMaskSwap.maskWhiteList;
        merged.addAll(maskWhiteList);

        // The config list is refilled in place, so the list object the config holds gains the
        // built-ins and loses duplicates.
        maskWhiteList.clear();
        maskWhiteList.addAll(merged);

        maskWhiteSet.clear();
        maskWhiteSet.addAll(maskWhiteList);
    }

    @Override
    public void init() {
        updateMaskWhiteList();
    }
}
