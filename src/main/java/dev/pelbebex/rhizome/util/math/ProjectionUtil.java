/*
 * Projects a world position into normalized device coordinates. It takes the target relative to
 * the camera and rotates it into view space by the camera's yaw and pitch. A JOML perspective
 * matrix built from the current FOV, window aspect and a far distance from the renderer maps it to
 * clip space. Dividing by w then gives NDC.
 */
package dev.pelbebex.rhizome.util.math;

import dev.pelbebex.rhizome.mixin.accessor.GameRendererInvoker;
import dev.pelbebex.rhizome.module.event.ClientContext;

import net.minecraft.class_243;
import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public class ProjectionUtil {

	public static class_243 projectToNDC(ClientContext ctx, class_243 targetPos, float tickDelta) {
		class_757 gameRenderer = ctx.client.field_1773;
		class_4184 camera = gameRenderer.method_19418();

		// FOV in degrees for the partial tick, read through the mixin invoker.
		final float fovDeg = ((GameRendererInvoker) gameRenderer).rhizome$getFov(camera, tickDelta, true);
		final float fovRad = (float) Math.toRadians(fovDeg);

		final double screenWidth = ctx.client.method_22683().method_4489();
		final double screenHeight = ctx.client.method_22683().method_4506();

		// Position of the target relative to the camera.
		Vector4f relativeWorldPos = new Vector4f(targetPos.method_1020(camera.method_19326()).method_46409(), 1);

		// Yaw is wrapped into [0, 360) and pitch held to [-90, 90] before conversion to radians.
		final float dYawRad = (float) Math.toRadians(RotationUtil.clampYaw(camera.method_19330()));
		final float dPitchRad = (float) Math.toRadians(RotationUtil.clampPitch(camera.method_19329()));

		// Rotate the relative position into the camera's view space.
		Vector4f cameraLocalPos = relativeWorldPos
				.rotateY((float) (Math.PI + dYawRad))
				.rotateX(dPitchRad);

		float aspectRatio = (float) (screenWidth / screenHeight);
		// Near plane distance in world units; far comes from the renderer.
		float near = 0.05f;
		float far = gameRenderer.method_32796();

		// JOML's perspective takes the vertical FOV in radians and the width-over-height ratio.
		Matrix4f projection = new Matrix4f().perspective(fovRad, aspectRatio, near, far);

		// Apply the projection to get the clip-space position.
		Vector4f clipPos = new Vector4f();
		// The product is written into clipPos; cameraLocalPos is left unchanged.
		cameraLocalPos.mul(projection, clipPos);

		// Convert to NDC.
		Vector3f ndcPos = new Vector3f();

		// With w equal to zero the divide is undefined, so the point falls back to (0, 0, 1).
		if (clipPos.w != 0) {
			ndcPos.x = clipPos.x / clipPos.w;
			ndcPos.y = clipPos.y / clipPos.w;
			ndcPos.z = clipPos.z / clipPos.w;
		} else {
			ndcPos.set(0, 0, 1);
		}

		return new class_243(ndcPos); // still in relation to the camera.
	}

}
