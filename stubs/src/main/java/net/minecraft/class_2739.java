// Stand-in for Minecraft 1.21.8's EntityTrackerUpdateS2CPacket (net.minecraft.class_2739); not the
// game: the tracked values it carries are the custom name and the two flags the mod reads (null:
// not in this update).
package net.minecraft;

public record class_2739(int id, class_2561 customName, Boolean invisible, Boolean customNameVisible) implements class_2596<class_2602> {
	@Override
	public void apply(class_2602 listener) {
		listener.method_11093(this);
	}
}
