// Stand-in for Minecraft 1.21.8's HeldItemRenderer (net.minecraft.class_759); not the game: the
// item in the main hand is placed at the equip offset, moved by the swing, and recorded as
// "held item <id> at x,y,z swing <progress>".
package net.minecraft;

import org.joml.Vector3f;

public class class_759 {
	public void renderItem(float tickDelta, class_4587 matrices, class_4597 vertexConsumers, class_746 player, int light) {
		float swingProgress = player.getHandSwingProgress(tickDelta);
		// Main hand only, unlike the game, which draws both hands.
		method_3228(player, tickDelta, player.method_36455(), class_1268.field_5808, swingProgress, player.method_6047(), 0.0F, matrices, vertexConsumers, light);
	}

	private void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
		if (item.method_7960()) return;
		class_1306 arm = hand == class_1268.field_5808 ? class_1306.field_6183 : class_1306.field_6182;
		matrices.method_22903();
		method_3224(matrices, arm, equipProgress);
		float swing = (float) Math.sin(swingProgress * Math.PI);
		// For x and y the game uses the square root of the progress, doubling the angle for y.
		matrices.method_46416((arm == class_1306.field_6183 ? -0.4F : 0.4F) * swing, 0.2F * swing, -0.2F * swing);
		Vector3f at = matrices.method_23760().method_23761().getTranslation(new Vector3f());
		StandIn.draw("held item " + item.method_7909() + " at " + StandIn.num(at.x) + "," + StandIn.num(at.y) + "," + StandIn.num(at.z) + " swing " + StandIn.num(swingProgress));
		matrices.method_22909();
	}

	private void method_3224(class_4587 matrices, class_1306 arm, float equipProgress) {
		int side = arm == class_1306.field_6183 ? 1 : -1;
		matrices.method_46416(side * 0.56F, -0.52F + equipProgress * -0.6F, -0.72F);
	}
}
