package dev.pelbebex.rhizome.gui.screen.container;

import com.google.common.collect.Lists;

import dev.pelbebex.rhizome.module.event.ClientContext;

import java.util.List;

import net.minecraft.class_339;

/**
 * A ModPanel is a class for grouping widgets on a Screen
 * <p>
 * With {@link #addDrawableChild(class_339)} and its variants, you can
 * add {@link class_339}s to ModPanel
 * </p>
 */
public class ModPanel {
    private final ClientContext ctx;
    /**
     * x position of the ModPanel
     */
    public int x;
    /**
     * y position of the ModPanel
     */
    public int y;
    /**
     * Whether the Background of the ModPanel should be drawn
     */
    public boolean shouldDrawBackGround = true;
    /**
     * Width of the Panel
     */
    public int width;
    /**
     * Height of the Panel
     */
    public int height;
    /**
     * List all children it contains here.
     * @see #addDrawableChild(class_339)
     */
    public final List<class_339> children = Lists.newArrayList();

    public ModPanel(ClientContext ctx, int x, int y, int width, int height) {
        this.ctx = ctx;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
    /**
     * Gives you the y pos below the lowest child of the ModPanel, with a gap of 3 if there is any child below y
     * @param shouldRelative whether you want the relative y Pos or absolute y Pos
     * @return the appended y Pos
     */
    public int getAppendingY(boolean shouldRelative) {
        // Starts at the panel's own y, so only children whose bottom (method_46427() +
        // method_25364()) lies below y can push the result down; an empty panel yields y, or 0
        // when relative.
        int newY = y;
        for (class_339 child : children) {
            if (newY < child.method_46427() + child.method_25364()) {
                newY = child.method_46427() + child.method_25364();
            }
        }
        // The 3-pixel gap is added only when some child moved the result. Example: y = 10 and the
        // lowest child bottom is 30, so this returns 33 absolute or 23 relative.
        if(newY != y) {
            newY+=3;
        }
        return shouldRelative?newY-y:newY;
    }
    /**
     * move the whole ModPanel position with offset
     * @param xOffset relative x offset
     * @param yOffset relative y offset
     */
    public void move(int xOffset, int yOffset){
        // Only the panel's own x and y change; children already added keep the positions they were
        // given when added.
        x+=xOffset;
        y+=yOffset;
    }
    /**
     * Set the Whether the Background of the ModPanel be drawn
     * @param shouldDrawBackGround whether the Background of the ModPanel be drawn
     */
    public void setShouldDrawBackGround(boolean shouldDrawBackGround) {
        this.shouldDrawBackGround = shouldDrawBackGround;
    }
    /**
     * Add the {@link class_339} to the children of ModPanel
     *
     * @param drawableElement {@link class_339} to be added
     * @param refX relative x pos of the {@link class_339}
     * @param refY relative y pos of the {@link class_339}
     * <p>RelativeX, RelativeY means the relative x, y position from x, y of the ModPanel </p>
     * @see #addDrawableChild(class_339)
     * @see #children
     */
    public void addDrawableChild(class_339 drawableElement, int refX, int refY){
        // The child's position is fixed here from the current x and y; later moves of the panel do
        // not carry it along.
        drawableElement.method_46421(x + refX);
        drawableElement.method_46419(y + refY);
        children.add(drawableElement);
    }
    /**
     * Add the {@link class_339} to the children of ModPanel, below the existing children
     * @param drawableElement {@link class_339} to be added
     * @see #addDrawableChild(class_339, int, int)
     * @see #children
     */
    public void addDrawableChild(class_339 drawableElement){
        // Stacks the child at the panel's left edge, below the lowest existing child.
        drawableElement.method_46421(x);
        drawableElement.method_46419(getAppendingY(false));
        children.add(drawableElement);
    }
}
