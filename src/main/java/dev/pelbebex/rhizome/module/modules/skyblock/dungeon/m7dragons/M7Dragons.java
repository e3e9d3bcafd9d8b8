/*
 * Tracks one boss-fight phase from chat lines and, while it is active, times dragon spawns from
 * particle packets, splits the first two dragons that spawn together between archer and mage, and
 * draws HUD and world overlays. A chat line with the fight prefix turns on the shared static
 * state, and an end-phase line or a world join clears it through reset. A particle near a dragon's
 * spawn position starts that dragon's timer and calls onDragonSpawn, which sets the notification
 * state that onHudRender reads. Server ticks count spawn timers down to a cooldown floor, while
 * client ticks count down the split window and the notification.
 */
package dev.pelbebex.rhizome.module.modules.skyblock.dungeon.m7dragons;

import dev.pelbebex.rhizome.config.CfgM7Dragons;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.event.SimpleEvents;
import dev.pelbebex.rhizome.util.math.MathUtil;
import dev.pelbebex.rhizome.util.mixin.IMixinEntity;
import dev.pelbebex.rhizome.util.render.WorldRenderUtil;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_1297;
import net.minecraft.class_1510;
import net.minecraft.class_1531;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2675;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_6373;

/**
 * All state lives in static fields shared by every instance, and the constructor subscribes this
 * instance to the particle, chat, server-tick and entity-spawn events.
 */
public class M7Dragons implements ModModule {
    /**
     * Matching uses contains, so this prefix can sit anywhere in a chat message and still switch
     * tracking on.
     */
    private static final String FIGHT_PHASE_PREFIX = "[BOSS] Wither King: ";
    /**
     * Each entry is matched as an exact substring, which is why both curly and straight apostrophe
     * spellings of the same line are listed.
     */
    private static final List<String> END_PHASE = List.of(
        "[BOSS] Wither King: Thank you for coming all the way here.",
        "[BOSS] Wither King: Now I will truly have peace.",
        "[BOSS] Wither King: Let\u2019s enjoy your final moments in silence.",
        "[BOSS] Wither King: Let's enjoy your final moments in silence.",
        "[BOSS] Wither King: Incredible. You did what I couldn't do myself.",
        "[BOSS] Wither King: In a way I should thank you, I lost all hopes centuries ago that it would ever end.",
        "[BOSS] Wither King: I hope you\u2019ll become the Heroes I could never be.",
        "[BOSS] Wither King: I hope you'll become the Heroes I could never be.",
        "[BOSS] Wither King: So long champions of this mad world!",
        "[BOSS] Wither King: My strengths are depleting, this\u2026 this is it\u2026",
        "[NPC] Mort: Here, I found this map when I first entered the dungeon."
    );

    /**
     * Both groups allow digits, dots and a k, K, M or B suffix, so a label such as "1.2M/2B"
     * yields health "1.2M" and max "2B".
     */
    private static final Pattern DRAGON_HEALTH_PATTERN = Pattern.compile("\ufd3e (?:.+ )?Withered Dragon (?:\\u16E4 )?(?<health>[\\dkKMB.]+)/(?<max>[\\dkKMB.]+)\\u2764 \ufd3f");
    /**
     * Used with matches(), so the whole string must be one number plus an optional suffix, and a
     * lower-case "k" still counts as thousands.
     */
    private static final Pattern HEALTH_PATTERN = Pattern.compile("(\\d+(\\.\\d+)?)[KMB]?", Pattern.CASE_INSENSITIVE);

    // Of two dragons spawning together, the one earlier in this list goes to archer
    private static final List<Dragon> ARCHER_PRIORITY = List.of(Dragon.values());
    private static final int TIMER_DURATION_TICK = 100; // 5 secs: 20 ticks * 5
    /**
     * This gives a 30-tick window in which a second spawn counts as spawning together with the
     * first.
     */
    private static final int SPLIT_TRIGGER_THRESHOLD_TICK = TIMER_DURATION_TICK - 70;
    /**
     * The HUD shows while the counter is zero or more, so after being set to 60 it stays up for 61
     * client ticks before it drops to -1.
     */
    private static final int NOTIFICATION_DURATION_TICK = 60;
    private static final int TIMER_COOLDOWN_TICK = 60; // cooldown of 60 ticks before a timer can be set again for the same dragon
    /**
     * A particle counts only when it lies within 1/16 block of a dragon's spawn position.
     */
    private static final double SPAWN_PARTICLE_POS_EPSILON = 0.0625;

    /**
     * Slot i belongs to Dragon.values()[i]. Positive values are the remaining spawn ticks, values
     * from 0 down to -60 are cooldown, and only -60 lets a new spawn trigger. Slots start at zero
     * until reset fills them with the floor.
     */
    private static final int[] dragonSpawnTimers = new int[5];
    private static boolean inM7Dragons = false;
    private static boolean firstTwoDragonsSpawned = false; // Set once the first two dragons have been split between archer and mage.
    /**
     * A value of -1 means no window is open. Otherwise it counts down once per client tick.
     */
    private static int splitTriggerTimer = -1;
    private static int notificationTimer = -1;
    /**
     * This is the lone dragon shown on the HUD. It is cleared when the split window reaches zero,
     * even though the notification itself still runs.
     */
    private static Dragon currentDragon = null;
    private static Dragon archerDragon = null;
    private static Dragon mageDragon = null;

    @Override
    public void onClientTickStart(ClientContext ctx) {
        if (!inM7Dragons) { return; }

        // The check comes before the decrement, so the lone-dragon notice ends 30 ticks after the
        // spawn while notificationTimer still has about 30 ticks left. During those ticks the HUD
        // shows the pair if one is set, or nothing.
        if (splitTriggerTimer == 0) {
            currentDragon = null;
        }
        if (splitTriggerTimer >= 0) splitTriggerTimer--;
        if (notificationTimer >= 0) notificationTimer--;
    }

    /**
     * Spawn timers advance on this server-tick event, whereas the split and notification counters
     * advance on client ticks.
     */
    private void onServerTick(ClientContext ctx, class_6373 packet) {
        if (!inM7Dragons) { return; }

        // Spawn timers count down in server ticks until they reach the negative cooldown floor.
        for (int i = 0; i < dragonSpawnTimers.length; i++) {
            if (dragonSpawnTimers[i] > -TIMER_COOLDOWN_TICK) dragonSpawnTimers[i]--;
        }
    }

    /**
     * Three cases. A different dragon spawning inside the open window, before any split, forms the
     * pair. A spawn with no lone dragon pending, or any spawn after the split, becomes the new
     * lone dragon. The same dragon again inside the window changes neither. In all three cases the
     * notice is refreshed and the sound plays.
     */
    private void onDragonSpawn(ClientContext ctx, Dragon dragon) {
        // Assigning the dragons as they spawn
        if (!firstTwoDragonsSpawned && currentDragon != null && splitTriggerTimer >= 0 && currentDragon != dragon) {
            // Lower priority index goes to archer, the other to mage
            int indexCurrentDragon = ARCHER_PRIORITY.indexOf(currentDragon);
            // ARCHER_PRIORITY holds every Dragon value, so indexOf never returns -1 here.
            int indexNewDragon = ARCHER_PRIORITY.indexOf(dragon);
            // Example: with the current dragon at index 3 and the new one at index 1, archer gets
            // index 1 and mage gets index 3.
            int lowIndex = Math.min(indexCurrentDragon, indexNewDragon);
            int highIndex = Math.max(indexCurrentDragon, indexNewDragon);

            archerDragon = ARCHER_PRIORITY.get(lowIndex);
            mageDragon = ARCHER_PRIORITY.get(highIndex);
            // Clearing the lone dragon and closing the window makes onHudRender fall through to
            // the two-dragon layout.
            currentDragon = null;
            splitTriggerTimer = -1;
            firstTwoDragonsSpawned = true;

        } else if (currentDragon == null || firstTwoDragonsSpawned) {
            currentDragon = dragon;
            // The old pair is dropped so the HUD never shows a stale split alongside the new lone
            // dragon.
            archerDragon = null;
            mageDragon = null;

            splitTriggerTimer = SPLIT_TRIGGER_THRESHOLD_TICK;
        }
        notificationTimer = NOTIFICATION_DURATION_TICK;
        ctx.player.method_43077(class_3417.field_14622.comp_349());
    }

    @Override
    public void onHudRender(ClientContext ctx, class_332 drawContext, float tickDelta) {
        if (!inM7Dragons) { return; }

        if (notificationTimer < 0) {
            return;
        }

        // The lone dragon takes precedence, so the pair appears only once currentDragon is null.
        if (currentDragon != null) {
            renderOneDragonNotification(ctx, drawContext, currentDragon);
        } else if (archerDragon != null && mageDragon != null) {
            renderTwoDragonNotification(ctx, drawContext, archerDragon, mageDragon);
        }
    }

    /**
     * Scaling by 1/scaleFactor undoes the GUI scale, so the translations are in the window's raw
     * pixel size. Example: a 1920x1080 window with yDragonPercent 0.3 places the name at (960,
     * 324) before scaleHud is applied.
     */
    public static void renderOneDragonNotification(ClientContext ctx, class_332 drawContext, Dragon dragon) {
        CfgM7Dragons config = ModConfig.getInstance().cfgM7Dragons;
        final var matrixStack = drawContext.method_51448();

        float resizedGuiScale = 1.0f / ClientContext.getScaleFactor(ctx);
        double screenWidth = ctx.client.method_22683().method_4489();
        double screenHeight = ctx.client.method_22683().method_4506();

        matrixStack.pushMatrix();
        matrixStack.scale(resizedGuiScale, resizedGuiScale);

        matrixStack.translate((float) (screenWidth * 0.5), (float) (screenHeight * config.yDragonPercent));
        matrixStack.scale((float) config.scaleHud);
        drawContext.method_25300(ctx.client.field_1772, dragon.name, 0, 0, dragon.color);

        matrixStack.popMatrix();
    }

    /**
     * The layout is mirrored, with archer items at xPercent and mage items at 1 - xPercent.
     * Example: with xPercent 0.25 on a width of 1920, the archer column sits at 480 and the mage
     * column at 1440. Glyphs go on the yIconPercent row and names on the yDragonPercent row.
     */
    public static void renderTwoDragonNotification(ClientContext ctx, class_332 drawContext, Dragon archerDragon, Dragon mageDragon) {
        CfgM7Dragons config = ModConfig.getInstance().cfgM7Dragons;

        float scale = (float) config.scaleHud;
        double labelX = config.xPercent;
        double labelY = config.yIconPercent;
        double dragonX = config.xPercent;
        double dragonY = config.yDragonPercent;

        final var matrixStack = drawContext.method_51448();

        float resizedGuiScale = 1.0f / ClientContext.getScaleFactor(ctx);
        double screenWidth = ctx.client.method_22683().method_4489();
        double screenHeight = ctx.client.method_22683().method_4506();

        matrixStack.pushMatrix();
        matrixStack.scale(resizedGuiScale, resizedGuiScale);

        // Each inner push/pop pair keeps one element's translate and scale from carrying over, so
        // the next element starts again from the GUI-undone matrix.
        matrixStack.pushMatrix();
        matrixStack.translate((float) (screenWidth * labelX), (float) (screenHeight * labelY));
        matrixStack.scale(scale);
        drawContext.method_25300(ctx.client.field_1772, "\u27b9", 0, 0, 0xFFFFFFFF);
        matrixStack.popMatrix();

        matrixStack.pushMatrix();
        matrixStack.translate((float) (screenWidth * (1 - labelX)), (float) (screenHeight * labelY));
        matrixStack.scale(scale);
        drawContext.method_25300(ctx.client.field_1772, "\u2604", 0, 0, 0xFFFFFFFF);
        matrixStack.popMatrix();

        matrixStack.pushMatrix();
        matrixStack.translate((float) (screenWidth * dragonX), (float) (screenHeight * dragonY));
        matrixStack.scale(scale);
        drawContext.method_25300(ctx.client.field_1772, archerDragon.name, 0, 0, archerDragon.color);
        matrixStack.popMatrix();

        matrixStack.pushMatrix();
        matrixStack.translate((float) (screenWidth * (1 - dragonX)), (float) (screenHeight * dragonY));
        matrixStack.scale(scale);
        drawContext.method_25300(ctx.client.field_1772, mageDragon.name, 0, 0, mageDragon.color);
        matrixStack.popMatrix();

        // This restores the matrix that was in place before the outer scale was pushed.
        matrixStack.popMatrix();
    }

    @Override
    public void onWorldRender(ClientContext ctx, WorldRenderContext renderContext) {
        if (!inM7Dragons) { return; }

        renderDragonBoxes(ctx, renderContext);
        renderDragonSpawnTimers(ctx, renderContext);
        renderDragonHealth(ctx, renderContext);
    }

    /**
     * Every class_1531 entity whose method_16914 check passes and whose name matches the health
     * pattern gets its raw health text drawn at its interpolated position.
     */
    private void renderDragonHealth(ClientContext ctx, WorldRenderContext renderContext) {
        CfgM7Dragons config = ModConfig.getInstance().cfgM7Dragons;

        for (class_1297 entity : ctx.world.method_18112()) {
            if (!(entity instanceof class_1531 armorStand)) { continue; }
            if (!armorStand.method_16914()) { continue; }

            class_2561 comp = armorStand.method_5797();
            if (comp == null) { continue; }

            String name = comp.getString();
            Matcher matcher = DRAGON_HEALTH_PATTERN.matcher(name);
            if (!matcher.find()) { continue; }

            String healthStr = matcher.group("health");
            String maxHealthStr = matcher.group("max");

            double health = parseHealth(healthStr);
            double maxHealth = parseHealth(maxHealthStr);
            // The hue is ratio/3, which runs from 0 at empty up to 1/3 at full. Example: 500k/1M
            // gives 0.5/3 ≈ 0.167. parseHealth never returns below 1, so the division is never by
            // zero.
            int color = Color.HSBtoRGB((float) ((health / maxHealth) / 3.0), 0.8f, 1.0f);

            class_243 pos = armorStand.method_30950(renderContext.tickCounter().method_60637(false));
            // Upper-casing makes a "k" suffix display as "K".
            class_2561 healthText = class_2561.method_43470(healthStr.toUpperCase()).method_54663(color);
            WorldRenderUtil.renderText(ctx, renderContext, pos, healthText, config.scaleHp, color, true, true, true);
        }
    }

    private void renderDragonBoxes(ClientContext ctx, WorldRenderContext renderContext) {
        for (Dragon dragon : Dragon.values()) {
            // The statue boxes are drawn for every dragon throughout the phase, not only while a
            // dragon is spawning.
            WorldRenderUtil.renderBox(ctx, renderContext, dragon.statueBox, dragon.color);
        }
    }

    private void renderDragonSpawnTimers(ClientContext ctx, WorldRenderContext renderContext) {
        CfgM7Dragons config = ModConfig.getInstance().cfgM7Dragons;

        for (int i = 0; i < dragonSpawnTimers.length; i++) {
            // Only positive counts draw, so the cooldown range from 0 down to -60 stays invisible.
            if (dragonSpawnTimers[i] > 0) {
                // Ticks become seconds at 0.05 each, so a full timer of 100 reads as 5 seconds in
                // DF_2_0 format.
                double countDown = dragonSpawnTimers[i] * 0.05;

                Dragon dragon = Dragon.values()[i];
                class_2561 text = class_2561.method_43470(MathUtil.DF_2_0.format(countDown) + " s");
                WorldRenderUtil.renderText(ctx, renderContext, dragon.timerAndShootPos, text, config.scaleTimer, dragon.color, true, true, true);
            }
        }
    }

    private void onParticle(ClientContext ctx, class_2675 packet) {
        if (!inM7Dragons) {
            return;
        }

        // Only one particle type can trigger a spawn.
        if (!packet.method_11551().method_10295().equals(class_2398.field_11215)) {
            return;
        }

        for (int i = 0; i < Dragon.values().length; i++) {
            class_243 particlePos = new class_243(packet.method_11544(), packet.method_11547(), packet.method_11546());
            if (Dragon.values()[i].spawnParticlePos.method_1022(particlePos) > SPAWN_PARTICLE_POS_EPSILON) {
                continue;
            }

            // A dragon retriggers only after its timer reaches the floor, 100 + 60 = 160 server
            // ticks after the last trigger. Repeated particles from one spawn are therefore
            // ignored.
            if (dragonSpawnTimers[i] > -TIMER_COOLDOWN_TICK) {
                continue;
            }

            dragonSpawnTimers[i] = TIMER_DURATION_TICK;
            onDragonSpawn(ctx, Dragon.values()[i]);
        }
    }

    private void onEntitySpawn(ClientContext ctx, class_1297 entity) {
        if (!inM7Dragons) {
            return;
        }

        // Spawned class_1510 entities get an opaque white custom glow colour through the mixin
        // interface.
        if (entity instanceof class_1510 dragonEntity) {
            ((IMixinEntity) dragonEntity).rhizome$setCustomGlowColor(0xFFFFFFFF);
        }
    }

    private void onChatTrigger(ClientContext ctx, class_2561 raw, String message) {
        // Activation runs before the end check, so a message containing both the prefix and an end
        // line switches tracking on and then resets at once.
        if (!inM7Dragons && message.contains(FIGHT_PHASE_PREFIX)) {
            inM7Dragons = true;
        }

        if (!inM7Dragons) { return; }

        for (String s : END_PHASE) {
            if (message.contains(s)) {
                reset();
                return;
            }
        }
    }

    @Override
    public void onClientWorldJoinEnd(ClientContext ctx) {
        // Joining a world clears everything, so no fight state carries over.
        reset();
    }

    private void reset() {
        inM7Dragons = false;
        // Filling the slots with the floor makes every dragon eligible for the next matching
        // particle right away.
        Arrays.fill(dragonSpawnTimers, -TIMER_COOLDOWN_TICK);
        firstTwoDragonsSpawned = false;
        splitTriggerTimer = -1;
        notificationTimer = -1;
        currentDragon = null;
        archerDragon = null;
        mageDragon = null;
    }

    /**
     * Example: "1.5k" gives number part "1.5" and unit "K", so the result is 1500. A string that
     * fails the full match, such as "1..5", returns 1.0, and every result is floored at 1.
     */
    private static double parseHealth(String healthStr) {
        Matcher matcher = HEALTH_PATTERN.matcher(healthStr);
        if (!matcher.matches()) return 1.0;
        String numberPart = matcher.group(1);
        String unit = healthStr.substring(numberPart.length()).toUpperCase();

        double value = Double.parseDouble(numberPart);

        switch (unit) {
            case "K":
                value *= 1_000;
                break;
            case "M":
                value *= 1_000_000;
                break;
            case "B":
                value *= 1_000_000_000;
                break;
        }

        return Math.max(1, value);
    }

    /**
     * Only these four events are registered here, while the tick, render and world-join handlers
     * are ModModule overrides.
     */
    public M7Dragons() {
        SimpleEvents.PARTICLE.register(this::onParticle);
        SimpleEvents.CHAT_TRIGGER.register(this::onChatTrigger);
        SimpleEvents.SERVER_TICK.register(this::onServerTick);
        SimpleEvents.ENTITY_SPAWN.register(this::onEntitySpawn);
    }
}
