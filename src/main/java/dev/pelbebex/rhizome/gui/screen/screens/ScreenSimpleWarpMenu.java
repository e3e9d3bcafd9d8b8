/*
 * Shows a clickable map of islands and sends a warp command to chat when an anchor on the map is
 * clicked. The static block fills each island with its anchors, and both render paths draw from
 * the shared ISLANDS list. In normal mode each anchor becomes a 16-pixel button inside a centered
 * 333x195 panel; clicking it sends the anchor's command and clears the screen. Config mode
 * replaces the buttons with sliders that write straight into the shared config object, and it
 * draws a live preview of the map near the right edge. Each frame draws the background, then the
 * island textures with their anchor frames, then hover highlights, then the icons on top.
 */
package dev.pelbebex.rhizome.gui.screen.screens;

import dev.pelbebex.rhizome.config.CfgSimpleWarpMenu;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.gui.widget.ModButton;
import dev.pelbebex.rhizome.gui.widget.ModColorSlider;
import dev.pelbebex.rhizome.gui.widget.ModIntegerSlider;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.ChatUtil;
import dev.pelbebex.rhizome.util.math.SimpleVec2i;
import dev.pelbebex.rhizome.util.render.HudRenderUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10799;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_7919;

public class ScreenSimpleWarpMenu extends ModScreen {
	/**
	 * Arguments are the texture name, then x and y inside the menu, then texture width and height;
	 * for example PRIVATE_ISLAND spans x 252..276 and y 145..195, reaching the bottom of the
	 * 195-high menu.
	 */
	private static final Island PRIVATE_ISLAND = new Island("private_island", 252, 145, 24, 50);
	private static final Island SKYBLOCK_HUB = new Island("skyblock_hub", 128, 84, 124, 110);
	private static final Island DUNGEON_HUB = new Island("dungeon_hub", 282, 134, 42, 56);
	private static final Island THE_BARN = new Island("the_barn", 210, 53, 33, 32);
	private static final Island MUSHROOM_DESERT = new Island("mushroom_desert", 206, 1, 52, 52);
	private static final Island THE_PARK = new Island("the_park", 65, 139, 60, 55);
	private static final Island GALATEA = new Island("galatea", 1, 140, 62, 52);
	private static final Island GOLD_MINE = new Island("gold_mine", 160, 46, 33, 33);
	private static final Island DEEP_CAVERNS = new Island("deep_caverns", 165, 1, 40, 39);
	private static final Island DWARVEN_MINES = new Island("dwarven_mines", 254, 1, 78, 56);
	private static final Island SPIDERS_DEN = new Island("spiders_den", 85, 85, 68, 59);
	private static final Island THE_END = new Island("the_end", 1, 70, 84, 70);
	private static final Island CRIMSON_ISLE = new Island("crimson_isle", 63, 1, 101, 87);
	private static final Island THE_RIFT = new Island("the_rift", 1, 1, 64, 69);
	private static final Island BACKWATER_BAYOU = new Island("backwater_bayou", 232, 84, 28, 25);
	private static final Island JERRYS_WORKSHOP = new Island("jerrys_workshop", 266, 66, 60, 56);
	
	/**
	 * Islands, frames, icons and buttons are all handled in this list's order. The list is
	 * immutable, but its Island objects are not, which lets the static block below add anchors
	 * after the list is built.
	 */
	private static final List<Island> ISLANDS = List.of(
		PRIVATE_ISLAND,
		SKYBLOCK_HUB,
		DUNGEON_HUB,
		THE_BARN,
		MUSHROOM_DESERT,
		THE_PARK,
		GALATEA,
		GOLD_MINE,
		DEEP_CAVERNS,
		DWARVEN_MINES,
		SPIDERS_DEN,
		THE_END,
		CRIMSON_ISLE,
		THE_RIFT,
		BACKWATER_BAYOU,
		JERRYS_WORKSHOP
	);
	
	static {
		// Arguments are the tooltip name, the chat command, the icon name and an offset from the
		// island's corner; for example Garden lands at (252+4, 145+30) = (256, 175), and its
		// 16-pixel button covers 256..272 by 175..191.
		PRIVATE_ISLAND.add("Private Island", "/is", "private_island", 3, 4);
		PRIVATE_ISLAND.add("Garden", "/warp garden", "garden", 4, 30);
		SKYBLOCK_HUB.add("SkyBlock Hub", "/hub", "skyblock_hub", 74, 36);
		SKYBLOCK_HUB.add("Castle", "/warp castle", "castle", 13, 74);
		SKYBLOCK_HUB.add("Elizabeth", "/warp elizabeth", "elizabeth", 73, 14);
		SKYBLOCK_HUB.add("Sirius' Shack", "/warp da", "sirius_shack", 90, 90);
		SKYBLOCK_HUB.add("Crypts", "/warp crypt", "crypts", 29, 33);
		SKYBLOCK_HUB.add("Museum", "/warp museum", "museum", 51, 77);
		SKYBLOCK_HUB.add("Taylor's Shop", "/warp taylor", "taylors_shop", 96, 50);
		SKYBLOCK_HUB.add("Wizard Tower", "/warp wiz", "wizard_tower", 77, 69);
		SKYBLOCK_HUB.add("Carnival", "/warp carnival", "carnival", 34, 58);
		SKYBLOCK_HUB.add("Trading Center", "/warp stonks", "trading_center", 52, 38);
		DUNGEON_HUB.add("Dungeon Hub", "/warp dh", "dungeon_hub", 23, 14);
		THE_BARN.add("The Barn", "/warp barn", "the_barn", 7, 7);
		MUSHROOM_DESERT.add("Mushroom Desert", "/warp desert", "mushroom_desert", 27, 27);
		MUSHROOM_DESERT.add("Trapper's Den", "/warp trapper", "trappers_den", 10, 8);
		THE_PARK.add("The Park", "/warp park", "the_park", 42, 16);
		THE_PARK.add("Jungle", "/warp jungle", "jungle", 2, 5);
		THE_PARK.add("Howling Cave", "/warp howl", "howling_cave", 23, 7);
		GALATEA.add("Galatea", "/warp galatea", "galatea", 38, 18);
		GALATEA.add("Murkwater Loch", "/warp loch", "murkwater_loch", 13, 13);
		GOLD_MINE.add("Gold Mine", "/warp gold", "gold_mine", 7, 10);
		DEEP_CAVERNS.add("Deep Caverns", "/warp deep", "deep_caverns", 12, 15);
		DWARVEN_MINES.add("Dwarven Mines", "/warp mines", "dwarven_mines", 10, 13);
		DWARVEN_MINES.add("Forge", "/warp forge", "forge", 10, 34);
		DWARVEN_MINES.add("Base Camp", "/warp base", "base_camp", 31, 36);
		DWARVEN_MINES.add("Crystal Hollows", "/warp crystals", "crystal_hollows", 31, 15);
		DWARVEN_MINES.add("Crystal Nucleus", "/warp cn", "crystal_nucleus", 58, 4);
		SPIDERS_DEN.add("Spider's Den", "/warp spider", "spiders_den", 22, 36);
		SPIDERS_DEN.add("Top of Nest", "/warp top", "top_of_nest", 44, 5);
		SPIDERS_DEN.add("Arachne's Sanctuary", "/warp arachne", "arachnes_sanctuary", 13, 15);
		THE_END.add("The End", "/warp end", "the_end", 49, 36);
		THE_END.add("Dragon's Nest", "/warp drag", "dragons_nest", 13, 27);
		THE_END.add("Void Sepulture", "/warp void", "void_sepulture", 38, 13);
		CRIMSON_ISLE.add("Crimson Isle", "/warp nether", "crimson_isle", 42, 58);
		CRIMSON_ISLE.add("Forgotten Skull", "/warp kuudra", "forgotten_skull", 42, 12);
		CRIMSON_ISLE.add("The Wasteland", "/warp wasteland", "the_wasteland", 29, 36);
		CRIMSON_ISLE.add("Dragontail", "/warp dragontail", "dragontail", 10, 22);
		CRIMSON_ISLE.add("Scarleton", "/warp scarleton", "scarleton", 80, 22);
		CRIMSON_ISLE.add("Smoldering Tomb", "/warp smold", "smoldering_tomb", 58, 36);
		THE_RIFT.add("Wizard Tower", "/warp rift", "rift", 16, 31);
		BACKWATER_BAYOU.add("Backwater Bayou", "/warp bayou", "backwater_bayou", 8, 4);
		JERRYS_WORKSHOP.add("Jerry's Workshop", "/warp jerry", "jerrys_workshop", 23, 20);
	}
	
	/**
	 * Stays null in config mode and before normal setup runs; the normal render skips the
	 * background and map while it is null.
	 */
	private ModPanel panel = null;
	/**
	 * Lets render find the hovered buttons. It is cleared at the start of each normal setup so
	 * that repeated setups don't keep buttons from an earlier panel.
	 */
	private final List<ModButton> buttons = new ArrayList<>();
	
	private static final class_2960 BACKGROUND = class_2960.method_60655("rhizome", "textures/skyblock/simple_warp_menu/map_background.png");
	
	/**
	 * These sizes match the island layout. They are also the minimums of the background size
	 * sliders, whose maximums are double these values.
	 */
	private static final int MENU_WIDTH = 333;
	private static final int MENU_HEIGHT = 195;
	/**
	 * Side length of the anchor buttons, icons and hover fill; the anchor frame is drawn one pixel
	 * outside this square.
	 */
	private static final int ANCHOR_LENGTH = 16;
	
	/**
	 * Set only by the constructor, and it picks which setup and render path runs.
	 */
	private boolean configMode = false;
	
	public ScreenSimpleWarpMenu(ClientContext ctx) {
		super(ctx);
	}
	
	public ScreenSimpleWarpMenu(ClientContext ctx, boolean configMode) {
		super(ctx);
		this.configMode = configMode;
	}
	
	@Override
	protected void method_25426() {
		if (this.configMode) {
			this.initInConfigMode();
			return;
		}
		this.buttons.clear();
		// The panel is centered on screen, then shifted vertically by offsetY, which the slider
		// limits to -64..64.
		this.panel = createPanel(InnerPosition.CENTER, MENU_WIDTH, MENU_HEIGHT);
		this.panel.move(0, ModConfig.getInstance().cfgSimpleWarpMenu.offsetY);
		for (Island island : ISLANDS) {
			for (Anchor anchor : island.anchors) {
				// The same send-and-close action is given for both handlers ModButton takes, so
				// either one warps. The label is empty, so the button is only a hit area under the
				// icon.
				ModButton btn = new ModButton(ANCHOR_LENGTH, class_2561.method_43473(), button -> {
					ChatUtil.sendChatMessage(this.ctx, anchor.cmd);
					clearScreen();
				}, button -> {
					ChatUtil.sendChatMessage(this.ctx, anchor.cmd);
					clearScreen();
				});
				// The height is set equal to the width so the hit area is the same 16x16 square as
				// the icon.
				btn.method_53533(ANCHOR_LENGTH);
				btn.setDrawBG(false);
				// The tooltip shows the anchor name, then on a new line its command, each in its
				// own style.
				btn.method_47400(class_7919.method_47407(class_2561.method_43470(anchor.name).method_10862(class_2583.field_24360.method_10977(class_124.field_1068)).method_27693("\n").method_10852(class_2561.method_43470(anchor.cmd).method_10862(class_2583.field_24360.method_10977(class_124.field_1080)))));
				// The offset is island position plus anchor position, the same sum the draw
				// methods use, so the hit area lines up with the drawn icon.
				this.panel.addDrawableChild(btn, island.x + anchor.x, island.y + anchor.y);
				this.buttons.add(btn);
			}
		}
		// The panel's own background is turned off because render draws the map texture in its
		// place.
		this.panel.setShouldDrawBackGround(false);
		this.addPanel(this.panel);
		// A 15-wide panel one row high in the top-right corner holds a button that opens a fresh
		// instance of this screen in config mode.
		int panelConfigWidth = 15;
		ModPanel panelConfig = createPanel(InnerPosition.RIGHT_TOP, panelConfigWidth, calcHeight(1));
		panelConfig.addDrawableChild(new ModButton(panelConfigWidth, RhiTexts.common.icon.config, button -> {
			this.openScreen(new ScreenSimpleWarpMenu(this.ctx, true));
		}));
		this.addPanel(panelConfig);
		// The base class call comes after both panels are added.
		super.method_25426();
	}
	
	/**
	 * Builds nine sliders in a left panel sized for 13 rows. Each callback writes the shared
	 * config at once, and render reads that config every frame, so the preview changes while
	 * dragging. The colour sliders take a default colour, the background offsets range -64..0, the
	 * sizes range from the menu size to double it, and offsetY ranges -64..64.
	 */
	private void initInConfigMode() {
		int panelMainWidth = 200;
		ModPanel panelMain = createPanel(InnerPosition.LEFT_MIDDLE, panelMainWidth, calcHeight(13));
		CfgSimpleWarpMenu config = ModConfig.getInstance().cfgSimpleWarpMenu;
		panelMain.addDrawableChild(new ModColorSlider(panelMainWidth, config.bgColor, color -> config.bgColor = color, 0xFFDEDEDE, RhiTexts.screen.simple_warp_menu_config.bg_color));
		panelMain.addDrawableChild(new ModColorSlider(panelMainWidth, config.islandColor, color -> config.islandColor = color, 0xFF650000, RhiTexts.screen.simple_warp_menu_config.island_color));
		panelMain.addDrawableChild(new ModColorSlider(panelMainWidth, config.anchorBoardColor, color -> config.anchorBoardColor = color, 0xDDDDDDDD, RhiTexts.screen.simple_warp_menu_config.anchor_board_color));
		panelMain.addDrawableChild(new ModColorSlider(panelMainWidth, config.anchorHoveredColor, color -> config.anchorHoveredColor = color, 0xB1CFCFCF, RhiTexts.screen.simple_warp_menu_config.anchor_hovered_color));
		panelMain.addDrawableChild(new ModIntegerSlider(panelMainWidth, RhiTexts.screen.simple_warp_menu_config.bg_offset_x, config.bgOffsetX, -64, 0, mappedValue -> config.bgOffsetX = mappedValue));
		panelMain.addDrawableChild(new ModIntegerSlider(panelMainWidth, RhiTexts.screen.simple_warp_menu_config.bg_offset_y, config.bgOffsetY, -64, 0, mappedValue -> config.bgOffsetY = mappedValue));
		panelMain.addDrawableChild(new ModIntegerSlider(panelMainWidth, RhiTexts.screen.simple_warp_menu_config.bg_width, config.bgWidth, MENU_WIDTH, MENU_WIDTH * 2, mappedValue -> config.bgWidth = mappedValue));
		panelMain.addDrawableChild(new ModIntegerSlider(panelMainWidth, RhiTexts.screen.simple_warp_menu_config.bg_height, config.bgHeight, MENU_HEIGHT, MENU_HEIGHT * 2, mappedValue -> config.bgHeight = mappedValue));
		panelMain.addDrawableChild(new ModIntegerSlider(panelMainWidth, RhiTexts.screen.simple_warp_menu_config.offset_y, config.offsetY, -64, 64, mappedValue -> config.offsetY = mappedValue));
		this.addPanel(panelMain);
		super.method_25426();
	}
	
	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		if (this.configMode) {
			this.renderInConfigMode(context, mouseX, mouseY, delta);
			return;
		}
		CfgSimpleWarpMenu config = ModConfig.getInstance().cfgSimpleWarpMenu;
		// The background is drawn before the base render so the panels appear over it. Its offsets
		// are negative or zero, so a larger image can reach left of and above the panel.
		if (this.panel != null) drawBackground(context, this.panel.x + config.bgOffsetX, this.panel.y + config.bgOffsetY);
		super.method_25394(context, mouseX, mouseY, delta);
		if (this.panel == null) return;
		int x = this.panel.x, y = this.panel.y;
		// The hover fill goes over the islands and frames, and the icons come last so they stay
		// visible on top of the highlight.
		drawIslandsAndAnchorBoards(context, x, y);
		for (ModButton button : this.buttons) {
			// A button's position equals the panel origin plus its anchor offset, so the fill
			// covers exactly that anchor.
			if (button.method_49606()) drawHoveredAnchorBackground(context, button.method_46426(), button.method_46427());
		}
		drawAnchorIcons(context, x, y);
	}
	
	/**
	 * No buttons exist in this mode, so the map position is computed from the screen size: 32
	 * pixels in from the right edge and centered vertically plus offsetY. For example, on a
	 * 640x360 screen with offsetY 0 this gives x = 640-333-32 = 275 and y = 180-97 = 83. The base
	 * render runs last, so the sliders draw over the preview.
	 */
	private void renderInConfigMode(class_332 context, int mouseX, int mouseY, float delta) {
		CfgSimpleWarpMenu config = ModConfig.getInstance().cfgSimpleWarpMenu;
		SimpleVec2i screenSize = getScreenSize();
		int x = screenSize.m - MENU_WIDTH - 32, y = (screenSize.n / 2) - (MENU_HEIGHT / 2) + config.offsetY;
		drawBackground(context, x + config.bgOffsetX, y + config.bgOffsetY);
		drawIslandsAndAnchorBoards(context, x, y);
		// Preview the hovered look on the Gold Mine anchor
		int goldMineX = x + GOLD_MINE.x + GOLD_MINE.anchors.getFirst().x;
		int goldMineY = y + GOLD_MINE.y + GOLD_MINE.anchors.getFirst().y;
		drawHoveredAnchorBackground(context, goldMineX, goldMineY);
		drawAnchorIcons(context, x, y);
		super.method_25394(context, mouseX, mouseY, delta);
	}
	
	/**
	 * The source region and the texture size both equal bgWidth x bgHeight, so the whole image is
	 * drawn at the configured size, tinted with bgColor.
	 */
	private static void drawBackground(class_332 context, int x, int y) {
		CfgSimpleWarpMenu config = ModConfig.getInstance().cfgSimpleWarpMenu;
		context.method_25291(class_10799.field_56883, BACKGROUND, x, y, 0, 0, config.bgWidth, config.bgHeight, config.bgWidth, config.bgHeight, config.bgColor);
	}
	
	private static void drawIslandsAndAnchorBoards(class_332 context, int x, int y) {
		CfgSimpleWarpMenu config = ModConfig.getInstance().cfgSimpleWarpMenu;
		for (Island island : ISLANDS) {
			int islandX = x + island.x, islandY = y + island.y;
			// Each island texture is drawn whole at its own size, tinted with islandColor.
			context.method_25291(class_10799.field_56883, island.map, islandX, islandY, 0, 0, island.width, island.height, island.width, island.height, config.islandColor);
			for (Anchor anchor : island.anchors) {
				int anchorX = x + island.x + anchor.x, anchorY = y + island.y + anchor.y;
				int boardColor = config.anchorBoardColor;
				// Four 1-pixel strips form a frame just outside the 16x16 square: a row above, a
				// row below, and a column on each side. The four corner pixels are left unfilled.
				HudRenderUtil.fill(context, anchorX, anchorY - 1, ANCHOR_LENGTH, 1, boardColor);
				HudRenderUtil.fill(context, anchorX, anchorY + ANCHOR_LENGTH, ANCHOR_LENGTH, 1, boardColor);
				HudRenderUtil.fill(context, anchorX - 1, anchorY, 1, ANCHOR_LENGTH, boardColor);
				HudRenderUtil.fill(context, anchorX + ANCHOR_LENGTH, anchorY, 1, ANCHOR_LENGTH, boardColor);
			}
		}
	}
	
	/**
	 * The coordinates are already absolute, so the 16x16 fill is placed directly at them.
	 */
	private static void drawHoveredAnchorBackground(class_332 context, int x, int y) {
		CfgSimpleWarpMenu config = ModConfig.getInstance().cfgSimpleWarpMenu;
		HudRenderUtil.fill(context, x, y, ANCHOR_LENGTH, ANCHOR_LENGTH, config.anchorHoveredColor);
	}
	
	private static void drawAnchorIcons(class_332 context, int x, int y) {
		for (Island island : ISLANDS) {
			for (Anchor anchor : island.anchors) {
				int anchorX = x + island.x + anchor.x, anchorY = y + island.y + anchor.y;
				// Each icon is drawn whole at 16x16 with no tint.
				context.method_25290(class_10799.field_56883, anchor.icon, anchorX, anchorY, 0, 0, ANCHOR_LENGTH, ANCHOR_LENGTH, ANCHOR_LENGTH, ANCHOR_LENGTH);
			}
		}
	}
	
	/**
	 * Holds a position relative to the menu origin, the texture size, the texture id and the
	 * anchors, which are filled once by the static block.
	 */
	private static class Island {
		public int x, y, width, height;
		public List<Anchor> anchors = new ArrayList<>();
		public class_2960 map;
		
		public Island(String map, int x, int y, int width, int height) {
			// The texture id uses the "rhizome" namespace and the island folder, with the given
			// name as the file name.
			this.map = class_2960.method_60655("rhizome", "textures/skyblock/simple_warp_menu/island/" + map + ".png");
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
		}
		
		/**
		 * Anchors are appended in call order, with no check for duplicates.
		 */
		public void add(String name, String cmd, String icon, int x, int y) {
			this.anchors.add(new Anchor(name, cmd, icon, x, y));
		}
	}
	
	/**
	 * Holds an offset relative to its island, the tooltip name, the chat command and an icon id
	 * built from the anchor folder.
	 */
	private static class Anchor {
		public int x, y;
		public String name;
		public String cmd;
		public class_2960 icon;
		
		public Anchor(String name, String cmd, String icon, int x, int y) {
			this.name = name;
			this.cmd = cmd;
			this.icon = class_2960.method_60655("rhizome", "textures/skyblock/simple_warp_menu/anchor/" + icon + ".png");
			this.x = x;
			this.y = y;
		}
	}
}
