/*
 * A plain mutable holder for one label's position, scale, color, text and remaining life, which
 * LabelManager counts down and draws.
 */
package dev.pelbebex.rhizome.module.modules.render.label;

public class SimpleLabel {
    public double x;
    public double y;
    public float scale;
    public int color;
    /**
     * Positive values count down each tick. At 0 the label is removed at the next tick start, and
     * a negative value is never removed.
     */
    public int life;
    public boolean centered;
    public String text;

    public SimpleLabel(double x, double y, float scale, int color, int life, boolean centered, String text) {
        this.x = x;
        this.y = y;
        this.scale = scale;
        this.color = color;
        this.life = life;
        this.centered = centered;
        this.text = text;
    }
}
