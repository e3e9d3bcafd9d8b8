/*
 * Resolves block ids to registry blocks and casts rays from the camera or from the player's eyes
 * to find the targeted block position or the position next to it. Each public lookup has an
 * overload that takes the ray length from ModConfig raycastDistance. The explicit-distance
 * versions get a hit result from one of the two private raycasters and wrap it in an Optional that
 * is empty unless the ray hit a block.
 */
package dev.pelbebex.rhizome.util;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.util.math.RotationUtil;
import dev.pelbebex.rhizome.util.string.StringUtil;

import java.util.Optional;

import net.minecraft.class_2189;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4184;
import net.minecraft.class_746;
import net.minecraft.class_7923;

public class BlockUtil {
    /**
     * The id string goes through StringUtil.getIdByString before the registry lookup.
     */
    public static class_2248 getBlockById(String id, boolean allowAirBlock) {
        class_2248 block = class_7923.field_41175.method_63535(StringUtil.getIdByString(id));
        // Air is swapped for a substitute block unless explicitly allowed
        return allowAirBlock ? block : block instanceof class_2189 ? class_2246.field_28674 : block;
    }

    public static Optional<class_2338> getCameraTargetBlockPos(ClientContext ctx) {
        return getCameraTargetBlockPos(ctx, ModConfig.getInstance().raycastDistance);
    }

    /**
     * A miss, when nothing lies within raycastDistance, comes back with a non-block hit type and
     * yields an empty Optional.
     */
    public static Optional<class_2338> getCameraTargetBlockPos(ClientContext ctx, double raycastDistance) {
        class_3965 hitResult = getCameraBlockHitResult(ctx, raycastDistance);
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            return Optional.of(hitResult.method_17777());
        }
        return Optional.empty();
    }
    public static Optional<class_2338> getPlayerTargetBlockPos(ClientContext ctx) {
        return getPlayerTargetBlockPos(ctx, ModConfig.getInstance().raycastDistance);
    }

    public static Optional<class_2338> getPlayerTargetBlockPos(ClientContext ctx, double raycastDistance) {
        class_3965 hitResult = getPlayerBlockHitResult(ctx, raycastDistance);
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            return Optional.of(hitResult.method_17777());
        }
        return Optional.empty();
    }

    public static Optional<class_2338> getCameraPlaceBlockPos(ClientContext ctx) {
        return getCameraPlaceBlockPos(ctx, ModConfig.getInstance().raycastDistance);
    }

    /**
     * Returns the hit block moved one step along the direction of the face that was struck, which
     * is where a placed block would go; for example, a hit on the upward face of (10, 64, 10)
     * gives (10, 65, 10).
     */
    public static Optional<class_2338> getCameraPlaceBlockPos(ClientContext ctx, double raycastDistance) {
        class_3965 hitResult = getCameraBlockHitResult(ctx, raycastDistance);
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            return Optional.of(hitResult.method_17777().method_10081(hitResult.method_17780().method_62675()));
        }
        return Optional.empty();
    }

    /**
     * Uses the render camera's position and angles rather than the player's, so the result follows
     * what the camera is looking at.
     */
    private static class_3965 getCameraBlockHitResult(ClientContext ctx, double raycastDistance) {
        @SuppressWarnings("resource") class_4184 camera = ctx.client.field_1773.method_19418();
        class_243 cameraPosVec = camera.method_19326();
        class_243 rotationVec = RotationUtil.getRotationVec(camera.method_19330(), camera.method_19329());
        // The end point is the start plus the direction vector scaled by raycastDistance, so the
        // distance sets how far the ray reaches.
        class_243 endPosVec = cameraPosVec.method_1031(
                rotationVec.field_1352 * raycastDistance,
                rotationVec.field_1351 * raycastDistance,
                rotationVec.field_1350 * raycastDistance
        );
        // The player is passed as the context entity for the world raycast, with the same shape
        // and fluid options as the player variant.
        return ctx.world.method_17742(new class_3959(
                cameraPosVec,
                endPosVec,
                class_3959.class_3960.field_17559,
                class_3959.class_242.field_1348,
                ctx.player
        ));
    }

    /**
     * Same ray as the camera variant, but it starts at the player's eyes and uses the player's own
     * angles.
     */
    private static class_3965 getPlayerBlockHitResult(ClientContext ctx, double raycastDistance) {
        class_746 player = ctx.player;
        // y comes from the player's eye height, while x and z are the player's own coordinates.
        class_243 playerPosVec = new class_243(player.method_23317(), player.method_23320(), player.method_23321());
        class_243 rotationVec = RotationUtil.getRotationVec(player.method_36454(), player.method_36455());
        class_243 endPosVec = playerPosVec.method_1031(
                rotationVec.field_1352 * raycastDistance,
                rotationVec.field_1351 * raycastDistance,
                rotationVec.field_1350 * raycastDistance
        );
        return ctx.world.method_17742(new class_3959(
                playerPosVec,
                endPosVec,
                class_3959.class_3960.field_17559,
                class_3959.class_242.field_1348,
                ctx.player
        ));
    }
}
