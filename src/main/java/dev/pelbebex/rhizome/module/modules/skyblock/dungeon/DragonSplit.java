/*
 * Watches chat for dragon-spawn announcements and, when two different dragons are named within a
 * short window, shows which goes to the archer and which to the mage. The chat handler registered
 * in init sets static timers and dragon slots. The start-of-tick hook counts those timers down and
 * clears the slots when they expire, and the HUD hook draws the result while the notification
 * timer runs. All state is static, so every instance shares it.
 */
package dev.pelbebex.rhizome.module.modules.skyblock.dungeon;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.event.SimpleEvents;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3417;

public class DragonSplit implements ModModule {
    private static final List<Dragons> ARCHER_PRIORITY = List.of(Dragons.PURPLE, Dragons.BLUE, Dragons.RED, Dragons.GREEN, Dragons.ORANGE);
    private static final Pattern PATTERN = Pattern.compile("The\\s(Purple|Blue|Red|Green|Orange)\\sdragon\\swill\\sspawn\\ssoon!");
    private static final int NOTIFICATION_DURATION = 60;
    private static final int TRIGGER_THRESHOLD = 30;
    /**
     * Both timers count start-of-tick calls; zero means inactive.
     */
    private static int notificationTimer = 0;
    private static int triggerTimer = 0;

    private static Dragons dragonCache = null;
    private static Dragons archerDragon = null;
    private static Dragons mageDragon = null;

    @Override
    public void onClientTickStart(ClientContext ctx) {
        // The slot is cleared on the tick the timer goes from 1 to 0, so a window of 30 ends on
        // the 30th tick after the first message.
        if (triggerTimer == 1) dragonCache = null;
        if (triggerTimer > 0) triggerTimer--;

        if (notificationTimer == 1) { archerDragon = null; mageDragon = null; }
        if (notificationTimer > 0) notificationTimer--;
    }

    @Override
    public void init() {
        SimpleEvents.CHAT_TRIGGER.register(this::onChatTrigger);
    }

    public void onChatTrigger(ClientContext ctx, class_2561 raw, String message) {
        Matcher matcher = PATTERN.matcher(message);
        if (!matcher.find()) 
            return;

        // The pattern admits only the five names, so valueOf always finds a constant.
        Dragons dragon = Dragons.valueOf(matcher.group(1).toUpperCase());
        if (dragonCache == null) {
            dragonCache = dragon;
            triggerTimer = TRIGGER_THRESHOLD;
        } else if (dragonCache != dragon && triggerTimer > 0) {
            figurePriority(dragonCache, dragon);
            dragonCache = null;
            triggerTimer = 0;
            notificationTimer = NOTIFICATION_DURATION;
            ctx.player.method_43077(class_3417.field_14622.comp_349());
        }
    }

    /**
     * The dragon earlier in ARCHER_PRIORITY goes to the archer: Red (index 2) and Purple (index 0)
     * give archer Purple and mage Red. Both are distinct enum constants in the list, so the
     * indices never tie or come back as -1.
     */
    private void figurePriority(Dragons dragon1, Dragons dragon2) {
        int index1 = ARCHER_PRIORITY.indexOf(dragon1);
        int index2 = ARCHER_PRIORITY.indexOf(dragon2);

        if (index1 < index2) {
            archerDragon = dragon1;
            mageDragon = dragon2;
        } else {
            archerDragon = dragon2;
            mageDragon = dragon1;
        }
    }

    @Override
    public void onHudRender(ClientContext ctx, class_332 drawContext, float tickDelta) {
        if (notificationTimer == 0 || archerDragon == null || mageDragon == null) 
            return;

        var matrixStack = drawContext.method_51448();
        // Scaling by the inverse of the GUI scale lets the positions below be given in raw window
        // pixels.
        float resizedGuiScale = 1f / ClientContext.getScaleFactor(ctx);
        double windowWidth = ctx.client.method_22683().method_4489();
        double windowHeight = ctx.client.method_22683().method_4506();

	    var config = ModConfig.getInstance().cfgDragonSplit;
        float scale = (float) config.scale;

        matrixStack.pushMatrix();
		matrixStack.scale(resizedGuiScale, resizedGuiScale);

        matrixStack.pushMatrix();
		matrixStack.translate((float) (windowWidth * config.labelX), (float) (windowHeight * config.labelY));
		matrixStack.scale(scale, scale);
        drawContext.method_25300(ctx.client.field_1772, "A", 0, 0, 0xFFFFFFFF);
		matrixStack.popMatrix();

        matrixStack.pushMatrix();
		// The mage column mirrors the archer one: with labelX 0.25 on a 1920-wide window, archer
		// text sits at x 480 and mage text at x 1440.
		matrixStack.translate((float) (windowWidth * (1f - config.labelX)), (float) (windowHeight * config.labelY));
		matrixStack.scale(scale, scale);
        drawContext.method_25300(ctx.client.field_1772, "M", 0, 0, 0xFFFFFFFF);
		matrixStack.popMatrix();

        matrixStack.pushMatrix();
		// Dragon names use the same columns on a second row set by dragonY, tinted with each
		// dragon's color.
		matrixStack.translate((float) (windowWidth * config.labelX), (float) (windowHeight * config.dragonY));
		matrixStack.scale(scale, scale);
        drawContext.method_25300(ctx.client.field_1772, archerDragon.getName(), 0, 0, archerDragon.getColor());
        matrixStack.popMatrix();

        matrixStack.pushMatrix();
		matrixStack.translate((float) (windowWidth * (1f - config.labelX)), (float) (windowHeight * config.dragonY));
		matrixStack.scale(scale, scale);
        drawContext.method_25300(ctx.client.field_1772, mageDragon.getName(), 0, 0, mageDragon.getColor());
        matrixStack.popMatrix();

        matrixStack.popMatrix();
    }

    public enum Dragons {
        /**
         * Colors are ARGB with full alpha.
         */
        PURPLE("Purple", 0xffaa00aa),
        BLUE("Blue", 0xff5555ff),
        RED("Red", 0xffff5555),
        GREEN("Green", 0xff55ff55),
        ORANGE("Orange", 0xffffaa00);


        private final String name;
        private final int color;
        Dragons(String name, int color) { this.name = name; this.color = color; }
        public int getColor() { return color; }
        public String getName() { return name; }
    }
}
