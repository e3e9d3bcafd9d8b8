/*
 * Holds the colors and layout of a simple warp menu. The public constants are the defaults, and
 * they seed the mutable per-instance fields.
 */
package dev.pelbebex.rhizome.config;

public class CfgSimpleWarpMenu {
    public static final int
            BG_COLOR = 0xFFDEDEDE,
            ISLAND_COLOR = 0xFF650000,
            ANCHOR_BOARD_COLOR = 0xDDDDDDDD,
            ANCHOR_HOVERED_COLOR = 0xB1CFCFCF,
            BG_OFFSET_X = -24,
            BG_OFFSET_Y = -24,
            BG_WIDTH = 380,
            BG_HEIGHT = 250;
    /**
     * This default is private, unlike the others, but it still seeds the public offsetY field.
     */
    private static final int
            OFFSET_Y = -24;

    public int
            bgColor = BG_COLOR,
            islandColor = ISLAND_COLOR,
            anchorBoardColor = ANCHOR_BOARD_COLOR,
            anchorHoveredColor = ANCHOR_HOVERED_COLOR,
            bgOffsetX = BG_OFFSET_X,
            bgOffsetY = BG_OFFSET_Y,
            bgWidth = BG_WIDTH,
            bgHeight = BG_HEIGHT,
            offsetY = OFFSET_Y;
}
