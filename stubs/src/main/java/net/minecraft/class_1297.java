// Stand-in for Minecraft 1.21.8's Entity (net.minecraft.class_1297); not the game: position,
// rotation, velocity, custom name and the flags the mod reads.
package net.minecraft;

public class class_1297 implements class_1275, class_5568 {
	private static int nextId = 1;
	private final String type;
	private int id = nextId++;
	private class_243 pos = class_243.ZERO;
	private class_243 lastPos = class_243.ZERO;
	private class_243 velocity = class_243.ZERO;
	private float yaw;
	private float pitch;
	public float field_5982;
	public float field_6004;
	private class_2561 customName;
	private boolean customNameVisible;
	private boolean invisible;
	private boolean glowing;
	protected class_1937 world;
	private class_5529 removalReason;

	public class_1297(String type, class_1937 world) {
		this.type = type;
		this.world = world;
	}

	public String getTypeName() {
		return type;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public class_1937 getWorld() {
		return world;
	}

	public void setWorld(class_1937 world) {
		this.world = world;
	}

	public void setPosition(double x, double y, double z) {
		pos = new class_243(x, y, z);
	}

	/** Called once a tick before the entity moves, so frames can interpolate. */
	public void resetLastPosition() {
		lastPos = pos;
		field_5982 = yaw;
		field_6004 = pitch;
	}

	public double method_23317() {
		return pos.field_1352;
	}

	public double method_23318() {
		return pos.field_1351;
	}

	public double method_23321() {
		return pos.field_1350;
	}

	public double method_23320() {
		return pos.field_1351 + getStandingEyeHeight();
	}

	public float getStandingEyeHeight() {
		// The same for every entity type here; the game takes it from the entity's dimensions.
		return 1.62F;
	}

	public float getHeight() {
		// Fixed for every type unless overridden; the game reads the entity's dimensions.
		return 1.8F;
	}

	public class_243 method_19538() {
		return pos;
	}

	public class_243 method_30950(float tickDelta) {
		return new class_243(lastPos.field_1352 + (pos.field_1352 - lastPos.field_1352) * tickDelta,
				lastPos.field_1351 + (pos.field_1351 - lastPos.field_1351) * tickDelta,
				lastPos.field_1350 + (pos.field_1350 - lastPos.field_1350) * tickDelta);
	}

	@Override
	public class_2338 method_24515() {
		return class_2338.method_49637(pos.field_1352, pos.field_1351, pos.field_1350);
	}

	public class_243 method_18798() {
		return velocity;
	}

	public void setVelocity(class_243 velocity) {
		this.velocity = velocity;
	}

	public float method_36454() {
		return yaw;
	}

	public float method_36455() {
		return pitch;
	}

	public float method_5705(float tickDelta) {
		return tickDelta == 1.0F ? yaw : field_5982 + (yaw - field_5982) * tickDelta;
	}

	public void method_36456(float yaw) {
		this.yaw = yaw;
	}

	public void method_36457(float pitch) {
		this.pitch = pitch;
	}

	@Override
	public class_2561 method_5797() {
		return customName;
	}

	public void method_5665(class_2561 name) {
		this.customName = name;
	}

	public boolean method_5807() {
		return customNameVisible;
	}

	public void setCustomNameVisible(boolean visible) {
		this.customNameVisible = visible;
	}

	public boolean method_5767() {
		return invisible;
	}

	public void setInvisible(boolean invisible) {
		this.invisible = invisible;
	}

	public void setGlowing(boolean glowing) {
		this.glowing = glowing;
	}

	public boolean method_5851() {
		return glowing;
	}

	/** The colour of the glow outline: the team's, or white with no team. */
	public int method_22861() {
		// Always white here; the game uses the scoreboard team's colour when there is one.
		return 0xFFFFFF;
	}

	public class_2561 getDisplayName() {
		return customName != null ? customName : class_2561.method_43471("entity.minecraft." + type);
	}

	/**
	 * Does nothing here; the game plays the sound at the entity's position unless it is silent.
	 */
	public void method_5783(class_3414 sound, float volume, float pitch) {
	}

	public void method_43077(class_3414 sound) {
		method_5783(sound, 1.0F, 1.0F);
	}

	public boolean shouldRenderName() {
		return customNameVisible && customName != null;
	}

	public void setRemoved(class_5529 reason) {
		this.removalReason = reason;
	}

	@Override
	public String toString() {
		return type + " " + id;
	}

	public enum class_5529 {
		field_26998, field_26999, field_27000, field_27001, field_27002
	}
}
