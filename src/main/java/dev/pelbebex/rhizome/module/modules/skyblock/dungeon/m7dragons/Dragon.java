/*
 * Five fixed entries, each holding a display name, a class_238 built from two corner block
 * positions, an int color, a class_243 derived from a block position, and a class_243 stored as
 * given.
 */
package dev.pelbebex.rhizome.module.modules.skyblock.dungeon.m7dragons;

import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;

public enum Dragon {
    PURPLE(
            "Purple",
            new class_2338(41, 5, 112),
            new class_2338(71, 34, 145),
            0XFFFF55FF,
            new class_2338(56, 20, 124),
            new class_243(56, 19, 125)
    ),
    BLUE(
            "Blue",
            new class_2338(71, 5, 80),
            new class_2338(102, 34, 107),
            0XFF55FFFF,
            new class_2338(85, 20, 94),
            new class_243(84, 19, 94)
    ),
    RED(
            "Red",
            new class_2338(13, 5, 45),
            new class_2338(41, 34, 72),
            0XFFFF5555,
            new class_2338(27, 20, 59),
            new class_243(27, 19, 59)
    ),
    GREEN(
            "Green",
            new class_2338(13, 5, 80),
            new class_2338(41, 34, 107),
            0XFF55FF55,
            new class_2338(27, 20, 94),
            new class_243(27, 19, 94)
    ),
    ORANGE(
            "Orange",
            new class_2338(71, 5, 45),
            new class_2338(102, 34, 72),
            0XFFFFAA00,
            new class_2338(84, 20, 56),
            new class_243(85, 19, 56)
    );

    public final String name;
    public final class_238 statueBox;
    public final int color;

    public final class_243 timerAndShootPos;
    public final class_243 spawnParticlePos;

    Dragon(String name, class_2338 statuePos1, class_2338 statuePos2, int color, class_2338 timerAndShootPos, class_243 spawnParticlePos) {
        this.name = name;
        // Each entry lists the smaller corner first, e.g. PURPLE spans 41 to 71 in x, 5 to 34 in y
        // and 112 to 145 in z.
        this.statueBox = class_238.method_54784(statuePos1, statuePos2);
        this.color = color;
        // The block position becomes a class_243 through method_46558, so the two vector fields
        // come from different inputs; for PURPLE they start from (56, 20, 124) and (56, 19, 125).
        this.timerAndShootPos = timerAndShootPos.method_46558();
        this.spawnParticlePos = spawnParticlePos;
    }
}
