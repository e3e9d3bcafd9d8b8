/*
 * Lets the player type three integer coordinates into three clickable fields, then passes them as
 * a class_2338 to the callback given at construction and closes the screen. The constructor
 * prefills the fields from the string returned by ctx.client.field_1774.method_1460() when it
 * matches PATTERN. method_25426 builds the field buttons and a done button. Clicking a field
 * clears and focuses it, and method_25404 edits only the focused field. The done button and Enter
 * on the third field both go through parseCoord, which submits only when all three fields together
 * match.
 */
package dev.pelbebex.rhizome.gui.screen.screens;

import dev.pelbebex.rhizome.Rhizome;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.config.string.StringHolder;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.gui.widget.ModButton;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.render.HudRenderUtil;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_332;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

public class ScreenCoordInput extends ModScreen {
	private final static int BUTTON_WIDTH = 100;
	/**
	 * Fractions matter only when matching the prefill string, since fromClipboard stores truncated
	 * integers and the key handler adds only digits and '-'.
	 */
	private final static String SINGLE_COORD = "[+-]?\\d+(?:\\.\\d+)?";
	// 匹配坐标，支持浮点数，支持逗号或空白分隔
	private final static Pattern PATTERN = Pattern.compile("^\\s*("+SINGLE_COORD+")\\s*[,\\s]+\\s*("+SINGLE_COORD+")\\s*[,\\s]+\\s*("+SINGLE_COORD+")\\s*$");
	private final StringHolder x = new StringHolder();
	private final StringHolder y = new StringHolder();
	private final StringHolder z = new StringHolder();
	private ModButton btnX, btnY, btnZ;
	/**
	 * -1 means no field; 0, 1 and 2 pick x, y and z through getFocusedCoord. It stays -1 until a
	 * field button is clicked, so typing, Tab and Enter do nothing before that.
	 */
	private int focused = -1; // 当前给哪个坐标输入
	private final Consumer<class_2338> callback;
	
	public ScreenCoordInput(ClientContext ctx, Consumer<class_2338> callback) {
		super(ctx);
		this.callback = callback;
		fromClipboard(ctx);
	}
	
	@Override
	protected void method_25426() {
		// The offsets below put btnY at 103 and btnZ at 206, so the third button ends exactly at
		// 306.
		int panelWidth = 3 * BUTTON_WIDTH + 6; // 需要三个 100 宽按钮和两个 3 间距
		ModPanel panel = createPanel(InnerPosition.CENTER, panelWidth, calcHeight(2));
		int buttonColor = ModConfig.getInstance().cfgColorGui.buttonColor;
		btnX = new ModButton(BUTTON_WIDTH, class_2561.method_43473(), button -> {
			x.str = "";
			focused = 0;
		});
		btnX.setCustomBGColorHovered(buttonColor);
		panel.addDrawableChild(btnX);
		btnY = new ModButton(BUTTON_WIDTH, class_2561.method_43473(), button -> {
			y.str = "";
			focused = 1;
		});
		btnY.setCustomBGColorHovered(buttonColor);
		panel.addDrawableChild(btnY, BUTTON_WIDTH + 3, 0);
		btnZ = new ModButton(BUTTON_WIDTH, class_2561.method_43473(), button -> {
			z.str = "";
			focused = 2;
		});
		btnZ.setCustomBGColorHovered(buttonColor);
		panel.addDrawableChild(btnZ, BUTTON_WIDTH * 2 + 3 * 2, 0);
		panel.addDrawableChild(new ModButton(panelWidth, RhiTexts.common.message.done, button -> {
			parseCoord().ifPresent(blockPos -> {
				callback.accept(blockPos);
				closeScreen();
			});
		}));
		addPanel(panel);
		super.method_25426();
	}
	
	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		super.method_25394(context, mouseX, mouseY, deltaTicks); // render widgets
		// The buttons exist only after method_25426 has run, so the values are not drawn until
		// then.
		if (btnX == null || btnY == null || btnZ == null) return;
		// Each value is centered on its button; 3.5 is subtracted from the center y and the result
		// truncated, which moves the text up by 3 to 4 pixels.
		context.method_25300(this.field_22793, x.str, btnX.method_46426() + btnX.method_25368() / 2, (int) (btnX.method_46427() + btnX.method_25364() / 2 - 3.5), -1);
		context.method_25300(this.field_22793, y.str, btnY.method_46426() + btnY.method_25368() / 2, (int) (btnY.method_46427() + btnY.method_25364() / 2 - 3.5), -1);
		context.method_25300(this.field_22793, z.str, btnZ.method_46426() + btnZ.method_25368() / 2, (int) (btnZ.method_46427() + btnZ.method_25364() / 2 - 3.5), -1);
		if (focused == -1) return;
		int focusedX = focused == 0 ? btnX.method_46426() : (focused == 1 ? btnY.method_46426() : btnZ.method_46426());
		// All three buttons share one row, so btnX's y is used as the outline top for whichever
		// field is focused.
		HudRenderUtil.drawOutlineQuad(context, focusedX, btnX.method_46427(), BUTTON_WIDTH, WIDGET_HEIGHT, -1);
	}
	
	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		// Checked before the focus test, so Escape closes the screen even when no field is
		// focused.
		if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
			closeScreen();
			return true;
		}
		StringHolder focusedCoord = getFocusedCoord();
		if (focusedCoord == null) return false;
		// numpad-enter is also valid
		if (keyCode == GLFW.GLFW_KEY_BACKSPACE) {
			if (!focusedCoord.str.isEmpty()) focusedCoord.str = focusedCoord.str.substring(0, focusedCoord.str.length() - 1);
		} else if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
			if (focusedCoord == z) {
				parseCoord().ifPresent(blockPos -> {
					callback.accept(blockPos);
					closeScreen();
				});
			} else {
				// Enter on x or y moves to the next field and empties it, e.g. focus 0 becomes 1.
				focused++;
				StringHolder s = getFocusedCoord();
				if (s != null) s.str = "";
			}
		} else if (keyCode == GLFW.GLFW_KEY_TAB) {
			// Tab wraps around: focus 2 becomes (2 + 1) % 3 = 0, and the newly focused field is
			// emptied.
			focused = (focused + 1) % 3;
			StringHolder s = getFocusedCoord();
			if (s != null) s.str = "";
		} else {
			Character c = null;
			if (keyCode >= GLFW.GLFW_KEY_0 && keyCode <= GLFW.GLFW_KEY_9) {
				// GLFW digit key codes are consecutive, so GLFW_KEY_7 minus GLFW_KEY_0 gives 7,
				// which becomes '7'.
				c = (char) ('0' + (keyCode - GLFW.GLFW_KEY_0));
			} else if (keyCode >= GLFW.GLFW_KEY_KP_0 && keyCode <= GLFW.GLFW_KEY_KP_9) {
				c = (char) ('0' + (keyCode - GLFW.GLFW_KEY_KP_0));
			} else if (keyCode == GLFW.GLFW_KEY_MINUS || keyCode == GLFW.GLFW_KEY_KP_SUBTRACT) {
				// numpad-sub is also valid
				c = '-';
			}
			if (c != null) {
				// Characters are only ever appended at the end, so a '-' typed after digits gives
				// text such as "5-", which PATTERN rejects.
				focusedCoord.str += c;
			}
		}
		return false;
	}
	
	private Optional<class_2338> parseCoord() {
		// Single spaces satisfy the separator part of PATTERN. An empty field leaves a number
		// missing, so "12 -3 " does not match and nothing is submitted.
		String s = x.str + " " + y.str + " " + z.str;
		Rhizome.LOGGER.info(s);
		Matcher matcher = PATTERN.matcher(s);
		if (matcher.matches()) {
			// The cast truncates toward zero, so "-3.7" gives -3, and it clamps values beyond int
			// range, such as "99999999999", to 2147483647.
			int x = (int) Double.parseDouble(matcher.group(1));
			int y = (int) Double.parseDouble(matcher.group(2));
			int z = (int) Double.parseDouble(matcher.group(3));
			return Optional.of(new class_2338(x, y, z));
		} else {
			return Optional.empty();
		}
	}
	
	private void fromClipboard(ClientContext ctx) {
		String s = ctx.client.field_1774.method_1460();
		Matcher matcher = PATTERN.matcher(s);
		// The fields stay unchanged unless the whole string matches; "10.5, 64 -20.9" prefills 10,
		// 64 and -20.
		if (matcher.matches()) {
			int x = (int) Double.parseDouble(matcher.group(1));
			int y = (int) Double.parseDouble(matcher.group(2));
			int z = (int) Double.parseDouble(matcher.group(3));
			this.x.str = String.valueOf(x);
			this.y.str = String.valueOf(y);
			this.z.str = String.valueOf(z);
		}
	}
	
	@Nullable
	private StringHolder getFocusedCoord() {
		if (focused == 0) return x;
		else if (focused == 1) return y;
		else if (focused == 2) return z;
		return null;
	}
}
