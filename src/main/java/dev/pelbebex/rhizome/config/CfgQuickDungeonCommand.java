/*
 * Holds fifteen command strings, each wrapped in a StringHolder. Normal catacombs have floors 0 to
 * 7, and master mode has floors 1 to 7.
 */
package dev.pelbebex.rhizome.config;

import dev.pelbebex.rhizome.config.string.StringHolder;

public class CfgQuickDungeonCommand {
    /**
     * Floor 0 uses the entrance instance rather than a numbered floor.
     */
    public StringHolder catacombFloor0 = new StringHolder("/joininstance CATACOMBS_ENTRANCE");
    public StringHolder catacombFloor1 = new StringHolder("/joininstance CATACOMBS_FLOOR_ONE");
    public StringHolder catacombFloor2 = new StringHolder("/joininstance CATACOMBS_FLOOR_TWO");
    public StringHolder catacombFloor3 = new StringHolder("/joininstance CATACOMBS_FLOOR_THREE");
    public StringHolder catacombFloor4 = new StringHolder("/joininstance CATACOMBS_FLOOR_FOUR");
    public StringHolder catacombFloor5 = new StringHolder("/joininstance CATACOMBS_FLOOR_FIVE");
    public StringHolder catacombFloor6 = new StringHolder("/joininstance CATACOMBS_FLOOR_SIX");
    public StringHolder catacombFloor7 = new StringHolder("/joininstance CATACOMBS_FLOOR_SEVEN");

    /**
     * Master mode has no floor 0 entry, so this list starts at floor 1 and has seven entries
     * against eight for normal floors.
     */
    public StringHolder masterModeCatacombFloor1 = new StringHolder("/joininstance MASTER_CATACOMBS_FLOOR_ONE");
    public StringHolder masterModeCatacombFloor2 = new StringHolder("/joininstance MASTER_CATACOMBS_FLOOR_TWO");
    public StringHolder masterModeCatacombFloor3 = new StringHolder("/joininstance MASTER_CATACOMBS_FLOOR_THREE");
    public StringHolder masterModeCatacombFloor4 = new StringHolder("/joininstance MASTER_CATACOMBS_FLOOR_FOUR");
    public StringHolder masterModeCatacombFloor5 = new StringHolder("/joininstance MASTER_CATACOMBS_FLOOR_FIVE");
    public StringHolder masterModeCatacombFloor6 = new StringHolder("/joininstance MASTER_CATACOMBS_FLOOR_SIX");
    public StringHolder masterModeCatacombFloor7 = new StringHolder("/joininstance MASTER_CATACOMBS_FLOOR_SEVEN");
}
