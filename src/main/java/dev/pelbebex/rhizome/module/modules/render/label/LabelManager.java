/*
 * Keeps one static list of active SimpleLabels that any code can add to. It counts each label's
 * life down at the start of every client tick and draws all listed labels on the HUD. Labels whose
 * life is negative are never removed.
 */
package dev.pelbebex.rhizome.module.modules.render.label;

import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.event.ClientContext;

import java.util.LinkedList;

import net.minecraft.class_332;

import org.joml.Matrix3x2fStack;

public class LabelManager implements ModModule {
    private static final LinkedList<SimpleLabel> labels = new LinkedList<>();

    public static void addLabel(SimpleLabel label) {
        labels.add(label);
    }

    @Override
    public void onClientTickStart(ClientContext ctx) {
        // Removal runs before the decrement. A label added with life 2 goes 2→1→0 over two ticks
        // and is dropped on the third; one added with life 0 is dropped at the next tick start.
        labels.removeIf(label -> label.life == 0);
        labels.forEach(label -> label.life = label.life > 0 ? label.life -1 : label.life);
    }

    @Override
    public void onHudRender(ClientContext ctx, class_332 drawContext, float tickDelta) {
        Matrix3x2fStack matrixStack = drawContext.method_51448();
        // The outer scale divides out ClientContext.getScaleFactor, so label x and y are drawn in
        // the same unscaled units that LabelConfig computed.
        float resizedGuiScale = 1F / ClientContext.getScaleFactor(ctx);
        matrixStack.pushMatrix();
        matrixStack.scale(resizedGuiScale, resizedGuiScale);

        for(SimpleLabel label : labels) {
            // Each label gets its own push/pop so its translate and scale don't carry over to the
            // next label. Pushes and pops must stay paired.
            matrixStack.pushMatrix();
            matrixStack.translate((float)label.x, (float)label.y);
            matrixStack.scale(label.scale, label.scale);
            
            if (label.centered)
                drawContext.method_25300(ctx.client.field_1772, label.text, 0, 0, label.color);
            else
                drawContext.method_25303(ctx.client.field_1772, label.text, 0, 0, label.color);
            matrixStack.popMatrix();
        }
        matrixStack.popMatrix();
    }
}
