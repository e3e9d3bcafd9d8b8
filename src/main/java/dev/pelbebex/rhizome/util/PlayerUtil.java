/*
 * Reads the player's horizontal velocity and the crosshair target, and overwrites the player's yaw
 * and pitch together with the other fields that hold copies of them.
 */
package dev.pelbebex.rhizome.util;

import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.util.math.Vec2d;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_746;

public class PlayerUtil {
    public static Vec2d getHorizontalVelocity(ClientContext ctx) {
        @SuppressWarnings("resource") class_243 velocity = ctx.player.method_18798();
        // Keeps the x and z components and drops the vertical y component.
        return new Vec2d(velocity.field_1352, velocity.field_1350);
    }

    public static Optional<class_2338> getCrossHairBlockPos(ClientContext ctx) {
        class_239 target = ctx.client.field_1765;
        // The target is cast only after its type is checked as a block hit; a null target or any
        // other type gives an empty Optional.
        if (target != null && target.method_17783() == class_239.class_240.field_1332) {
            class_3965 blockHitResult = (class_3965) target;
            return Optional.of(blockHitResult.method_17777());
        }
        return Optional.empty();
    }

    public static Optional<class_1297> getCrossHairEntity(ClientContext ctx) {
        class_239 target = ctx.client.field_1765;
        // Same pattern as the block lookup, but matching the entity hit type.
        if (target != null && target.method_17783() == class_239.class_240.field_1331) {
            class_3966 entityHitResult = (class_3966) target;
            return Optional.of(entityHitResult.method_17782());
        }
        return Optional.empty();
    }

    /**
     * The yaw and pitch setters touch separate fields, so the order of the two calls doesn't
     * change the result.
     */
    public static void setAllAttitudeAngles(ClientContext ctx, double yaw, double pitch) {
        setAllYaws(ctx, yaw);
        setAllPitches(ctx, pitch);
    }

    public static void setAllYaws(ClientContext ctx, double yaw) {
        // The double is narrowed to float once, then written through the setter and into five more
        // fields, so none of them keeps the old yaw.
        class_746 player = ctx.player;
        float _yaw = (float) yaw;
        player.method_36456(_yaw);
        player.field_3932 = _yaw;
        player.field_6241 = _yaw;
        player.field_5982 = _yaw;
        player.field_3931 = _yaw;
        player.field_6259 = _yaw;
    }

    public static void setAllPitches(ClientContext ctx, double pitch) {
        // Pitch is handled the same way: the setter plus three more fields.
        class_746 player = ctx.player;
        float _pitch = (float) pitch;
        player.method_36457(_pitch);
        player.field_3916 = _pitch;
        player.field_6004 = _pitch;
        player.field_3914 = _pitch;
    }
}
