/*
 * Edits a caller-supplied list in place on a scrollable screen. Each visible entry becomes a row
 * of widgets from an EntryWidgetsProvider, with a column of insert, remove and move-up buttons
 * beside it, plus an append button and top/bottom scroll buttons on the left. The static factories
 * connect the generic screen to concrete lists. They pick the widget provider, the DataGenerator
 * used both for new rows and for measuring the panel width, and optional close and render hooks.
 * Edits and scrolls change the list or scrollDataOffset, then call method_41843, which clamps the
 * offset before handing over to the superclass, while method_25426 lays out widgets only for the
 * rows at the current offset.
 */
package dev.pelbebex.rhizome.gui.screen.container.list;

import dev.pelbebex.rhizome.config.CfgChatMacro;
import dev.pelbebex.rhizome.config.CfgRareEvent;
import dev.pelbebex.rhizome.config.CfgRareMob;
import dev.pelbebex.rhizome.config.CfgSimpleChatTrigger;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.config.string.StringHolder;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.gui.screen.container.list.adapter.DataGenerator;
import dev.pelbebex.rhizome.gui.screen.container.list.adapter.EntryWidgetsProvider;
import dev.pelbebex.rhizome.gui.screen.container.list.adapter.custom.ChatMacroConfigWidgetsProvider;
import dev.pelbebex.rhizome.gui.screen.container.list.adapter.custom.MultiColStringConfigWidgetsProvider;
import dev.pelbebex.rhizome.gui.screen.container.list.adapter.custom.RareEventConfigWidgetsProvider;
import dev.pelbebex.rhizome.gui.screen.container.list.adapter.custom.RareMobConfigWidgetsProvider;
import dev.pelbebex.rhizome.gui.screen.container.list.adapter.custom.SimpleChatTriggerConfigWidgetsProvider;
import dev.pelbebex.rhizome.gui.screen.container.list.adapter.custom.StringEntryWidgetsProvider;
import dev.pelbebex.rhizome.gui.widget.ModButton;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.event.ClientTask;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.ListUtil;
import dev.pelbebex.rhizome.util.SoundUtil;
import dev.pelbebex.rhizome.util.color.ColorUtil;
import dev.pelbebex.rhizome.util.render.HudRenderUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ScreenEntryList<T> extends ModScreen {
    /**
     * Row count used by the shorter constructor; the long constructor never lets it drop below 3.
     */
    private static final int DEFAULT_ROW_COUNT = 10;

    public static ScreenEntryList<StringHolder[]> multiColStringConfigScreenAutoSized(ClientContext ctx, int colWidth, List<String> data, ClientTask afterClose) {
        int scaledWidth = ctx.client.method_22683().method_4486();
        int scaledHeight = ctx.client.method_22683().method_4502();
        // Fits as many columns as the window allows, with 3 px between columns, but never fewer
        // than 2; for example, if 330 px remain and colWidth is 52, then 330 / 55 gives 6 columns.
        int colCount = Math.max(2, (scaledWidth - calcWidth(5)) / (colWidth + 3));
        // Each list row is 18 px tall, so the remaining height divided by 18 gives the row count,
        // with a minimum of 10.
        int rowCount = Math.max(10, (scaledHeight - calcHeight(2)) / 18);
        return multiColStringConfigScreen(ctx, colWidth, colCount, rowCount, data, afterClose);
    }

    public static ScreenEntryList<StringHolder[]> multiColStringConfigScreen(ClientContext ctx, int colWidth, int colCount, int rowCount, List<String> data, ClientTask afterClose) {
        // The flat string list is split into chunks, and each chunk becomes one row of exactly
        // colCount holders.
        List<List<String>> dividedLists = ListUtil.divideList(data, colCount);
        List<StringHolder[]> arrays = new ArrayList<>();
        for (List<String> dividedList : dividedLists) {
            StringHolder[] stringHolder = new StringHolder[colCount];
            for (int i = 0; i < colCount; i++) {
                // A short chunk is padded with empty holders so every row array has colCount cells
                // for the widget provider.
                if (i < dividedList.size()) {
                    stringHolder[i] = new StringHolder(dividedList.get(i));
                } else {
                    stringHolder[i] = new StringHolder("");
                }
            }
            arrays.add(stringHolder);
        }
        EntryWidgetsProvider<StringHolder[]> entryWidgetsProvider = new MultiColStringConfigWidgetsProvider(ctx, colWidth);
        // The width is measured on a blank row, because the column layout does not depend on the
        // strings themselves.
        int panelWidth = calcPanelWidth(entryWidgetsProvider, () -> {
            StringHolder[] stringHolders = new StringHolder[colCount];
            for (int i = 0; i < colCount; i++) {
                stringHolders[i] = new StringHolder("");
            }
            return stringHolders;
        });
        // This second generator builds the rows that the insert and append buttons add, so they
        // have the same shape as the padded rows.
        ScreenEntryList<StringHolder[]> screen = new ScreenEntryList<>(ctx, panelWidth, rowCount, false, arrays, entryWidgetsProvider, () -> {
            StringHolder[] stringHolders = new StringHolder[colCount];
            for (int i = 0; i < colCount; i++) {
                stringHolders[i] = new StringHolder("");
            }
            return stringHolders;
        });
        // The screen edits copies in holders, so on close the caller's list is cleared and
        // refilled row by row with the non-empty cells only, which drops blank cells, and then
        // afterClose runs.
        screen.setCustomOnRemove(ctx1 -> {
            data.clear();
            for (StringHolder[] datum : screen.data) {
                for (StringHolder stringHolder : datum) {
                    if (!stringHolder.str.isEmpty()) {
                        data.add(stringHolder.str);
                    }
                }
            }
            afterClose.run(ctx1);
        });
        return screen;
    }

    public static ScreenEntryList<CfgRareMob> rareMobConfigScreen(ClientContext ctx) {
        EntryWidgetsProvider<CfgRareMob> entryWidgetsProvider = new RareMobConfigWidgetsProvider(ctx);
        int panelWidth = calcPanelWidth(entryWidgetsProvider, CfgRareMob::new);
        // The live config list is passed in, so every edit lands directly in the config instance.
        List<CfgRareMob> data = ModConfig.getInstance().cfgRareMobs;
        ScreenEntryList<CfgRareMob> screen = new ScreenEntryList<>(ctx, panelWidth, false, data, entryWidgetsProvider, CfgRareMob::new);
        // On close, entries left with an empty name or type are pruned from the config list.
        screen.setCustomOnRemove(ctx1 -> data.removeIf(cfgRareMob -> cfgRareMob.name.isEmpty() || cfgRareMob.type.isEmpty()));
        return screen;
    }

    public static ScreenEntryList<CfgRareEvent> rareEventConfigScreen(ClientContext ctx) {
        EntryWidgetsProvider<CfgRareEvent> entryWidgetsProvider = new RareEventConfigWidgetsProvider(ctx);
        int panelWidth = calcPanelWidth(entryWidgetsProvider, CfgRareEvent::new);
        List<CfgRareEvent> data = ModConfig.getInstance().cfgRareEvents;
        return new ScreenEntryList<>(ctx, panelWidth, false, data, entryWidgetsProvider, CfgRareEvent::new);
    }

    public static ScreenEntryList<CfgSimpleChatTrigger> simpleChatTriggerConfigScreen(ClientContext ctx) {
        EntryWidgetsProvider<CfgSimpleChatTrigger> entryWidgetsProvider = new SimpleChatTriggerConfigWidgetsProvider(ctx);
        int panelWidth = calcPanelWidth(entryWidgetsProvider, CfgSimpleChatTrigger::new);
        List<CfgSimpleChatTrigger> data = ModConfig.getInstance().cfgSimpleChatTriggerList;
        ScreenEntryList<CfgSimpleChatTrigger> screenEntryList = new ScreenEntryList<>(ctx, panelWidth, false, data, entryWidgetsProvider, CfgSimpleChatTrigger::new);
        // Draws the format-code and sound-name previews as two text lines near the top-left
        // corner, before the normal screen rendering.
        screenEntryList.setCustomScreenRenderer((context, mouseX, mouseY, delta) -> {
            context.method_27535(ctx.client.field_1772, ColorUtil.getFormatCodePreview(), 3, 23, -1);
            context.method_27535(ctx.client.field_1772, SoundUtil.getSoundNamePreview(), 3, 33, -1);
        });
        return screenEntryList;
    }

    public static ScreenEntryList<CfgChatMacro> chatMacroConfigScreen(ClientContext ctx) {
        EntryWidgetsProvider<CfgChatMacro> entryWidgetsProvider = new ChatMacroConfigWidgetsProvider(ctx);
        int panelWidth = calcPanelWidth(entryWidgetsProvider, CfgChatMacro::new);
        List<CfgChatMacro> data = ModConfig.getInstance().cfgChatMacroList;
        // With alignRight set to true, the panels are anchored to the right, which leaves the left
        // side free for the macro grid preview drawn below.
        ScreenEntryList<CfgChatMacro> screenEntryList = new ScreenEntryList<>(ctx, panelWidth, true, data, entryWidgetsProvider, CfgChatMacro::new);
        screenEntryList.setCustomScreenRenderer((context, mouseX, mouseY, delta) -> {
            for (CfgChatMacro chatMacro : data) {
                // Macros sit on an 18 px grid of 15 px cells, so grid position (2,1) maps to pixel
                // (39,21).
                int x = 3 + 18 * chatMacro.gridPos.m;
                int y = 3 + 18 * chatMacro.gridPos.n;
                // A macro spanning widthCount cells covers their 15 px faces plus the 3 px gaps
                // between them; for example, widthCount 3 gives 15 + 36 = 51 px.
                int width = 15 + 18 * (chatMacro.widthCount - 1);
                HudRenderUtil.fill(context, x, y, width, 15, ModConfig.getInstance().cfgColorGui.buttonColor);
                // The label is centred horizontally on the block and drawn 4 px below its top (7.5
                // − 3.5).
                context.method_27534(ctx.client.field_1772, class_2561.method_43470(chatMacro.displayName), (int) (x + width / 2.0), (int) (y + 7.5 - 3.5), -1);
            }
        });
        return screenEntryList;
    }

    public static ScreenEntryList<StringHolder> stringListScreen(ClientContext ctx, int panelWidth, List<StringHolder> data) {
        // The provider is given as a lambda that creates a fresh StringEntryWidgetsProvider for
        // every row it builds.
        return new ScreenEntryList<>(ctx, panelWidth, false, data, (datum) -> new StringEntryWidgetsProvider(ctx, panelWidth).getWidgets(datum), StringHolder::new);
    }

    /**
     * Builds one sample entry and adds up the widths of its widgets with a 3 px gap between them,
     * matching the layout in method_25426; for example, widths 100, 50 and 20 give 100 + 53 + 23 =
     * 176.
     */
    public static <T> int calcPanelWidth(EntryWidgetsProvider<T> entryWidgetsProvider, DataGenerator<T> dataGenerator) {
        T datum = dataGenerator.generate();
        List<class_339> widgets = entryWidgetsProvider.getWidgets(datum);
        // A provider that returns no widgets yields a zero-width panel.
        if (widgets.isEmpty()) {
            return 0;
        }
        if (widgets.size() == 1) {
            return widgets.getFirst().method_25368();
        }
        int width = widgets.getFirst().method_25368();
        for (int i = 1; i < widgets.size(); i++) {
            width += widgets.get(i).method_25368() + 3;
        }
        return width;
    }

    /**
     * The caller's list, which is read and mutated directly by the row buttons and scroll logic.
     */
    private final List<T> data;
    private final int panelWidth;
    private final int rowCount;
    private final boolean alignRight;
    private final EntryWidgetsProvider<T> entryWidgetsProvider;
    private final DataGenerator<T> dataGenerator;
    /**
     * Index of the data entry shown in the first visible row; it stays between 0 and data.size() −
     * rowCount when the list is longer than rowCount.
     */
    private int scrollDataOffset;

    /**
     * Optional hook drawn beneath the regular widgets; it stays null unless a factory sets one.
     */
    @Nullable
    private ScreenRenderer customScreenRenderer = null;

    public ScreenEntryList(ClientContext ctx,
                           int panelWidth, boolean alignRight, List<T> data, EntryWidgetsProvider<T> entryWidgetsProvider, DataGenerator<T> dataGenerator) {
        this(ctx, panelWidth, DEFAULT_ROW_COUNT, alignRight, data, entryWidgetsProvider, dataGenerator);
    }

    public ScreenEntryList(ClientContext ctx,
                           int panelWidth, int rowCount, boolean alignRight, List<T> data, EntryWidgetsProvider<T> entryWidgetsProvider, DataGenerator<T> dataGenerator) {
        super(ctx);
        this.panelWidth = panelWidth;
        // Values below 3 are raised to 3.
        if (rowCount < 3) {
            rowCount = 3;
        }
        this.rowCount = rowCount;
        this.alignRight = alignRight;
        this.data = data;
        this.entryWidgetsProvider = entryWidgetsProvider;
        this.dataGenerator = dataGenerator;
        this.scrollDataOffset = 0;
    }

    @Override
    protected void method_25426() {
        ModPanel panelMain;
        ModPanel panelOperation;
        // Right-aligned mode anchors the three-button operation column at the screen's right edge
        // and places the main panel to its left.
        if (alignRight) {
            panelOperation = createPanel(InnerPosition.RIGHT_MIDDLE, calcWidth(3), calcHeight(rowCount));
            panelMain = appendPanel(panelOperation, OuterPosition.LEFT_MIDDLE, panelWidth, calcHeight(rowCount), true);
        } else {
            panelMain = createPanel(InnerPosition.CENTER, panelWidth, calcHeight(rowCount));
            // The main panel is shifted left by half the operation column's width so the pair is
            // centred together.
            panelMain.move(-calcWidth(3) / 2, 0);
            panelOperation = appendPanel(panelMain, OuterPosition.RIGHT_MIDDLE, calcWidth(3), calcHeight(rowCount), true);
        }
        ModPanel panelAdd = appendPanel(panelMain, OuterPosition.LEFT_TOP, calcWidth(1), calcHeight(1), true);
        ModPanel panelScroll = appendPanel(panelMain, OuterPosition.LEFT_BOTTOM, calcWidth(1), calcHeight(2), true);
        // Only the window from scrollDataOffset onward is built, up to rowCount rows, and j is the
        // on-screen row index that drives the 18 px vertical step.
        for (int i = scrollDataOffset, j = 0; i < scrollDataOffset + rowCount && i < data.size(); i++, j++) {
            T datum = data.get(i);
            int appendX = 0;
            List<class_339> widgets = entryWidgetsProvider.getWidgets(datum);
            // The first widget is added with no offset, and each later one starts 3 px after the
            // right edge of the one before it.
            if (!widgets.isEmpty()) {
                panelMain.addDrawableChild(widgets.getFirst());
                appendX = widgets.getFirst().method_25368() + 3;
            }
            if (widgets.size() > 1) {
                for (int k = 1; k < widgets.size(); k++) {
                    panelMain.addDrawableChild(widgets.get(k), appendX, j * 18);
                    appendX += widgets.get(k).method_25368() + 3;
                }
            }
        }
        addPanel(panelMain);
        for (int i = scrollDataOffset, j = 0; i < scrollDataOffset + rowCount && i < data.size(); i++, j++) {
            // The loop index is copied into a local so each button's lambda captures its own row's
            // data index.
            int dataIndex = i;
            panelOperation.addDrawableChild(new ModButton(15, RhiTexts.common.icon.add, (button) -> {
                // Inserts a fresh entry directly after this row, not at the end.
                data.add(dataIndex + 1, dataGenerator.generate());
                method_41843();
            }), 0, j * 18);
            panelOperation.addDrawableChild(new ModButton(15, RhiTexts.common.icon.remove, (button) -> {
                // After removal, method_41843 pulls the scroll offset back if the list has become
                // too short for it.
                data.remove(dataIndex);
                method_41843();
            }), 18, j * 18);
            panelOperation.addDrawableChild(new ModButton(15, RhiTexts.common.icon.up, (button) -> {
                // Swaps the entry with the one above it; the first entry has nothing above it, so
                // the button does nothing there.
                if (dataIndex > 0) {
                    T temp = data.get(dataIndex);
                    data.set(dataIndex, data.get(dataIndex - 1));
                    data.set(dataIndex - 1, temp);
                    method_41843();
                }
            }), 36, j * 18);
        }
        addPanel(panelOperation);
        // Appends to the end and then scrolls so that the new entry is in view.
        panelAdd.addDrawableChild(new ModButton(15, RhiTexts.common.icon.add, (button) -> {
            data.add(dataGenerator.generate());
            this.goBottom();
        }));
        addPanel(panelAdd);

        panelScroll.addDrawableChild(new ModButton(15, RhiTexts.common.icon.up, (button) -> goTop()));
        panelScroll.addDrawableChild(new ModButton(15, RhiTexts.common.icon.down, (button) -> goBottom()));
        addPanel(panelScroll);
        super.method_25426();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The custom renderer draws before super, so the screen's widgets are painted over it.
        if (customScreenRenderer != null) {
            customScreenRenderer.render(context, mouseX, mouseY, delta);
        }
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    protected void method_41843() {
        // Keep the scroll offset within the range of the current data
        int maxScrollDataOffset = Math.max(0, data.size() - rowCount);
        // Example: with 11 entries and 10 rows the maximum offset is 1, so an offset of 2 left
        // over after a removal is lowered to 1.
        if (scrollDataOffset > maxScrollDataOffset) {
            scrollDataOffset = maxScrollDataOffset;
        }
        super.method_41843();
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        int newScrollDataOffset = scrollDataOffset;
        // Wheel scrolling applies only when there are more entries than visible rows, and moves
        // one entry per notch.
        if (verticalAmount != 0 && data.size() > rowCount) {
            // A negative vertical amount scrolls toward later entries by raising the offset.
            if (verticalAmount < 0) {
                newScrollDataOffset++;
            } else {
                newScrollDataOffset--;
            }
            if (newScrollDataOffset < 0) {
                newScrollDataOffset = 0;
            }
            if (newScrollDataOffset > data.size() - rowCount) {
                newScrollDataOffset = data.size() - rowCount;
            }
            // The event is consumed only when the offset actually changes; at either end the wheel
            // falls through to super.
            if (newScrollDataOffset != scrollDataOffset) {
                scrollDataOffset = newScrollDataOffset;
                this.method_41843();
                return true;
            }
        } else {
            // When the list fits on screen or the scroll has no vertical part, the offset is reset
            // to 0 and the event goes to super.
            scrollDataOffset = 0;
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    private void goTop() {
        this.scrollDataOffset = 0;
        this.method_41843();
    }

    /**
     * Places the last entry on the bottom row; for example, 15 entries with 10 rows gives an
     * offset of 5, which shows entries 5 to 14.
     */
    private void goBottom() {
        if (data.size() > rowCount) {
            this.scrollDataOffset = data.size() - rowCount;
            this.method_41843();
        } else {
            goTop();
        }
    }

    public void setCustomScreenRenderer(@NotNull ScreenRenderer customScreenRenderer) {
        this.customScreenRenderer = customScreenRenderer;
    }

    /**
     * Callback for extra drawing that factories attach to decorate a particular list screen.
     */
    public interface ScreenRenderer {
        void render(class_332 context, int mouseX, int mouseY, float delta);
    }
}
