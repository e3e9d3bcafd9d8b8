/*
 * Keeps a countdown that a death message in chat starts. isRekindleTime reports true only while
 * that countdown runs and the player stands on one of three fixed spawn positions. onChatTrigger
 * starts the timer, onClientTickEnd runs it down, and other code polls the static check.
 */
package dev.pelbebex.rhizome.module.modules.gadget;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.event.SimpleEvents;
import dev.pelbebex.rhizome.module.event.callbacks.ChatTrigger;
import dev.pelbebex.rhizome.util.cursed.BooleanHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.minecraft.class_2338;
import net.minecraft.class_2561;

public class RekindleTime implements ModModule {

    /**
     * Any line containing " ☠ You " matches, including a line that begins with it, because the
     * leading .* may be empty.
     */
    private static final Pattern PATTERN = Pattern.compile("^.* ☠ You .*$");
    /**
     * Compared with contains, so the player's block position has to equal one of these exactly.
     */
    private static final List<class_2338> SPAWN_POINTS = new ArrayList<>();
    static {
        SPAWN_POINTS.add(new class_2338(-361, 80, -431));
        SPAWN_POINTS.add(new class_2338(-503, 101, -275));
        SPAWN_POINTS.add(new class_2338(-203, 83, -233));
    }

    /**
     * Ticks left; each matching message restarts it at the configured rekindleTime.
     */
    private static int timer = 0;

    public static void mixinMinecraftClient$doItemUse() {
        // intentionally empty; named after the mixin target it belongs to
    }

    public static void mixinKeyboardInput$tick() {
        // intentionally empty; named after the mixin target it belongs to
    }

    private void onChatTrigger(ClientContext ctx, class_2561 raw, String message) {

        if (PATTERN.matcher(message).matches()) {
            timer = ModConfig.getInstance().rekindleTime;
        }
    }

    @Override
    public void onClientTickEnd(ClientContext ctx) {
        if (timer > 0) {
            timer--;
        }
    }

    public static boolean isRekindleTime() {
        BooleanHolder b = new BooleanHolder(false);
        // The holder lets the lambda set a result; with no client context it stays false, so the
        // method returns false.
        ClientContext.getContext().ifPresent(ctx -> b.value = SPAWN_POINTS.contains(ctx.player.method_24515()));
        return b.value && timer > 0;
    }

    public RekindleTime() {

        SimpleEvents.CHAT_TRIGGER.register(this::onChatTrigger);
    }
}
