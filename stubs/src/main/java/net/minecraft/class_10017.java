// Stand-in for Minecraft 1.21.8's EntityRenderState (net.minecraft.class_10017); not the game.
package net.minecraft;

public class class_10017 {
	/**
	 * A String here, not an EntityType.
	 */
	public String entityType;
	public double x;
	public double y;
	public double z;
	public boolean field_53334;
	public class_243 field_53338;
	public class_2561 displayName;
}
