/*
 * Tracks a countdown read from the floating name labels of nearby armor stands while a certain
 * item is held, then draws a bar frame and plays sounds from it. Each tick start reads the labels
 * into currTimer as tenths of a second, with 0 for the "!!!" label. Tick end copies that value
 * into prevTimer, and the sound step compares the two so each value sounds only once. The HUD pass
 * draws from currTimer alone. When any condition fails, reset clears all three static fields,
 * which also re-arms the cast sound.
 */
package dev.pelbebex.rhizome.module.modules.skyblock.fishing;

import dev.pelbebex.rhizome.config.CfgFishingTimer;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.RhiModules;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.event.EventClock;
import dev.pelbebex.rhizome.sound.ModSounds;
import dev.pelbebex.rhizome.util.render.HudRenderUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.minecraft.class_1297;
import net.minecraft.class_1531;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.joml.Vector2d;

public class FishingTimer implements ModModule {
    /**
     * Alarm started by onStrangeThing when several timers are visible at once; its action plays a
     * sound at the player.
     */
    private static final EventClock ALARM = new EventClock(RhiModules.FISHING_TIMER, 4, 4, ctx -> ctx.player.method_43077(class_3417.field_14622.comp_349()));
    private static final Pattern TIMER_PATTERN = Pattern.compile("^[0-9]\\.[0-9]$");
    private static final String BITE_PATTERN = "!!!";
    private static final class_2960 TEXTURE = class_2960.method_60655("rhizome", "textures/skyblock/fishing_timer_bar.png");
    private static final int TEXTURE_UNIT_WIDTH = 128;
    private static final int TEXTURE_UNIT_HEIGHT = 32;
    /**
     * Row pitch in the sheet: one 32-pixel frame plus a 1-pixel gap.
     */
    private static final int TEXTURE_GRID_HEIGHT = 33;
    private static final int TEXTURE_GRID_COUNT = 12;
    private static final int TEXTURE_WIDTH = 128;
    /**
     * Twelve frames and eleven gaps: 32 * 12 + 11 = 395 pixels.
     */
    private static final int TEXTURE_HEIGHT = TEXTURE_UNIT_HEIGHT * TEXTURE_GRID_COUNT + TEXTURE_GRID_COUNT - 1;

    /**
     * Current reading in tenths of a second, 0 for the bite label, -1 when nothing was read this
     * tick.
     */
    private static int currTimer = -1;
    private static int prevTimer = -1;
    /**
     * Set once the cast sound has played; only reset clears it.
     */
    private static boolean casted = false;

    // ===== TickStart =====
    @Override
    public void onClientTickStart(ClientContext ctx) {
        CfgFishingTimer config = ModConfig.getInstance().cfgFishingTimer;
        // Both outputs are off, so state is cleared and no stale reading shows when one is turned
        // back on.
        if (!config.showTimerBar && !config.enableSoundEffect) {
            reset();
            return;
        }

        class_1799 itemStack = ctx.player.method_6047();
        // Labels are read only while the held stack is non-empty and matches
        // class_1802.field_8378.
        if (itemStack.method_7960() || itemStack.method_31574(class_1802.field_8378) == false) {
            reset();
            return;
        }

        List<Integer> result = getTimerFromArmorStand(ctx);
        if (result.size() > 1) {                    // more than one timer visible: ambiguous
            // Starts the alarm, then clears state so neither the bar nor the sounds use either
            // reading.
            onStrangeThing();
            reset();
        } else if (result.size() == 1) {
            currTimer = result.getFirst();
            if (config.enableSoundEffect) {
                onSoundEffect(ctx, (float)config.volume);
            }
        } else {
            // No label was found, so the next reading above 10 plays the cast sound again.
            reset();
        }
    }

    // ===== Event =====
    private void onSoundEffect(ClientContext ctx, float volume) {
        // An unchanged label plays nothing. Because prevTimer is set only at tick end, the first
        // reading after a reset always differs from its -1.
        if (currTimer == prevTimer) {
            return;
        }

        // the last sound slot plays once per cast, the rest follow the countdown
        if (casted == false && currTimer > 10) {
            casted = true;
            ctx.world.method_67392(
                ModSounds.FISHING_TIMER_BAR[11],
                class_3419.field_15250,
                volume,
                1.0f
            );
        } else if (currTimer >= 0 && currTimer <= 10) {
            // Readings 0 to 10 pick the sound with the same index, so "0.7" plays slot 7. Readings
            // 11 to 40 after the cast sound stay silent.
            ctx.world.method_67392(
                ModSounds.FISHING_TIMER_BAR[currTimer],
                class_3419.field_15250,
                volume,
                1.0f
            );
        }
    }

    // ===== HudRender =====
    @Override
    public void onHudRender(ClientContext ctx, class_332 drawContext, float tickDelta) {
        CfgFishingTimer config = ModConfig.getInstance().cfgFishingTimer;
        // Only readings 0 to 40 are drawn, so the -1 left by reset hides the bar.
        if (!config.showTimerBar || (currTimer < 0 || currTimer > 40)) {
            return;
        }

        // Readings above 11 share the top frame, and frames run top-down from 11 to 0. For
        // example, currTimer 25 clamps to 11 and gives v = 0, currTimer 3 gives v = 33 * 8 = 264,
        // and the bite 0 gives v = 363.
        int timer = Math.min(currTimer, TEXTURE_GRID_COUNT - 1);
        int u = 0;
        int v = TEXTURE_GRID_HEIGHT * (TEXTURE_GRID_COUNT - 1 - timer);

        HudRenderUtil.drawTexture(ctx, drawContext,
            TEXTURE, new Vector2d(config.xPercent, config.yPercent),
            u, v,
            TEXTURE_UNIT_WIDTH, TEXTURE_UNIT_HEIGHT,
            TEXTURE_WIDTH, TEXTURE_HEIGHT,
            config.scale, true, true, config.mirror, false, -1
        );
    }

    // ===== TickEnd =====
    @Override
    public void onClientTickEnd(ClientContext ctx) {
        // A -1 reading only follows reset, which has already set prevTimer to -1.
        if (currTimer != -1) {
            prevTimer = currTimer;
        }
    }

    // ===== Methods =====
    private void onStrangeThing() {
        // An alarm that is already scheduled is not restarted, so repeated ambiguous ticks do not
        // stack alarms.
        if (RhiModules.SCHEDULER.hasEventClockStart(ALARM)) {
            return;
        }
        // Rewinds the clock before scheduling so it runs from its start.
        ALARM.reset();
        RhiModules.SCHEDULER.addEventClockStart(ALARM);
    }

    private void reset() {
        currTimer = -1;
        prevTimer = -1;
        casted = false;
    }

    private static List<Integer> getTimerFromArmorStand(ClientContext ctx) {
        List<Integer> result = new ArrayList<>();
        CfgFishingTimer config = ModConfig.getInstance().cfgFishingTimer;
        // Collects one reading per qualifying stand. Equal readings from two stands are both kept,
        // and the caller then treats them as ambiguous.
        for (class_1297 entity : ctx.world.method_18112()) {
            if (!(entity instanceof class_1531 armorStand)) {
                continue;
            }

            class_2561 name = armorStand.method_5797();
            // The stand needs a name and a true result from method_5807.
            if (name == null || armorStand.method_5807() == false) {
                continue;
            }

            // Visibility is checked at the stand position raised by the configured Y offset, so
            // labels out of view are ignored.
            class_243 labelPos = armorStand.method_19538()
                .method_1031(0, config.armorStandOffsetY, 0);
            if (!HudRenderUtil.canSeeOnScreen(ctx, labelPos, 0.0f)) {
                continue;
            }

            // Accepts exactly one digit, a dot and one digit, so "2.5" gives 25. "0.0" and
            // anything above "4.0" fall outside 1 to 40 and are dropped.
            if (TIMER_PATTERN.matcher(name.getString()).matches()) {
                int timer = (int) (Double.parseDouble(name.getString()) * 10);
                if (timer >= 1 && timer <= 40) {
                    result.add(timer);
                }
                continue;
            }

            // The bite label counts as reading 0.
            if (name.getString().equals(BITE_PATTERN)) {
                result.add(0);
            }
        }
        return result;
    }

    // ===== Getters =====
    public static class_2960 getDemoTexture() {
        return TEXTURE;
    }

    public static int getDemoTextureUnitWidth() {
        return TEXTURE_UNIT_WIDTH;
    }

    public static int getDemoTextureUnitHeight() {
        return TEXTURE_UNIT_HEIGHT;
    }

    public static int getDemoTextureU() {
        return 0;
    }

    /**
     * 33 * 5 = 165 is the sixth row from the top, the frame drawn for currTimer 6.
     */
    public static int getDemoTextureV() {
        return TEXTURE_GRID_HEIGHT * 5;
    }

    public static int getDemoTextureWidth() {
        return TEXTURE_WIDTH;
    }

    public static int getDemoTextureHeight() {
        return TEXTURE_HEIGHT;
    }
}
