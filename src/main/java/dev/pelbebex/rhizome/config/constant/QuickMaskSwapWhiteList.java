/*
 * Supplies a fixed list of six item ID strings for quick mask swapping.
 */
package dev.pelbebex.rhizome.config.constant;

import java.util.List;

public class QuickMaskSwapWhiteList {
    /**
     * List.of makes the list unmodifiable, so callers must copy it before changing it.
     */
    public static List<String> getMaskWhiteList() {
        return List.of(
                "BONZO_MASK",
                "STARRED_BONZO_MASK",
                "SPIRIT_MASK",
                "STARRED_SPIRIT_MASK",
                "DIAMOND_NECRON_HEAD",
                "GOLD_NECRON_HEAD"
        );
    }
}
