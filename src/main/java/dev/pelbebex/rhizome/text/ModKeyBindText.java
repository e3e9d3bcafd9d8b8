/*
 * Bilingual text that also carries a key string, which is stored unchanged and returned by getKey;
 * the language choice is inherited from ModText.
 */
package dev.pelbebex.rhizome.text;

public class ModKeyBindText extends ModText {
    private final String key;

    public static ModKeyBindText of(String key, String en, String zh) {
        return new ModKeyBindText(key, en, zh);
    }

    protected ModKeyBindText(String key, String en, String zh) {
        super(en, zh);
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
