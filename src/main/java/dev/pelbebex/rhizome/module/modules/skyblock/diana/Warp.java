/*
 * Lists the warp destinations, each with a class_2338 position and a display name. DianaBurrow
 * filters them by ordinal against the configured unlock flags.
 */
package dev.pelbebex.rhizome.module.modules.skyblock.diana;

import net.minecraft.class_2338;

public enum Warp {
    /**
     * Declaration order fixes the ordinals, so reordering changes which warpUnlocked entry applies
     * to each warp.
     */
    HUB(new class_2338(0,0,0), "Hub"),
    CASTLE(new class_2338(0,0,0), "Castle"),
    SIRIUS_SHACK(new class_2338(0,0,0), "Sirius' Shack"),
    MUSEUM(new class_2338(0,0,0), "Museum"),
    TAYLORS_SHOP(new class_2338(0,0,0), "Taylor's Shop"),
    WIZARD_TOWER(new class_2338(0,0,0), "Wizard Tower"),
    TRADING_CENTER(new class_2338(0,0,0), "Trading Center");

    private final class_2338 pos;
    private final String name;

    Warp(class_2338 pos, String name) {
        this.pos = pos;
        this.name = name;
    }

    public class_2338 getPos() {
        return pos;
    }

    public String getName() {
        return name;
    }
}
