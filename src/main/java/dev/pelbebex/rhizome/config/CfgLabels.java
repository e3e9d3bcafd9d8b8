/*
 * Holds three label configurations and exposes them as a list, by id, or as a single label found
 * by id. getButtonOption opens a search list of the ids. Choosing an id looks its label up and
 * opens a ScreenLabelConfig for it.
 */
package dev.pelbebex.rhizome.config;

import dev.isxander.yacl3.api.ButtonOption;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.screens.ScreenLabelConfig;
import dev.pelbebex.rhizome.gui.screen.screens.ScreenSearchList;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.modules.render.label.LabelConfig;
import dev.pelbebex.rhizome.text.RhiTexts;

import java.util.List;
import java.util.Optional;

public class CfgLabels {
    /**
     * Shares position and colours with the hold labels except for x (0.5 rather than 0.55). It
     * takes 20 where the hold labels take 1.
     */
    public LabelConfig toggleSprint = new LabelConfig(
            "toggle_sprint",
            0.5,
            0.75,
            8.0,
            0xFF55FFFF,
            0xFFAAAAAA,
            20,
            true,
            RhiTexts.label.toggle_sprint
    );

    /**
     * Re-added every tick while the mode is selected, before LabelManager's tick (see RhiModules),
     * so each lives one tick and one shows a frame. color1 shows an active hold, color2 an idle one.
     */
    public LabelConfig miningHold = new LabelConfig(
            "mining_hold",
            0.55,
            0.75,
            8.0,
            0xFF55FF55,
            0xFFAAAAAA,
            1,
            true,
            RhiTexts.label.mining_hold
    );

    /**
     * Identical to miningHold apart from its id and text.
     */
    public LabelConfig farmingHold = new LabelConfig(
            "farming_hold",
            0.55,
            0.75,
            8.0,
            0xFF55FF55,
            0xFFAAAAAA,
            1,
            true,
            RhiTexts.label.farming_hold
    );

    /**
     * List.of returns a new immutable list on each call, in a fixed order: toggleSprint,
     * miningHold, farmingHold. Reassigning a field changes what later calls return.
     */
    public List<LabelConfig> getLabels() { return List.of(toggleSprint, miningHold, farmingHold); }

    /**
     * The ids come out in the same order as getLabels.
     */
    public List<String> getIds() {
        return getLabels().stream().map(label -> label.id).toList();
    }

    /**
     * A linear scan that returns the first label whose id matches. With three distinct ids there
     * is at most one match, and an unknown id gives an empty Optional.
     */
    public Optional<LabelConfig> getLabel(String id) {
        return getLabels().stream().filter(label -> label.id.equals(id)).findFirst();
    }

    public static ButtonOption getButtonOption(CfgLabels config) {
        return ButtonOption.createBuilder()
                .name(RhiTexts.yacl_config_screen.visual.label_config.getText())
                .action((yaclScreen, buttonOption) -> ClientContext.getContext().ifPresent(ctx -> {
                    // Takes a supplier of ids, a handler for the chosen id and a no-op third
                    // callback. An id that matches no label opens nothing.
                    ScreenSearchList screen = new ScreenSearchList(ctx,
                            config::getIds,
                            id -> config.getLabel(id).ifPresent(label -> {
                                ModScreen.openScreen(new ScreenLabelConfig(ctx, label));
                            }),
                            () -> {});
                    screen.setNonModScreenParent(yaclScreen);
                    ModScreen.openScreen(screen);
                })).text(RhiTexts.common.message.open_in_game.getText())
                .build();
    }
}
