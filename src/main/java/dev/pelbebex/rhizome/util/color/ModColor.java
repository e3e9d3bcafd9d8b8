/*
 * Unpacks an ARGB int into four channel fields in the constructor and packs them back together in
 * getValue. Each setter changes one channel and leaves the others alone.
 */
package dev.pelbebex.rhizome.util.color;

/**
 * Mutable colour with each channel held as 0..255; getValue packs them as ARGB.
 */
public class ModColor {
    private int r;
    private int g;
    private int b;
    private int a;

    public ModColor(int argb) {
        // Alpha uses >>> so the top byte comes out as 0..255 without sign extension; for example,
        // 0x80FF0000 gives a = 128.
        this(argb >> 16 & 0xFF, argb >> 8 & 0xFF, argb & 0xFF, argb >>> 24);
    }

    public ModColor(int r, int g, int b, int a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public int getR() { return r; }
    public int getG() { return g; }
    public int getB() { return b; }
    public int getA() { return a; }

    public void setR(int r) { this.r = r; }
    public void setG(int g) { this.g = g; }
    public void setB(int b) { this.b = b; }
    public void setA(int a) { this.a = a; }

    public int getValue() {
        // Each channel is masked here, so a setter given 300 stores 300 but only its low byte, 44,
        // is packed.
        return (a & 0xFF) << 24 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | b & 0xFF;
    }
}
