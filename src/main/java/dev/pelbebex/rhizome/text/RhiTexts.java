/*
 * Holds the program's display strings as static final constants, grouped into nested classes by
 * where they are shown: shared icons and labels, key bindings, screens, the yacl config screen,
 * function-key modes, module buttons and toasts. Each two-argument ModText.of call passes an
 * English string first and its Simplified Chinese counterpart second. Single-argument calls give
 * one string, mostly a symbol, an abbreviation or a name. ModKeyBindText.of, ModHint.of and two
 * builders ending in build() make the richer values. Java initializes each nested class's
 * constants the first time that class is used, separately from its siblings.
 */
package dev.pelbebex.rhizome.text;

/**
 * RhiTexts has no instance fields or methods. It and its nested classes act only as namespaces, so
 * a use reads as a path such as RhiTexts.screen.hub.skyblock_map.
 */
public class RhiTexts {

	// component text
	public static class common {
		/**
		 * Symbol texts, each given as one string. Several fields share a glyph: none, remove and
		 * shrink are all "-", add and expand are "+", up and the_export are "↑", and down and
		 * the_import are "↓". Each is still its own constant, so changing one leaves the others as
		 * they are.
		 */
		public static class icon {
			/**
			 * Glyphs above U+FFFF, such as this one, 🔄 and 🗑, take two UTF-16 chars in a Java
			 * String. String.length() therefore reports more than the single symbol drawn on
			 * screen.
			 */
			public static final ModText config = ModText.of("🛠");
			public static final ModText barrier = ModText.of("🚫");
			public static final ModText reload = ModText.of("🔄");
			public static final ModText reset = ModText.of("R");
			public static final ModText none = ModText.of("-");
			public static final ModText coming_soon = ModText.of("[-]");
			public static final ModText ticked = ModText.of("✔");
			public static final ModText star = ModText.of("★");
			public static final ModText add = ModText.of("+");
			public static final ModText remove = ModText.of("-");
			public static final ModText up = ModText.of("↑");
			public static final ModText down = ModText.of("↓");
			public static final ModText left = ModText.of("←");
			public static final ModText right = ModText.of("→");
			public static final ModText waypoint = ModText.of("⚓");
			public static final ModText close = ModText.of("✖");
			public static final ModText clear = ModText.of("🗑");
			public static final ModText copy = ModText.of("📄");
			/**
			 * Two bracket characters rather than one glyph.
			 */
			public static final ModText target_locked = ModText.of("「」");
			public static final ModText question_mark = ModText.of("?");
			public static final ModText expand = ModText.of("+");
			public static final ModText shrink = ModText.of("-");
			/**
			 * import is a reserved word in Java and cannot name a field, which is why the the_
			 * prefix is needed here. the_export carries the same prefix even though export is not
			 * reserved.
			 */
			public static final ModText the_import = ModText.of("↓");
			public static final ModText the_export = ModText.of("↑");
			/**
			 * The letter P is also the text of screen.hub.party_manager, but the two are separate
			 * constants.
			 */
			public static final ModText preset = ModText.of("P");
		}

		/**
		 * Generic option labels shared across config panels. x and x_pos hold the same letter, as
		 * do y and y_pos, yet they are distinct fields.
		 */
		public static class config {
			public static final ModText enable = ModText.of("Enable", "启用");
			public static final ModText x = ModText.of("X");
			public static final ModText y = ModText.of("Y");
			public static final ModText z = ModText.of("Z");
			public static final ModText scale = ModText.of("Scale", "缩放");
			public static final ModText x_pos = ModText.of("X");
			public static final ModText y_pos = ModText.of("Y");
			public static final ModText x_percent = ModText.of("X Percent", "X百分比");
			public static final ModText y_percent = ModText.of("Y Percent", "Y百分比");
			public static final ModText offset_x = ModText.of("Offset X", "X偏移");
			public static final ModText offset_y = ModText.of("Offset Y", "Y偏移");
			public static final ModText offset_z = ModText.of("Offset Z", "Z偏移");
			public static final ModText color_picker = ModText.of("Color", "颜色");
			public static final ModText color_picker_1 = ModText.of("Color 1", "颜色1");
			public static final ModText color_picker_2 = ModText.of("Color 2", "颜色2");
			public static final ModText duration = ModText.of("Duration", "持续时间");
			public static final ModText centered = ModText.of("Centered", "居中");
			public static final ModText btn_width = ModText.of("Button Width", "按钮宽度");
			public static final ModText btn_height = ModText.of("Button Height", "按钮高度");
			public static final ModText gap = ModText.of("Gap", "间距");
			/**
			 * Each language name is written in its own language and given once, with no second
			 * string.
			 */
			public static final ModText en_us = ModText.of("English");
			public static final ModText zh_cn = ModText.of("简体中文");
			public static final ModText delay = ModText.of("Delay", "延迟");
			public static final ModText sound = ModText.of("Sound", "音效");
			public static final ModText volume = ModText.of("Volume", "音量");
			public static final ModText pitch = ModText.of("Pitch", "音调");
			public static final ModText preview = ModText.of("Preview", "预览");
			public static final ModText mirror = ModText.of("Mirror", "镜像");
			public static final ModText message = ModText.of("Message", "消息");
			public static final ModText ping = ModText.of("Ping", "延迟");
			public static final ModText saturation = ModText.of("Saturation", "饱和度");
			public static final ModText white_list = ModText.of("White List", "白名单");
		}

		/**
		 * Short prompts. The mouse-button abbreviations LC, RC and MC are single-string texts.
		 */
		public static class message {
			public static final ModText left_click = ModText.of("LC");
			public static final ModText right_click = ModText.of("RC");
			public static final ModText middle_click = ModText.of("MC");
			public static final ModText open = ModText.of("Open", "打开");
			public static final ModText open_in_game = ModText.of("Open in game", "游戏中打开");
			public static final ModText done = ModText.of("Done", "完成");
			public static final ModText middle_click_to_hide_hint = ModText.of("(Middle click to hide hint)", "(中键隐藏提示)");
			public static final ModText error = ModText.of("Error", "错误");
			public static final ModText search = ModText.of("Search", "搜索");
			/**
			 * The leading space is part of the text in both languages. Concatenating "Preset" with
			 * it yields "Preset (Copy)" with no separator added by the caller.
			 */
			public static final ModText copy_suffix = ModText.of(" (Copy)", " (复制)");
		}
	}

	// KeyBinding Utils
	public static class key_bind_util$state$mod {
		/**
		 * Modifier-state names. with_left_button and with_right_button reuse the LC and RC
		 * abbreviations in English but give full words in Chinese, while the keyboard modifiers
		 * have one string each.
		 */
		public static final ModText normal = ModText.of("Normal", "普通");
		public static final ModText with_shift = ModText.of("Shift");
		public static final ModText with_ctrl = ModText.of("Ctrl");
		public static final ModText with_alt = ModText.of("Alt");
		public static final ModText with_tab = ModText.of("Tab");
		public static final ModText with_left_button = ModText.of("LC", "左键");
		public static final ModText with_right_button = ModText.of("RC", "右键");
	}

	// KeyBinding Manager
	public static class key_bind {
		/**
		 * ModKeyBindText.of takes an identifier, then the English name, then the Chinese name.
		 * Each identifier here is lowercase with underscores, matches its field name, and appears
		 * only once in this class.
		 */
		public static final ModKeyBindText toggle_sprint = ModKeyBindText.of("toggle_sprint", "Toggle Sprint", "切换疾跑");
		public static final ModKeyBindText index = ModKeyBindText.of("index", "Menu", "菜单");
		public static final ModKeyBindText function = ModKeyBindText.of("function", "Function", "多功能");
		public static final ModKeyBindText second_attack = ModKeyBindText.of("second_attack", "Second Attack", "第二攻击");
		public static final ModKeyBindText warp_menu = ModKeyBindText.of("warp_menu", "Warp Menu", "传送菜单");
		public static final ModKeyBindText party_waypoint = ModKeyBindText.of("party_waypoint", "Party Waypoint", "队内分享坐标");
		public static final ModKeyBindText quick_mask_swap = ModKeyBindText.of("quick_mask_swap", "Quick Mask Swap", "快速换保命头");
	}

	/**
	 * Icon-only labels. The mining_hold and farming_hold glyphs are written again as literals in
	 * module_button, so each place must be edited on its own.
	 */
	public static class label {
		public static final ModText toggle_sprint = ModText.of("💨");
		public static final ModText mining_hold = ModText.of("⛏");
		public static final ModText farming_hold = ModText.of("🍉");
	}

	/**
	 * Texts grouped per screen or config panel. Sibling classes repeat words such as Sound or
	 * Scale as independent constants.
	 */
	public static class screen {
		public static class simple_chat_trigger_config {
			public static final ModText name = ModText.of("Name", "名字");
			public static final ModText criterion = ModText.of("Criterion", "准则");
			public static final ModText regex = ModText.of("Regex", "正则表达式");
			public static final ModText title = ModText.of("Title", "标题");
			public static final ModText sound = ModText.of("Sound", "音效");
		}

		public static class chat_macro_config {
			public static final ModText display_name = ModText.of("Name", "名字");
			public static final ModText message = ModText.of("Message", "内容");
			public static final ModText open_chat_screen = ModText.of("Open Chat Screen", "打开聊天栏");
		}

		public static class chat_channels {
			public static final ModText normal = ModText.of("Normal", "普通");
			public static final ModText all = ModText.of("All", "全局");
			public static final ModText party = ModText.of("Party", "组队");
			public static final ModText guild = ModText.of("Guild", "工会");

			/**
			 * ModHint.of takes its ModText lines as separate arguments, one here. Other hints pass
			 * two to six, in the order written.
			 */
			public static final ModHint hint = ModHint.of(
					ModText.of("(Right click to switch channel once)", "(右键快捷切换)")
			);
		}

		/**
		 * Mostly single-glyph button faces. skyblock_bazaar and skyblock_auction_house use circled
		 * letters, and the waypoint hint sits among them.
		 */
		public static class hub {
			public static final ModText skyblock_map = ModText.of("🗺");
			public static final ModText skyblock_bazaar = ModText.of("Ⓑ");
			public static final ModText skyblock_auction_house = ModText.of("Ⓐ");
			public static final ModText simple_calculator = ModText.of("🔢");
			public static final ModText quick_dungeon = ModText.of("💀");
			/**
			 * Each line starts with §7, a Minecraft formatting code, in both languages, so the
			 * styling holds whichever language is shown.
			 */
			public static final ModHint quick_waypoint$hint = ModHint.of(
					ModText.of("§7(Left click to choose self pos)", "§7(左键添加自身)"),
					ModText.of("§7(Right click to clear)", "§7(右键清除)"),
					ModText.of("§7(Middle click to input coords)", "§7(中键输入坐标)")
			);
			public static final ModText party_manager = ModText.of("P");
			public static final ModText location_share = ModText.of("➹");
		}

		public static class fishing_timer_config {
			public static final ModText show_timer_bar = ModText.of("Show Timer Bar", "显示进度条");
			public static final ModText enable_sound_effect = ModText.of("Enable Sound Effect", "音效");
			public static final ModText armor_stand_offset_y = ModText.of("Armor Stand Offset Y", "隐形盔甲架Y偏移");
			public static final ModText timer_threshold = ModText.of("Timer Threshold", "计时阈值");
			public static final ModText timer_bar = ModText.of("Timer Bar", "进度条");
			public static final ModText sound_effect = ModText.of("Sound Effect", "音效");
		}

		public static class party_waypoint_share_config {
			public static final ModText show_player_head = ModText.of("Show Player Head", "显示玩家头像");
			public static final ModText min_scale_distance = ModText.of("Min Scale Distance", "最小缩放距离");
			public static final ModText interact_radius = ModText.of("Interact Radius", "交互半径");
			public static final ModText scale = ModText.of("Scale", "缩放");
			public static final ModText rare_event_duration = ModText.of("Rare Event Duration", "稀有事件持续时间");
			public static final ModText message_color = ModText.of("Message Color", "消息颜色");
			public static final ModText sound_effect = ModText.of("Sound Effect", "音效");
			public static final ModText rare_event_config = ModText.of("Rare Event Config", "稀有事件设置");
		}

		public static class waypoint_share {
			public static final ModText party_share = ModText.of("Party", "组队");
			public static final ModText public_share = ModText.of("Public", "公共");
		}

		public static class location_share {
			public static final ModText self = ModText.of("Self", "自身");
			public static final ModText target = ModText.of("Target", "目标");
		}

		public static class quick_waypoint_coord_input {
			/**
			 * The quotes around x y z are escaped inside the Java literal. On screen they appear
			 * as plain double quotes.
			 */
			public static final ModHint hint = ModHint.of(
					ModText.of("§7(Paste \"x y z\" into any field to fill all three)", "§7(在任一输入框粘贴\"x y z\"即可填入全部坐标)")
			);
		}

		public static class quick_item_swap_config {
			/**
			 * The first three lines open with §7. The closing "(Click to hide)" line has no
			 * formatting code in either language.
			 */
			public static final ModHint hint = ModHint.of(
					ModText.of("§7Use [Shift + Right Click] to swap item quickly", "§7[Shift+右键]快捷切换物品"),
					ModText.of("§7[Left Click] slot of inventory inside, then [Left Click] hotbar slot to bind map", "§7先[左键]背包里的格子,然后[左键]快捷栏的格子绑定"),
					ModText.of("§7[Right Click] slot of inventory inside to unbind", "§7[右键]背包里的格子解绑"),
					ModText.of("(Click to hide)", "(点击隐藏)")
			);
		}

		public static class mod_direction_button_usage {
			/**
			 * In every line, §6 opens a highlighted key name and §r resets formatting right after
			 * it, so the rest of the line returns to the default style. Each Chinese line keeps
			 * the same §6…§r pairs as its English line.
			 */
			public static final ModHint hint = ModHint.of(
					ModText.of("←§6[Click]§r the button first", "←§6[点击]§r选中按钮先"),
					ModText.of("§6[Left Click]§r to move around, §6[Right Click]§r for big step", "§6[左键]§r小按钮移动, §6[右键]§r增大幅度"),
					ModText.of("§6[WASD]§r to move, hold §6[Sneak]§r for big step", "§6[WASD]§r移动,按住§6[下蹲]§r增大幅度"),
					ModText.of("§6[Jump]§r to increase width", "§6[跳跃]§r变宽"),
					ModText.of("§6[Sprint]§r to decrease width", "§6[疾跑]§r变窄"),
					ModText.of("§6[Middle Click]§r to reset position", "§6[中键]§r复位")
			);
		}

		public static class simple_warp_menu_config {
			public static final ModText bg_color = ModText.of("Background Color", "背景颜色");
			public static final ModText island_color = ModText.of("Island Color", "岛屿颜色");
			public static final ModText anchor_board_color = ModText.of("Anchor Board Color", "锚点边框颜色");
			public static final ModText anchor_hovered_color = ModText.of("Anchor Hovered Color", "锚点悬停颜色");
			public static final ModText bg_offset_x = ModText.of("Background Offset X", "背景X偏移");
			public static final ModText bg_offset_y = ModText.of("Background Offset Y", "背景Y偏移");
			public static final ModText bg_width = ModText.of("Background Width", "背景宽度");
			public static final ModText bg_height = ModText.of("Background Height", "背景高度");
			public static final ModText offset_y = ModText.of("Offset Y", "Y偏移");
		}

		/**
		 * Both texts here are English only, given as one string each.
		 */
		public static class rare_mob_config {
			public static final ModText name = ModText.of("Mob Name");
			public static final ModText type = ModText.of("Mob Type");
		}

		public static class iridescent_config {
			public static final ModText decent_color = ModText.of("Decent Enchant Color", "像样附魔颜色");
			/**
			 * speed_factor and size_factor are labelled Speed and Stretch, so each field name and
			 * its visible text differ.
			 */
			public static final ModText speed_factor = ModText.of("Speed", "速度");
			public static final ModText saturation = ModText.of("Saturation", "饱和度");
			public static final ModText size_factor = ModText.of("Stretch", "拉伸");
			public static final ModText angle = ModText.of("Angle", "角度");
			public static final ModText max_enchants = ModText.of("Max Enchants", "满级附魔");
			public static final ModText decent_enchants = ModText.of("Decent Enchants", "像样附魔");
		}

		public static class m7_dragons_config {
			public static final ModText scale_hud = ModText.of("Hud Scale", "缩放-屏幕");
			public static final ModText x_percent = ModText.of("X Percent", "X百分比");
			/**
			 * The two Y entries share the Chinese prefix Y百分比 and differ only after the hyphen.
			 */
			public static final ModText y_icon_percent = ModText.of("Y Icon Percent", "Y百分比-图标");
			public static final ModText y_dragon_percent = ModText.of("Y Dragon Percent", "Y百分比-龙");
			public static final ModText scale_hp = ModText.of("Hp Scale", "缩放-血量");
			public static final ModText scale_timer = ModText.of("Timer Scale", "缩放-倒计时");
		}

		public static class undying_timer_config {
			public static final ModText use_server_tick = ModText.of("Use Server Tick", "使用服务端时钟");
			public static final ModText label_x = ModText.of("Label X", "标签X");
			public static final ModText label_y = ModText.of("Label Y", "标签Y");
			public static final ModText timer_x = ModText.of("Timer X", "计时器X");
			public static final ModText timer_y = ModText.of("Timer Y", "计时器Y");
			public static final ModText gradient_start = ModText.of("Gradient Start", "渐变开始值");
			public static final ModText scale_label = ModText.of("Label Scale", "标签缩放");
			public static final ModText scale_timer = ModText.of("Timer Scale", "计时器缩放");
		}
	}

	// yacl config
	public static class yacl_config_screen {
		/**
		 * Top-level category titles for the yacl config screen. misc, visual and color each also
		 * have a nested class of the same name below.
		 */
		public static class category {
			public static final ModText misc = ModText.of("Misc", "杂项");
			public static final ModText visual = ModText.of("Visual", "视觉");
			public static final ModText color = ModText.of("Color", "颜色");
		}

		/**
		 * Several entries share a field name with a class under screen, such as
		 * fishing_timer_config, m7_dragons_config and undying_timer_config. They are still
		 * separate constants from the texts in those classes.
		 */
		public static class misc {
			public static final ModText enable_all_hints = ModText.of("Enable All Hints", "启用所有提示");
			public static final ModText better_bold_offset = ModText.of("Better Bold Offset", "更好的粗体渲染偏移");
			public static final ModText tooltip_scroll_speed = ModText.of("Tooltip Scroll Speed", "提示框滚动速度");
			public static final ModText fishing_timer_config = ModText.of("Fishing Timer Config", "钓鱼计时器配置");
			public static final ModText toggle_toggle_sprint = ModText.of("Toggle Toggle Sprint", "默认自动疾跑");
			public static final ModText use_default_warp_menu = ModText.of("Use Default Warp Menu", "默认传送菜单");
			public static final ModText rekindle_time = ModText.of("Rekindle Time", "重生禁锢持续时间");
			public static final ModText m7_dragons_config = ModText.of("M7 Dragons Config", "大师七层龙配置");
			public static final ModText undying_timer_config = ModText.of("Undying Timer Config", "不死计时器配置");
			public static final ModText quick_mask_swap_config = ModText.of("Quick Mask Swap Config", "快速换保命头配置");
			public static final ModText melody_message = ModText.of("Melody Message", "Melody消息");
			public static final ModText dragon_split = ModText.of("Dragon Split Config", "龙分配配置");
		}

		public static class visual {
			public static final ModText custom_hand_swing = ModText.of("Custom Hand Swing", "自定义挥手");
			public static final ModText custom_hand_swing_duration = ModText.of("Custom Hand Swing Duration", "自定义挥手时长");
			public static final ModText distant_held_item_config = ModText.of("Distant Held Item Config", "小巧手持物品配置");
			public static final ModText bongo_capoo_config = ModText.of("Bongo Capoo Config", "猫猫虫咖波喵");
			public static final ModText should_render_armor_and_head = ModText.of("Render Armor And Head", "显示衣服");
			public static final ModText label_config = ModText.of("Label Config", "标签配置");
			/**
			 * The field is named iridescent_config while its English text says Rainbow Max
			 * Enchants Config. screen.iridescent_config is the class with the same name.
			 */
			public static final ModText iridescent_config = ModText.of("Rainbow Max Enchants Config", "彩色满级附魔配置");

			/**
			 * The field names chat_channels and rare_mob match the sibling classes below, which
			 * hold the option texts listed under those names.
			 */
			public static class group {
				public static final ModText chat_channels = ModText.of("Chat Channels", "聊天频道");
				public static final ModText rare_mob = ModText.of("Rare Mob Highlight", "稀有生物标记");
			}

			public static class chat_channels {
				public static final ModText btn_close_offset_x = ModText.of("Close Button Offset X", "关闭按钮X偏移");
			}

			public static class rare_mob {
				public static final ModText mob_name_and_type = ModText.of("Mob Name And Type", "生物名和类型");
				public static final ModText highlight_color = ModText.of("Highlight Color", "标记颜色");
			}
		}

		public static class color {
			public static final ModText custom_fishing_line = ModText.of("Custom Fishing Line", "自定义钓鱼线");

			/**
			 * gui matches the sibling class gui below. quick_item_swap_slot_color has no class of
			 * its own here.
			 */
			public static class group {
				public static final ModText gui = ModText.of("Gui", "界面");
				public static final ModText quick_item_swap_slot_color = ModText.of("Quick Item Swap Slot Color", "懒人物品切换-颜色配置");
			}

			public static class gui {
				public static final ModText theme_color = ModText.of("Theme Color", "主题");
				public static final ModText button_color = ModText.of("Button Color", "按钮");
				public static final ModText button_color_hovered = ModText.of("Button Color Hovered", "按钮-悬停");
				public static final ModText slider_color = ModText.of("Slider Color", "滑块");
				public static final ModText txt_focused_bg_border = ModText.of("Focused Text Field Background Border", "选中的文本边框");
				public static final ModText txt_unfocused_bg_border = ModText.of("Unfocused Text Field Background Border", "未选中的文本边框");
				public static final ModText txt_bg = ModText.of("Text Field Background", "文本框背景");
				public static final ModText panel_bg = ModText.of("Panel Background", "面板背景");
			}
		}
	}

	public static class function_key {
		/**
		 * Two hint lines, neither with a formatting code.
		 */
		public static final ModHint hint = ModHint.of(
				ModText.of("(Hold corresponding button, then press the function key to activate)", "(先按住对应的组合键,再按多功能键以奏效)"),
				ModText.of("(Right click to reset mode)", "(右键重置)")
		);

		/**
		 * FunctionModeText values come from a builder: displayName sets the title, then one call
		 * per mode takes English and Chinese text, and build() produces the constant. diana_burrow
		 * supplies only normal, and its display name is the same string in both languages.
		 */
		public static final FunctionModeText diana_burrow = FunctionModeText.createBuilder()
				.displayName("Diana Burrow", "Diana Burrow")
				.normal("Quick Warp", "快速传送")
				.build();

		/**
		 * mining_hold and farming_hold each add withLeftButton beside normal. Their mode texts are
		 * identical, and they differ only in display name.
		 */
		public static final FunctionModeText mining_hold = FunctionModeText.createBuilder()
				.displayName("Mining Hold", "挖矿鼠标压")
				.normal("Release", "松开")
				.withLeftButton("Hold", "按下")
				.build();

		public static final FunctionModeText farming_hold = FunctionModeText.createBuilder()
				.displayName("Farming Hold", "农业鼠标压")
				.normal("Release", "松开")
				.withLeftButton("Hold", "按下")
				.build();
	}

	public static class module_button {
		/**
		 * ModuleButtonText builders set name in two languages, icon as one string and lc, then
		 * call build(). The icons are literals here, not references to common.icon or label.
		 */
		public static final ModuleButtonText bongo_capoo = ModuleButtonText.createBuilder()
				.name("Bongo Capoo", "猫猫虫咖波喵")
				.icon("🐾")
				.lc("Open Config", "打开配置")
				.build();

		public static final ModuleButtonText quick_item_swap_config = ModuleButtonText.createBuilder()
				.name("Quick Item Swap Config", "懒人物品切换")
				.icon("🔃")
				.lc("Open Config", "打开配置")
				.build();

		public static final ModuleButtonText mining_hold = ModuleButtonText.createBuilder()
				.name("Mining Hold", "挖矿鼠标压")
				.icon("⛏")
				.lc("Select", "选择")
				.build();

		public static final ModuleButtonText farming_hold = ModuleButtonText.createBuilder()
				.name("Farming Hold", "农业鼠标压")
				.icon("🍉")
				.lc("Select", "选择")
				.build();

		/**
		 * auto_ysm is the only module button in this class that also sets rc.
		 */
		public static final ModuleButtonText auto_ysm = ModuleButtonText.createBuilder()
				.name("Auto YSM", "自动YSM")
				.icon("Y")
				.lc("Select", "选择")
				.rc("Config", "配置")
				.build();

		public static final ModuleButtonText diana_burrow = ModuleButtonText.createBuilder()
				.name("Diana Burrow", "Diana Burrow")
				.icon("❀")
				.lc("Select", "选择")
				.build();
	}

	public static class toast {
		public static class no_packet_disconnect {
			/**
			 * Both languages place the two %s slots in the same order, packet first and exception
			 * second. One argument list therefore fits whichever language is shown.
			 */
			public static final ModText detail = ModText.of("Failed to handle packet: %s, exception: %s", "未能处理包: %s, 异常: %s");
		}

		public static class fishing_timer {
			/**
			 * These three texts carry no %s slots, unlike no_packet_disconnect.detail.
			 */
			public static final ModText failed_to_import = ModText.of("Failed to import profile", "配置导入失败");
			public static final ModText failed_to_open_profile = ModText.of("Failed to open profile", "配置文件打开失败");
			public static final ModText failed_to_export_profile = ModText.of("Failed to export profile", "配置导出失败");
		}

		public static class mod_spy_detector {
			/**
			 * The two texts differ only in where the translatable text was found: an anvil or a
			 * sign.
			 */
			public static final ModText anvil = ModText.of("Translatable text in anvil", "铁砧中的可翻译文本");
			public static final ModText sign = ModText.of("Translatable text on sign", "告示牌上的可翻译文本");
		}
	}
}
