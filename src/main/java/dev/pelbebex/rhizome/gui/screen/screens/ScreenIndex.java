/*
 * Builds the mod's main index screen from config. It places a grid of module buttons at the right
 * top, freely positioned chat macro buttons at the left top, and a config button in each bottom
 * corner. It adds a button for the active function key mode at the top middle when one is
 * selected, and a 3×3 hub of shortcuts in the centre. Every button added through addModButton is
 * also recorded in modButtons, which the close handler scans so that, before any mouse press,
 * closing runs the hovered button's left-click action. Sub-screens are either separate screen
 * classes or built in place with openScreen(ctx, scn -> ...), and their widgets write straight
 * back into ModConfig fields.
 */
package dev.pelbebex.rhizome.gui.screen.screens;

import dev.pelbebex.rhizome.config.CfgChatMacro;
import dev.pelbebex.rhizome.config.CfgPartyWaypointShare;
import dev.pelbebex.rhizome.config.CfgQuickDungeonCommand;
import dev.pelbebex.rhizome.config.HintRecord;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.config.screen.ModConfigScreen;
import dev.pelbebex.rhizome.config.string.StringHolder;
import dev.pelbebex.rhizome.gui.module.ModuleButton;
import dev.pelbebex.rhizome.gui.module.ModuleButtons;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.gui.screen.container.list.ScreenEntryList;
import dev.pelbebex.rhizome.gui.widget.ModButton;
import dev.pelbebex.rhizome.gui.widget.ModColorSlider;
import dev.pelbebex.rhizome.gui.widget.ModDoubleSlider;
import dev.pelbebex.rhizome.gui.widget.ModIntegerSlider;
import dev.pelbebex.rhizome.gui.widget.ModSwitchButton;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.modules.event.function.FunctionKeyDispatcher;
import dev.pelbebex.rhizome.module.modules.event.function.FunctionMode;
import dev.pelbebex.rhizome.module.modules.gadget.PartyWaypointShare;
import dev.pelbebex.rhizome.module.modules.waypoint.QuickWaypointManager;
import dev.pelbebex.rhizome.text.ModText;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.ChatUtil;
import dev.pelbebex.rhizome.util.ListUtil;
import dev.pelbebex.rhizome.util.math.Vec2i;
import dev.pelbebex.rhizome.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_5250;
import net.minecraft.class_7919;

public class ScreenIndex extends ModScreen {

    private final List<ModButton> modButtons = new ArrayList<>();
    /**
     * Set by the first mouse press and never reset in this class, so the close-activates-hovered
     * behaviour only applies until the first click on this instance.
     */
    private boolean mouseClicked = false;

    public ScreenIndex(ClientContext ctx) {
        super(ctx);
    }

    /**
     * Lays out every panel and registers each with addPanel, then calls the superclass version
     * once all panels exist.
     */
    @Override
    protected void method_25426() {
        // Without this, each rerun of the layout would append another full set of buttons to
        // modButtons and the close handler would scan stale ones.
        modButtons.clear();

        // Read once here; the lambdas below change flags on this same object, so the change
        // persists in the config, but a hint tooltip already built stays until the layout runs
        // again.
        HintRecord hintRecord = ModConfig.getInstance().hintRecord;

        int screenIndexModuleButtonRowSize = ModConfig.getInstance().screenIndexModuleButtonRowSize;
        // Height uses ceiling division so a partial last row still gets space: 10 modules with a
        // row size of 4 give ceil(2.5) = 3 rows, with width calcWidth(4).
        ModPanel panelModuleButtons = createPanel(ModScreen.InnerPosition.RIGHT_TOP, calcWidth(screenIndexModuleButtonRowSize), calcHeight((int)Math.ceil((double) ModuleButtons.ALL_MODULES.size() / screenIndexModuleButtonRowSize)));
        List<List<ModuleButton>> dividedModuleButtons = ListUtil.divideList(ModuleButtons.ALL_MODULES, screenIndexModuleButtonRowSize);
        for (int i = 0; i < dividedModuleButtons.size(); i++) {
            List<ModuleButton> row = dividedModuleButtons.get(i);
            for (int j = 0; j < row.size(); j++) {
                ModuleButton moduleButton = row.get(j);
                ModButton moduleButtonWidget = moduleButton.getButtonWidget(ctx);
                // Cells are 18 apart while the buttons are 15 wide, leaving a 3-pixel gap; j picks
                // the column and i the row.
                addModButton(panelModuleButtons, moduleButtonWidget, j * 18, i * 18);
            }
        }

        addPanel(panelModuleButtons);

        Vec2i panelChatMacroSize = calcPanelChatMacroSize();
        ModPanel panelChatMacro = createPanel(ModScreen.InnerPosition.LEFT_TOP, panelChatMacroSize.m, panelChatMacroSize.n);

        for(CfgChatMacro chatMacro : ModConfig.getInstance().cfgChatMacroList) {
            // A macro spanning widthCount cells is 15 + 18 * (widthCount - 1) wide, covering its
            // cells and the gaps between them: widthCount 3 gives 51.
            ModButton btnChatMacro = new ModButton(15 + 18 * (chatMacro.widthCount - 1), class_2561.method_43470(chatMacro.displayName), button -> {
                // openChatScreen macros only open the chat screen with the message at
                // chatScreenIndex; the others send the message at once.
                if(chatMacro.openChatScreen) {
                    ChatUtil.openChatScreen(ctx, chatMacro.message, chatMacro.chatScreenIndex);
                } else {
                    ChatUtil.sendChatMessage(ctx, chatMacro.message);
                }
            });
            addModButton(panelChatMacro, btnChatMacro, 18 * chatMacro.gridPos.m, 18 * chatMacro.gridPos.n);
        }

        addPanel(panelChatMacro);

        ModPanel panelChatMacroConfig = createPanel(ModScreen.InnerPosition.LEFT_BOTTOM, calcWidth(1), calcHeight(1));
        addModButton(panelChatMacroConfig, new ModButton(15, RhiTexts.common.icon.config.getText(), button -> {
            // The usage screen is shown once: the flag is cleared on that first click, and every
            // later click goes straight to the chat macro config list.
            if(ModConfig.getInstance().hintRecord.modDirectionButtonUsage) {
                openScreen(new ScreenModDirectionButtonUsage(ctx));
                ModConfig.getInstance().hintRecord.modDirectionButtonUsage = false;
            } else {
                openScreen(ScreenEntryList.chatMacroConfigScreen(ctx));
            }
        }));
        addPanel(panelChatMacroConfig);

        ModPanel panelModConfig = createPanel(ModScreen.InnerPosition.RIGHT_BOTTOM, calcWidth(1), calcHeight(1));
        // Unlike the other buttons, this one switches screens through ctx.client rather than
        // openScreen.
        addModButton(panelModConfig, new ModButton(15, RhiTexts.common.icon.config.getText(), button -> ctx.client.method_1507(ModConfigScreen.create(null))));
        addPanel(panelModConfig);

        // The function key panel exists only while a mode is selected; with a null mode it is
        // skipped entirely.
        FunctionMode mode = FunctionKeyDispatcher.getMode();

        if(mode != null) {

            class_2561 name = mode.getDisplayName();

            // Panel and button share one width measured from the mode's display name, so the panel
            // fits that text.
            int panelFunctionKeyWidth = StringUtil.getExtendedTextWidth(ctx, name.getString());
            ModPanel panelFunctionKey = createPanel(ModScreen.InnerPosition.TOP_MIDDLE, panelFunctionKeyWidth, calcHeight(1));
            // Of the three callbacks, the first does nothing, the second leaves the mode (runs its
            // unselect action, clears the dispatcher's mode and closes the screen), and the third
            // only dismisses the functionKey hint.
            ModButton btnCurrFunctionKey = new ModButton(
                    panelFunctionKeyWidth,
                    name,
                    button -> {},
                    button -> {
                        mode.unselect().run(ctx);
                        FunctionKeyDispatcher.setMode(null);
                        closeScreen();
                    },
                    button -> hintRecord.functionKey = false);

            class_5250 tooltip = mode.getTooltip();

            // The hint lines are appended to the mode's own tooltip only while the functionKey
            // hint flag is still set.
            if(hintRecord.functionKey) {
                appendHintTooltip(tooltip, RhiTexts.function_key.hint.getHints());
            }

            btnCurrFunctionKey.method_47400(class_7919.method_47407(tooltip));
            addModButton(panelFunctionKey, btnCurrFunctionKey);
            addPanel(panelFunctionKey);

        }

        // Hub geometry: three 30-pixel buttons with two 5-pixel gaps give hubLength = 30 * 3 + 5 *
        // 2 = 100, and each grid step is hubGridLength = 35, so offsets are 0, 35 and 70 and the
        // last cell ends at 70 + 30 = 100.
        int hubBtnLength = 30;
        int hubBtnGap = 5;

        int hubSize = 3;
        int hubLength = hubBtnLength * hubSize + hubBtnGap * (hubSize - 1);

        int hubGridLength = hubBtnLength + hubBtnGap;

        // Placement by (x, y): quick dungeon (0,0), map (35,0), party manager (70,0), bazaar
        // (0,35), auction house (70,35), quick waypoint (0,70), location share (35,70), calculator
        // (70,70); the centre cell (35,35) stays empty.
        ModPanel panelHub = createPanel(ModScreen.InnerPosition.CENTER, hubLength, hubLength);

        ModButton btnSkyblockMap = new ModButton(hubBtnLength, RhiTexts.screen.hub.skyblock_map, button -> {
            // useDefaultWarpMenu decides between sending /warp and opening the mod's own warp
            // menu.
            if(ModConfig.getInstance().useDefaultWarpMenu) {
                ChatUtil.sendChatMessage(ctx, "/warp");
            } else {
                openScreen(new ScreenSimpleWarpMenu(ctx));
            }
        });
        btnSkyblockMap.method_53533(hubBtnLength);
        addModButton(panelHub, btnSkyblockMap, hubGridLength, 0);

        ModButton btnSkyblockBazaar = new ModButton(hubBtnLength, RhiTexts.screen.hub.skyblock_bazaar, button -> ChatUtil.sendChatMessage(ctx, "/bz"));
        btnSkyblockBazaar.method_53533(hubBtnLength);
        addModButton(panelHub, btnSkyblockBazaar, 0, hubGridLength);

        ModButton btnSkyblockAuctionHouse = new ModButton(hubBtnLength, RhiTexts.screen.hub.skyblock_auction_house, button -> ChatUtil.sendChatMessage(ctx, "/ah"));
        btnSkyblockAuctionHouse.method_53533(hubBtnLength);
        addModButton(panelHub, btnSkyblockAuctionHouse, hubGridLength * 2, hubGridLength);

        // Three actions: set the waypoint at the player's position, clear it, or open a coordinate
        // input that calls QuickWaypointManager.setWaypoint; only the last dismisses the
        // quickWaypoint hint.
        ModButton btnScreenQuickWaypoint = new ModButton(hubBtnLength, RhiTexts.common.icon.waypoint,
                button -> QuickWaypointManager.setWaypoint(ctx.player.method_24515()),
                button -> QuickWaypointManager.clearWaypoint(),
                button -> {
                    openScreen(new ScreenCoordInput(ctx, QuickWaypointManager::setWaypoint));
                    hintRecord.quickWaypoint = false;
                });
        btnScreenQuickWaypoint.method_53533(hubBtnLength);
        // The hint tooltip is attached only while the quickWaypoint flag is set; this button
        // otherwise gets no tooltip.
        if(hintRecord.quickWaypoint) {
            btnScreenQuickWaypoint.method_47400(buildHintTooltip(RhiTexts.screen.hub.quick_waypoint$hint.getHints()));
        }
        addModButton(panelHub, btnScreenQuickWaypoint, 0, hubGridLength * 2);

        ModButton btnSimpleCalculator = new ModButton(hubBtnLength, RhiTexts.screen.hub.simple_calculator, button -> {
            openScreen(new ScreenSimpleCalculator(ctx));
        });
        btnSimpleCalculator.method_53533(hubBtnLength);
        addModButton(panelHub, btnSimpleCalculator, hubGridLength * 2, hubGridLength * 2);

        ModButton btnQuickDungeon = new ModButton(hubBtnLength, RhiTexts.screen.hub.quick_dungeon, button -> {
            // Builds a throwaway screen in place; calcWidth and calcHeight come from this screen,
            // while panels are created on and added to scn.
            openScreen(ctx, scn -> {
                CfgQuickDungeonCommand config = ModConfig.getInstance().cfgQuickDungeonCommand;

                // Seven columns by two rows: floors F1 to F7 at x = 0, 18, ..., 108 on row y = 0
                // and M1 to M7 on row y = 18, each row using one text colour for both normal and
                // hovered.
                ModPanel panelMain = scn.createPanel(ModScreen.InnerPosition.CENTER, calcWidth(7), calcHeight(2));

                panelMain.addDrawableChild(getQuickDungeonButton(ctx, "F1", config.catacombFloor1).setCustomMessageColor(-11141291).setCustomMessageColorHovered(-11141291), 0, 0);
                panelMain.addDrawableChild(getQuickDungeonButton(ctx, "F2", config.catacombFloor2).setCustomMessageColor(-11141291).setCustomMessageColorHovered(-11141291), 18, 0);
                panelMain.addDrawableChild(getQuickDungeonButton(ctx, "F3", config.catacombFloor3).setCustomMessageColor(-11141291).setCustomMessageColorHovered(-11141291), 36, 0);
                panelMain.addDrawableChild(getQuickDungeonButton(ctx, "F4", config.catacombFloor4).setCustomMessageColor(-11141291).setCustomMessageColorHovered(-11141291), 54, 0);
                panelMain.addDrawableChild(getQuickDungeonButton(ctx, "F5", config.catacombFloor5).setCustomMessageColor(-11141291).setCustomMessageColorHovered(-11141291), 72, 0);
                panelMain.addDrawableChild(getQuickDungeonButton(ctx, "F6", config.catacombFloor6).setCustomMessageColor(-11141291).setCustomMessageColorHovered(-11141291), 90, 0);
                panelMain.addDrawableChild(getQuickDungeonButton(ctx, "F7", config.catacombFloor7).setCustomMessageColor(-11141291).setCustomMessageColorHovered(-11141291), 108, 0);

                panelMain.addDrawableChild(getQuickDungeonButton(ctx, "M1", config.masterModeCatacombFloor1).setCustomMessageColor(-43691).setCustomMessageColorHovered(-43691), 0, 18);
                panelMain.addDrawableChild(getQuickDungeonButton(ctx, "M2", config.masterModeCatacombFloor2).setCustomMessageColor(-43691).setCustomMessageColorHovered(-43691), 18, 18);
                panelMain.addDrawableChild(getQuickDungeonButton(ctx, "M3", config.masterModeCatacombFloor3).setCustomMessageColor(-43691).setCustomMessageColorHovered(-43691), 36, 18);
                panelMain.addDrawableChild(getQuickDungeonButton(ctx, "M4", config.masterModeCatacombFloor4).setCustomMessageColor(-43691).setCustomMessageColorHovered(-43691), 54, 18);
                panelMain.addDrawableChild(getQuickDungeonButton(ctx, "M5", config.masterModeCatacombFloor5).setCustomMessageColor(-43691).setCustomMessageColorHovered(-43691), 72, 18);
                panelMain.addDrawableChild(getQuickDungeonButton(ctx, "M6", config.masterModeCatacombFloor6).setCustomMessageColor(-43691).setCustomMessageColorHovered(-43691), 90, 18);
                panelMain.addDrawableChild(getQuickDungeonButton(ctx, "M7", config.masterModeCatacombFloor7).setCustomMessageColor(-43691).setCustomMessageColorHovered(-43691), 108, 18);

                scn.addPanel(panelMain);

                // F0 sits in its own one-cell panel attached outside the main panel at its left
                // top.
                ModPanel panelFloor0 = scn.appendPanel(panelMain, ModScreen.OuterPosition.LEFT_TOP, calcWidth(1), calcHeight(1), false);
                panelFloor0.addDrawableChild(getQuickDungeonButton(ctx, "F0", config.catacombFloor0).setCustomMessageColor(-11141291).setCustomMessageColorHovered(-11141291));
                scn.addPanel(panelFloor0);

            });
        });
        btnQuickDungeon.method_53533(hubBtnLength);
        addModButton(panelHub, btnQuickDungeon, 0, 0);

        ModButton btnPartyManager = new ModButton(hubBtnLength, RhiTexts.screen.hub.party_manager, button -> {
            openScreen(new ScreenPartyManager(ctx));
        });
        btnPartyManager.method_53533(hubBtnLength);
        addModButton(panelHub, btnPartyManager, hubGridLength * 2, 0);

        // Three actions: open the waypoint share screen, clear shared waypoints through
        // PartyWaypointShare.clear, or open an inline settings screen.
        ModButton btnLocationShare = new ModButton(hubBtnLength, RhiTexts.screen.hub.location_share,
                button -> {
                    openScreen(new ScreenWaypointShare(ctx));
                },
                button -> PartyWaypointShare.clear(),
                button -> {
                    // Each widget writes its new value straight into the shared
                    // CfgPartyWaypointShare object; slider bounds are interact radius 1 to 25,
                    // scale 1 to 128 and rare event duration 1 to 200.
                    openScreen(ctx, scn -> {

                        int panelWidth = 200;
                        ModPanel panel = scn.createPanel(ModScreen.InnerPosition.CENTER, panelWidth, calcHeight(8));

                        CfgPartyWaypointShare config = ModConfig.getInstance().cfgPartyWaypointShare;

                        panel.addDrawableChild(new ModSwitchButton(RhiTexts.screen.party_waypoint_share_config.show_player_head, config.showPlayerHead, btn -> {
                            config.showPlayerHead = btn.isChecked();
                        }));
                        panel.addDrawableChild(new ModIntegerSlider(panelWidth, RhiTexts.screen.party_waypoint_share_config.interact_radius, config.interactRadius, 1, 25, mappedValue -> {
                            config.interactRadius = mappedValue;
                        }));
                        panel.addDrawableChild(new ModDoubleSlider(panelWidth, RhiTexts.screen.party_waypoint_share_config.scale, config.scale, 1, 128, mappedValue -> {
                            config.scale = mappedValue;
                        }));
                        panel.addDrawableChild(new ModIntegerSlider(panelWidth, RhiTexts.screen.party_waypoint_share_config.rare_event_duration, config.rareEventDuration, 1, 200, mappedValue -> {
                            config.rareEventDuration = mappedValue;
                        }));

                        panel.addDrawableChild(buildTextField(ctx, panelWidth, RhiTexts.screen.party_waypoint_share_config.sound_effect, RhiTexts.screen.party_waypoint_share_config.sound_effect, config.soundEffect, s -> {
                            config.soundEffect = s;
                        }));

                        // Named button1 because a lambda parameter may not reuse the enclosing
                        // lambda's button parameter name in Java.
                        panel.addDrawableChild(new ModButton(panelWidth, RhiTexts.screen.party_waypoint_share_config.rare_event_config, button1 -> openScreen(ScreenEntryList.rareEventConfigScreen(ctx))));
                        panel.addDrawableChild(new ModColorSlider(panelWidth, config.messageColor, integer -> {
                            config.messageColor = integer;
                        }, -32944, RhiTexts.screen.party_waypoint_share_config.message_color));

                        scn.addPanel(panel);
                    });
                });
        btnLocationShare.method_53533(hubBtnLength);
        addModButton(panelHub, btnLocationShare, hubGridLength, hubGridLength * 2);

        addPanel(panelHub);

        super.method_25426();
    }

    /**
     * Returns a 15-wide button for one dungeon floor: the first action clears the screen and sends
     * the stored command text, the second does nothing, and the third opens a one-field editor.
     * The StringHolder is the config's own object, so edits made in the editor change what later
     * clicks send.
     */
    private ModButton getQuickDungeonButton(ClientContext ctx, String floorName, StringHolder config) {
        return new ModButton(15, ModText.of(floorName), button -> {
            clearScreen();
            ChatUtil.sendChatMessage(ctx, config.str);
        }, button -> {}, button -> {
            openScreen(ctx, scn -> {
                int panelWidth = 300;
                ModPanel panel = scn.createPanel(ModScreen.InnerPosition.CENTER, panelWidth, calcHeight(1));

                // The field is labelled with the floor name, starts with config.str and assigns
                // every change back to it.
                class_342 txtCommand = buildTextField(ctx, panelWidth, class_2561.method_43470(floorName), config.str, s -> config.str = s);
                panel.addDrawableChild(txtCommand);

                scn.addPanel(panel);
            });
        });
    }

    /**
     * Sizes the chat macro panel to the farthest right and bottom macro edges, using the same
     * 18-pixel cells and 15-pixel buttons as the layout. Example: a macro at gridPos (2, 1) with
     * widthCount 2 ends at x = (2 + 2 - 1) * 18 + 15 = 69 and y = 1 * 18 + 15 = 33. With no macros
     * the result is 0 by 0.
     */
    private Vec2i calcPanelChatMacroSize() {
        Vec2i size = new Vec2i();
        int maxX = 0;
        int maxY = 0;

        for(CfgChatMacro chatMacro : ModConfig.getInstance().cfgChatMacroList) {
            int endX = (chatMacro.gridPos.m + chatMacro.widthCount - 1) * 18 + 15;
            int endY = chatMacro.gridPos.n * 18 + 15;

            if(endX > maxX) {
                maxX = endX;
            }

            if(endY > maxY) {
                maxY = endY;
            }
        }

        size.m = maxX;
        size.n = maxY;

        return size;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // A press of any mouse button switches closing back to the normal behaviour for this
        // instance.
        mouseClicked = true;
        return super.method_25402(mouseX, mouseY, button);
    }

    /**
     Until the mouse has been clicked, closing activates the hovered button instead;
     the screen only closes if that button left it open
     */
    @Override
    public void method_25419() {
        if(!mouseClicked) {
            for(ModButton modButton : modButtons) {
                // Only the first hovered button in modButtons order is activated, after the
                // button-down sound is played.
                if(modButton.method_49606()) {
                    playModButtonDownSound();
                    modButton.onLeftClick();
                    break;
                }
            }

            // If the activated button opened another screen, field_1755 no longer points at this
            // one, and skipping the call leaves that new screen in place.
            if(ctx.client.field_1755 == this) {
                super.method_25419();
            }

            // Returns here so the normal path below is not reached as well.
            return;
        }

        super.method_25419();
    }

    /**
     * Both overloads add to modButtons before the panel so every placed button takes part in the
     * close-time hover check; this one passes no offset.
     */
    private void addModButton(ModPanel panel, ModButton button) {
        modButtons.add(button);
        panel.addDrawableChild(button);
    }

    /**
     * Same as above, but at offset (x, y) inside the panel.
     */
    private void addModButton(ModPanel panel, ModButton button, int x, int y) {
        modButtons.add(button);
        panel.addDrawableChild(button, x, y);
    }
}
