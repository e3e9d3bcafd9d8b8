/*
 * Lists the translation keys in anvil item names and sign text as toasts, each key with its
 * locally resolved text. Mixins feed it: the anvil mixin passes the first input slot's stack to
 * onAnvil, and onSign takes a sign's text. Only a component's own content and its direct siblings
 * are checked, not deeper nesting. The feature switch is read from the config on every isEn call.
 */
package dev.pelbebex.rhizome.module.modules.gadget;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_8242;

public class ModSpyDetector implements ModModule {
    public static boolean isEn() {
        return ModConfig.getInstance().enModSpyDetector;
    }

    public static void onAnvil(class_1799 stack) {
        // An empty stack has no name worth checking, so it returns before reading it.
        if (stack.method_7960()) return;

        class_2561 name = stack.method_7964();
        // Each translatable component gives its own toast as "key: resolved text", so a name with
        // a translatable root and one translatable sibling gives two toasts.
        if (name.method_10851() instanceof class_2588 content) {
            ToastUtil.addToast(RhiTexts.toast.mod_spy_detector.anvil.getText(),
                    content.method_11022() + ": " + class_2561.method_43471(content.method_11022()).getString());
        }

        for (var sib : name.method_10855()) {
            if (sib.method_10851() instanceof class_2588 content) {
                ToastUtil.addToast(RhiTexts.toast.mod_spy_detector.anvil.getText(),
                        content.method_11022() + ": " + class_2561.method_43471(content.method_11022()).getString());
            }
        }
    }

    public static void onSign(class_8242 signText) {
        List<String> keys = new ArrayList<>();

        // Messages are fetched with the client's text-filtering setting, so the lines checked
        // match those the client would show.
        for (var message : signText.method_49877(class_310.method_1551().method_33883())) {
            if (message.method_10851() instanceof class_2588 content) {
                keys.add(content.method_11022());
            }

            for (var sib : message.method_10855()) {
                if (sib.method_10851() instanceof class_2588 content) {
                    keys.add(content.method_11022());
                }
            }
        }

        // A sign without translation keys gives no toast.
        if (keys.isEmpty()) return;

        // All keys share one toast, one per line; keys k1 and k2 give "k1: v1\nk2: v2", where v1
        // and v2 are their resolved texts.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            if (i != 0) sb.append("\n");
            var key = keys.get(i);
            sb.append(key).append(": ").append(class_2561.method_43471(key).getString());
        }

        ToastUtil.addToast(RhiTexts.toast.mod_spy_detector.sign.getText(), sb.toString());
    }

    // empty hooks called from mixins
    public static void mixinAbstractSignEditScreen$init() {}
    /**
     * These hooks have empty bodies; the anvil mixin calls the last one before its enable check.
     */
    public static void mixinAbstractSignEditScreen$setCurrentRowMessage() {}
    public static void mixinAnvilScreen$onSlotUpdate() {}

}
