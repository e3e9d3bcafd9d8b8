/*
 * Holds the settings for one kind of on-screen label and turns them into SimpleLabel instances.
 * The public fields can be changed after construction, and each createLabel call reads their
 * current values.
 */
package dev.pelbebex.rhizome.module.modules.render.label;

import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.ModText;

public class LabelConfig {
    public boolean enabled = true;
    public double xPercent;
    public double yPercent;
    public double scale;

    public int color1;
    public int color2;

    public int duration;
    public boolean centered;

    public ModText defaultText;

    public final String id;

    public LabelConfig(String id, double xPercent, double yPercent, double scale, int color1, int color2, int duration, boolean centered, ModText defaultText) {
        this.id = id;
        this.xPercent = xPercent;
        this.yPercent = yPercent;
        this.scale = scale;
        this.color1 = color1;
        this.color2 = color2;
        this.duration = duration;
        this.centered = centered;
        this.defaultText = defaultText;
    }

    public SimpleLabel createLabel(ClientContext ctx, boolean useColor2) {
        // Takes its text from defaultText.getString(), so defaultText must be non-null for this
        // overload.
        return createLabel(ctx, defaultText.getString(), useColor2);
    }

    public SimpleLabel createLabel(ClientContext ctx, String text, boolean useColor2) {
        // Position is proportional. It is the value from ctx.client.method_22683().method_4489()
        // times xPercent, so 1920 × 0.25 gives 480; y on the next line works the same way.
        double x = ctx.client.method_22683().method_4489() * xPercent;
        double y = ctx.client.method_22683().method_4506() * yPercent;

        // duration becomes the label's starting life, which LabelManager counts down once per
        // tick. scale is narrowed to float.
        return new SimpleLabel(x, y, (float) scale, useColor2 ? color2 : color1, duration, centered, text);
    }
}
