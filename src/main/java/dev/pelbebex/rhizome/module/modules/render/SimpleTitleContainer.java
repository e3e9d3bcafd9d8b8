/*
 * Shows up to three recent titles on the HUD at four times scale. addTitle stores each title in a
 * HistoryBuffer. Every client tick ages all entries by one and drops the expired ones, and the HUD
 * pass draws the rest in reversed buffer order, stacked downward.
 */
package dev.pelbebex.rhizome.module.modules.render;

import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.util.math.HistoryBuffer;

import net.minecraft.class_2561;
import net.minecraft.class_332;

import org.joml.Matrix3x2fStack;

public class SimpleTitleContainer implements ModModule {
    private static final int TITLE_STAY_DURATION = 70; // Title stay duration in ticks
    private static final int CAPACITY = 3;
    private static final float SIZE = 4f;

    private static final HistoryBuffer<SimpleTitle> titles = new HistoryBuffer<>(CAPACITY);

    public static void addTitle(class_2561 title) {
        titles.add(new SimpleTitle(title));
    }

    @Override
    public void onClientTickStart(ClientContext ctx) {
        titles.forEach(SimpleTitle::tick);
        // Remove the title when it is over
        titles.removeIf(SimpleTitle::isExpired);
    }

    @Override
    public void onHudRender(ClientContext ctx, class_332 drawContext, float tickDelta) {
        Matrix3x2fStack matrixStack = drawContext.method_51448();
        matrixStack.pushMatrix();
        matrixStack.scale(SIZE, SIZE);
        // Coordinates are in scaled units, so dividing by SIZE keeps the text centred horizontally
        // and a third of the way down. For example, a width of 1920 gives x 240, which the 4x
        // scale draws at 960.
        int x = (int) (ctx.client.method_22683().method_4486() / SIZE / 2f);
        int y = (int) (ctx.client.method_22683().method_4502() / SIZE / 3f);
        for (SimpleTitle simpleTitle : titles.getBufferReversed()) {
            drawContext.method_27534(ctx.client.field_1772, simpleTitle.title(), x, y, -1);
            // Font height plus one pixel spacing
            y += ctx.client.field_1772.field_2000 + 1;
        }
        matrixStack.popMatrix();
    }

    public static class SimpleTitle {
        private final class_2561 title;
        private int ticks;

        public SimpleTitle(class_2561 title) {
            this.title = title;
            this.ticks = 0;
        }

        public void tick() {
            ticks++;
        }

        public boolean isExpired() {
            // Ticking runs before removal, so a title is dropped at the 70th tick start after it
            // was added.
            return ticks >= TITLE_STAY_DURATION;
        }

        public class_2561 title() {
            return title;
        }
    }
}
