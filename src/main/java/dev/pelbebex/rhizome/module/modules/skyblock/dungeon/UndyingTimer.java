/*
 * Shows a HUD countdown after a chat line announces that a Type saved the player. onChatTrigger
 * picks the Type, sets timer from its durationTick minus a ping allowance, and plays the
 * configured sound. One tick path then counts the timer down and clears currType at 0: SERVER_TICK
 * packets or the client tick start, as useServerTick chooses. onHudRender draws the entry's label
 * and the remaining seconds in a hue that shrinks with the time left. The constructor registers
 * both event listeners, and reset clears the state.
 */
package dev.pelbebex.rhizome.module.modules.skyblock.dungeon;

import dev.pelbebex.rhizome.config.CfgUndyingTimer;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.event.SimpleEvents;
import dev.pelbebex.rhizome.util.SoundUtil;
import dev.pelbebex.rhizome.util.render.HudRenderUtil;

import java.awt.Color;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_6373;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector2d;

public class UndyingTimer implements ModModule {
    private static Type currType = null;
    private static int timer = 0;

    private void onChatTrigger(ClientContext ctx, class_2561 raw, String message) {
        Type newType = getTypeByChat(message);
        if (newType != null) {
            currType = newType;

            double pingMillis = ModConfig.getInstance().cfgUndyingTimer.pingMillis;
            // The allowance is twice the ping in 50 ms ticks, truncated. 100 ms gives 4 ticks, so
            // BONZO starts at 56. A large ping clamps the timer to 0, which hides the display and
            // clears currType on the next counted tick.
            int dt = (int) ((pingMillis / 50) * 2);
            timer = Math.max(currType.durationTick - dt, 0);

            CfgUndyingTimer.ConfigEntry config = getConfigEntryByType(currType);
            SoundUtil.getSoundById(config.sound)
                    .ifPresent(soundEvent -> ctx.player.method_5783(soundEvent, (float) config.volume, 1));
        }
    }

    private void onServerTick(ClientContext ctx, class_6373 packet) {
        if (currType == null || !ModConfig.getInstance().cfgUndyingTimer.useServerTick) {
            return;
        }

        if (timer > 0) {
            timer--;
        }
        if (timer == 0) {
            currType = null;
        }
    }

    @Override
    public void onClientTickStart(ClientContext ctx) {
        if (currType == null || ModConfig.getInstance().cfgUndyingTimer.useServerTick) {
            return;
        }

        if (timer > 0) {
            timer--;
        }
        if (timer == 0) {
            currType = null;
        }
    }

    @Override
    public void onHudRender(ClientContext ctx, class_332 drawContext, float tickDelta) {
        if (currType == null || timer == 0) {
            return;
        }

        CfgUndyingTimer config = ModConfig.getInstance().cfgUndyingTimer;
        CfgUndyingTimer.ConfigEntry configEntry = getConfigEntryByType(currType);

        // tickDelta interpolates between ticks: timer 20 with tickDelta 0.4 gives 980 ms, shown as
        // "0.98 s".
        double timerMillis = 50d * (timer - tickDelta);

        String timerText = "%.2f s".formatted(timerMillis / 1000);
        float gradientStart = (float) config.gradientStart;
        // The hue is the remaining fraction times gradientStart. 1500 ms left of BONZO's 3000
        // gives half of gradientStart, and the hue falls toward 0 at expiry.
        float hue = (float) (timerMillis / (currType.durationTick * 50)) * gradientStart;
        int timerColor = Color.HSBtoRGB(hue, (float) config.saturation, 1);

        HudRenderUtil.drawText(ctx, drawContext,
                class_2561.method_43470(configEntry.message),
                new Vector2d(config.labelX, config.labelY),
                config.scaleLabel,
                configEntry.color, true, true, true);
        HudRenderUtil.drawText(ctx, drawContext,
                class_2561.method_43470(timerText),
                new Vector2d(config.timerX, config.timerY),
                config.scaleTimer,
                timerColor, true, true, true);
    }

    @Nullable
    private static Type getTypeByChat(String message) {
        // The first match in declaration order wins.
        for (Type type : Type.values()) {
            if (message.contains(type.text)) {
                return type;
            }
        }
        return null;
    }

    private static CfgUndyingTimer.ConfigEntry getConfigEntryByType(Type type) {
        CfgUndyingTimer config = ModConfig.getInstance().cfgUndyingTimer;
        return switch (type) {
            case BONZO -> config.bonzo;
            case SPIRIT -> config.spirit;
            case PHOENIX -> config.phoenix;
        };
    }

    public static void reset() {
        currType = null;
        timer = 0;
    }

    public UndyingTimer() {
        SimpleEvents.CHAT_TRIGGER.register(this::onChatTrigger);
        SimpleEvents.SERVER_TICK.register(this::onServerTick);
    }

    /**
     * durationTick counts 50 ms ticks, as the rendering math assumes: 60 for 3 s, 80 for 4 s.
     */
    public enum Type {
        BONZO("Bonzo's Mask saved your life!", 20 * 3),
        SPIRIT("Second Wind Activated! Your Spirit Mask saved your life!", 20 * 3),
        PHOENIX("Your Phoenix Pet saved you from certain death!", 20 * 4);

        public final String text;
        public final int durationTick;

        Type(String text, int durationTick) {
            this.text = text;
            this.durationTick = durationTick;
        }
    }
}
