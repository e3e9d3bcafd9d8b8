/*
 * Holds an English and a Chinese string and picks one each time the text is read, based on the
 * client's current language code.
 */
package dev.pelbebex.rhizome.text;

import net.minecraft.class_1076;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public class ModText {
    public String en;
    public String zh;

    public static ModText of(String en, String zh) {
        return new ModText(en, zh);
    }

    public static ModText of(String text) {
        return of(text, text);
    }

    public static ModText empty() {
        return of("");
    }

    protected ModText(String en, String zh) {
        this.en = en;
        this.zh = zh;
    }

    /**
     * True only when both strings are empty, so a text with just one language filled in counts as
     * present.
     */
    public boolean isEmpty() {
        return en.isEmpty() && zh.isEmpty();
    }

    /**
     * Example: with code zh_cn and zh empty, en is returned; any other code, or no language
     * manager yet, also returns en.
     */
    public String getString() {
        class_1076 languageManager = class_310.method_1551().method_1526();
        if (languageManager == null) return en;

        String lang = languageManager.method_4669();
        if ("zh_cn".equals(lang)) {
            return !zh.isEmpty() ? zh : en;
        }
        return en;
    }

    public class_2561 getText() {
        return class_2561.method_43470(getString());
    }
}
