/*
 * Makes one guess per spade use. Using an item whose name contains "Spade" opens a deduction
 * window, and matching particle packets are collected into a chain. Once eight are chained,
 * BurrowDeducer turns them into a block position that the HUD shows with its distance. All state
 * is static and shared by every instance, and each handler does nothing unless the function-key
 * mode is DIANA_BURROW. The constructor must run for the item and particle handlers to be
 * registered.
 */
package dev.pelbebex.rhizome.module.modules.skyblock.diana;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.event.SimpleEvents;
import dev.pelbebex.rhizome.module.modules.event.function.FunctionKeyDispatcher;
import dev.pelbebex.rhizome.module.modules.event.function.FunctionModes;
import dev.pelbebex.rhizome.util.render.HudRenderUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2675;
import net.minecraft.class_332;

import org.joml.Vector2d;
import org.joml.Vector3d;

public class DianaBurrow implements ModModule {
    /**
     * The minimum gap, in milliseconds, between spade uses that may start a new deduction.
     */
    private static final int DEDUCE_COOLDOWN = 3000;
    private static final int MAX_PARTICLE_DISTANCE = 3;
    private static final int MAX_PLAYER_DISTANCE = 5;
    private static final int LEAST_ACCURACY_PARTICLE_SIZE = 8;

    private static final List<Warp> warps = new ArrayList<>();

    private static final List<Vector3d> particlePosBuffer = new ArrayList<>();
    private static class_2338 deducedBurrow = null;

    private static boolean isDeducing = false;
    private static long lastDeduceTime = 0;

    private void onItemUse(ClientContext ctx, class_1799 itemStack) {
        if (!isEnabled())
            return;

        if (!isSpade(itemStack))
            return;

        // A use within 3000 ms of the last accepted one is ignored. reset sets lastDeduceTime to
        // 0, so the next use always passes.
        if (System.currentTimeMillis() - lastDeduceTime < DEDUCE_COOLDOWN)
            return;
        lastDeduceTime = System.currentTimeMillis();

        // Starting a deduction drops both the old chain and the old result, so the HUD marker
        // disappears until a new one is found.
        particlePosBuffer.clear();
        deducedBurrow = null;
        isDeducing = true;
    }

    private void onParticle(ClientContext ctx, class_2675 packet) {
        if (!isEnabled())
            return;

        if (!isDeducing)
            return;

        // Only packets of one particle type, with the two exact field values checked below, count;
        // all others are ignored even while deducing.
        if (!packet.method_11551().method_10295().equals(class_2398.field_11223))
            return;
        if (packet.method_11545() != 2 || packet.method_11543() != -0.5F)
            return;

        Vector3d currParticlePos = new Vector3d(packet.method_11544(), packet.method_11547(), packet.method_11546());
        Vector3d playerEyePos = new Vector3d(ctx.player.method_23317(), ctx.player.method_23320(), ctx.player.method_23321());

        // The chain must start within 5 of the player's eye position, so particles elsewhere can't
        // seed it.
        if (particlePosBuffer.isEmpty()) {
            if (currParticlePos.distance(playerEyePos) < MAX_PLAYER_DISTANCE) {
                particlePosBuffer.add(currParticlePos);
            }
            return;
        }

        // Not sure if I should even check for this rule:
        double distanceToLast = particlePosBuffer.getLast().distance(currParticlePos);
        // Each further particle must be within 3 of the previous one and not at the same spot.
        // Duplicates and jumps are skipped without ending the deduction.
        if (distanceToLast > DianaBurrow.MAX_PARTICLE_DISTANCE || distanceToLast == 0)
            return;

        particlePosBuffer.add(currParticlePos);

        // At 8 points the deduction ends, and later particles are ignored until the next accepted
        // spade use.
        if (particlePosBuffer.size() >= LEAST_ACCURACY_PARTICLE_SIZE) {
            Vector3d v = BurrowDeducer.deduceBurrow(ctx, particlePosBuffer);
            // y is raised by 0.5 before the result is converted with class_2338.method_49637.
            deducedBurrow = class_2338.method_49637(v.x, v.y + 0.5, v.z);
            isDeducing = false;
        }
    }

    @Override
    public void onHudRender(ClientContext ctx, class_332 drawContext, float tickDelta) {
        if (deducedBurrow == null)
            return;

        class_243 pos = deducedBurrow.method_46558();
        // The int cast truncates the distance, so 12.9 is shown as "12 m".
        int distance = (int) ctx.player.method_19538().method_1022(pos);

        String text = distance + " m";
        Vector2d screenPos = HudRenderUtil.getAlwaysOnScreenPos(ctx, pos, tickDelta);

        HudRenderUtil.drawText(ctx, drawContext, class_2561.method_43470(text), screenPos.x, screenPos.y, ModConfig.getInstance().cfgDianaBurrow.textScale, -1, true, true, true);
    }

    public static void onFunctionKey(ClientContext ctx) {

    }

    public static void updateWarps() {
        boolean[] warpUnlocked = ModConfig.getInstance().cfgDianaBurrow.warpUnlocked;

        warps.clear();
        // warpUnlocked is indexed by enum ordinal, so it needs at least one entry per Warp in the
        // enum's order. warps is rebuilt from scratch on each call.
        for (int i=0; i<Warp.values().length; i++) {
            if (warpUnlocked[i])
                warps.add(Warp.values()[i]);
        }
    }

    @Override
    public void onClientWorldJoinEnd(ClientContext ctx) {
        if (!isEnabled())
            return;

        // Joining a world clears any chain, result and cooldown.
        reset();
    }

    @Override
    public void init() {
        updateWarps();
    }

    public DianaBurrow() {
        // Each construction registers another pair of handlers.
        SimpleEvents.ITEM_USE.register(this::onItemUse);
        SimpleEvents.PARTICLE.register(this::onParticle);
    }

    public static void reset() {
        particlePosBuffer.clear();
        deducedBurrow = null;
        isDeducing = false;
        lastDeduceTime = 0;
    }

    private static boolean isSpade(class_1799 itemStack) {
        return itemStack.method_7964().getString().contains("Spade");
    }

    private static boolean isEnabled() {
        return FunctionKeyDispatcher.getMode() == FunctionModes.DIANA_BURROW;
    }
}
