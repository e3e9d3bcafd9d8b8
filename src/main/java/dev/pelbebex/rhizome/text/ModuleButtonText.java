/*
 * Collects the bilingual strings for a module button (its name, icon and the lc, rc and mc texts)
 * through a chained builder that fills one instance and returns it from build.
 */
package dev.pelbebex.rhizome.text;

public class ModuleButtonText {

    public static Builder createBuilder() {
        return new Builder();
    }

    /**
     * Defaults are empty texts, so fields the builder skips are never null.
     */
    public ModText name = ModText.empty();
    public ModText icon = ModText.empty();
    public ModText lc = ModText.empty();
    public ModText rc = ModText.empty();
    public ModText mc = ModText.empty();

    private ModuleButtonText() {}


    /**
     * Setters write into the one instance made by the private constructor; build returns that
     * instance itself, not a copy.
     */
    public static class Builder {
        private final ModuleButtonText moduleButtonText;

        private Builder() {
            this.moduleButtonText = new ModuleButtonText();
        }

        public Builder name(String en, String zh) {
            moduleButtonText.name = ModText.of(en, zh);
            return this;
        }

        public Builder icon(String en, String zh) {
            moduleButtonText.icon = ModText.of(en, zh);
            return this;
        }

        /**
         * The single-string form stores the same text for both languages, as ModText.of(String)
         * does.
         */
        public Builder icon(String icon) {
            moduleButtonText.icon = ModText.of(icon);
            return this;
        }

        public Builder lc(String en, String zh) {
            moduleButtonText.lc = ModText.of(en, zh);
            return this;
        }

        public Builder rc(String en, String zh) {
            moduleButtonText.rc = ModText.of(en, zh);
            return this;
        }

        public Builder mc(String en, String zh) {
            moduleButtonText.mc = ModText.of(en, zh);
            return this;
        }

        public ModuleButtonText build() {
            return moduleButtonText;
        }
    }

}
