/*
 * Scrolls the hovered tooltip smoothly with the mouse wheel. offsetYQueue holds one offset per
 * tick: the head is the current value and the next entry is the one being moved toward. Wheel
 * input appends steps, each tick start drops the head, and getLerpedOffsetY blends the first two
 * entries by the last HUD tickDelta. tick, called with each drawn tooltip, resets the offset when
 * the tooltip text changes, and onHudRender resets it when no tooltip was drawn since the previous
 * render.
 */
package dev.pelbebex.rhizome.module.modules.gadget;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.mixin.accessor.OrderedTextTooltipComponentAccessor;
import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.event.ClientContext;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_5683;
import net.minecraft.class_5684;

public class TooltipScroll implements ModModule {

    /**
     * Upper bound on queued offsets, so one scroll adds at most QUEUE_SIZE minus the current size
     * entries.
     */
    private static final int QUEUE_SIZE = 5;
    /**
     * Entries appended per wheel event.
     */
    private static final int SMOOTH_COUNT = 2;

    private static List<String> prevTooltip = null;
    private static boolean hasTooltip = false;
    /**
     * Always holds at least one entry, which is why getFirst and getLast are called without
     * checks.
     */
    private static final List<Integer> offsetYQueue = new LinkedList<>(List.of(0));
    private static float tickDelta = 0;

    @Override
    public void onClientTickStart(ClientContext ctx) {

        if (offsetYQueue.size() > 1) {
            // Advances one entry per tick but never removes the last one, which stays as the
            // resting offset.
            offsetYQueue.removeFirst();
        }
    }

    @Override
    public void onHudRender(ClientContext ctx, class_332 drawContext, float tickDelta) {

        TooltipScroll.tickDelta = tickDelta;
        if (!hasTooltip) {
            reset();
        }
        // Cleared here so the next onHudRender sees only tick calls made in between.
        hasTooltip = false;
    }

    public static void tick(List<class_5684> components) {

        hasTooltip = true;
        List<String> currTooltip = getTooltip(components);
        if (currTooltip == null) {
            reset();
            prevTooltip = null;
            return;
        }
        // The first tooltip after none only records its text; the offset starts from zero.
        if (prevTooltip == null) {
            reset();
            prevTooltip = currTooltip;
            return;
        }
        // A changed tooltip resets the scroll, unless the static check on class_437 returns true,
        // in which case the offset and the stored text stay as they were.
        if (!prevTooltip.equals(currTooltip) && !class_437.method_25443()) {
            reset();
            prevTooltip = currTooltip;
        }
    }

    private static List<String> getTooltip(List<class_5684> components) {

        if (components.isEmpty()) return null;
        List<String> tooltip = new ArrayList<>();
        for (class_5684 component : components) {
            // Only text components are read, code point by code point; others add no line, and a
            // tooltip with no text lines gives null.
            if (component instanceof class_5683 orderedTextTooltipComponent) {
                StringBuilder sb = new StringBuilder();
                ((OrderedTextTooltipComponentAccessor) orderedTextTooltipComponent).rhizome$getText().accept((index, style, codePoint) -> {
                    sb.appendCodePoint(codePoint);
                    return true;
                });
                tooltip.add(sb.toString());
            }
        }
        if (tooltip.isEmpty()) return null;
        return tooltip;
    }

    public static void onMouseScroll(double verticalAmount) {

        if (verticalAmount == 0 || ModConfig.getInstance().tooltipScrollSpeed == 0) return;
        // Ignores wheel input while the queue is full, which limits how far ahead of the shown
        // offset scrolling can queue.
        if (offsetYQueue.size() >= QUEUE_SIZE) return;

        int step = (verticalAmount > 0 ? 1 : -1) * ModConfig.getInstance().tooltipScrollSpeed;
        final int count = Math.min(QUEUE_SIZE - offsetYQueue.size(), SMOOTH_COUNT);
        for (int i = 0; i < count; i++) {
            // Example: speed 10, queue [0] and wheel up append 10 and 20, giving [0, 10, 20]; the
            // next tick leaves [10, 20].
            offsetYQueue.add(offsetYQueue.getLast() + step);
        }
    }

    public static int getLerpedOffsetY() {

        if (offsetYQueue.size() > 1) {
            int y1 = offsetYQueue.getFirst();
            int y2 = offsetYQueue.get(1);
            // With [10, 20] and tickDelta 0.5 this returns 15.
            return y1 + Math.round((y2 - y1) * tickDelta);
        }
        return offsetYQueue.getFirst();
    }

    private static void reset() {

        offsetYQueue.clear();
        offsetYQueue.add(0);
    }

    public static void mixinMouse$onMouseScroll() {
        // intentionally empty; named after the mixin target it belongs to
    }

    public static void mixinDrawContext$drawTooltip() {
        // intentionally empty; named after the mixin target it belongs to
    }

    public static void mixinHoveredTooltipPositioner$preventOverflow() {
        // intentionally empty; named after the mixin target it belongs to
    }
}
