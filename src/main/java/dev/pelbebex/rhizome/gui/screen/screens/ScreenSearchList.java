/*
 * Shows a searchable list of string ids from an IdGetter, ten rows at a time, and passes the
 * clicked id to a SelectedItemSetter. idData holds the full list; on each text change, matchItems
 * filters it into displayData with StringUtil.matchString, and updateDisplayItems copies a ten-row
 * window of displayData starting at scrollY into the button labels. The reload button runs the
 * caller's Runnable, fetches the ids again and clears the search. The mouse wheel moves the window
 * one row per event.
 */
package dev.pelbebex.rhizome.gui.screen.screens;

import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.gui.widget.ModButton;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_342;

public class ScreenSearchList extends ModScreen {

    private class_342 txtSearch;
    private ModButton[] lstItems;

    /**
     * idData is the unfiltered source; displayData is the filtered subset that is shown, and its
     * size bounds scrollY.
     */
    private List<String> idData;
    private List<String> displayData;

    /**
     * Index of the displayData entry shown in the first row; kept between 0 and displayData.size()
     * - 10 and reset to 0 whenever displayData is rebuilt.
     */
    private int scrollY = 0;

    private final IdGetter idGetter;
    private final SelectedItemSetter selectedItemSetter;
    private final Runnable reload;

    public ScreenSearchList(ClientContext ctx, IdGetter idGetter, SelectedItemSetter selectedItemSetter, Runnable reload) {
        super(ctx);
        this.idGetter = idGetter;
        this.selectedItemSetter = selectedItemSetter;
        this.reload = reload;
    }

    @Override
    protected void method_25426() {
        this.idData = this.idGetter.getIds();
        this.displayData = new ArrayList<>();
        this.lstItems = new ModButton[10];

        int panelWidth = 200;
        ModPanel panel = this.createPanel(ModScreen.InnerPosition.CENTER, panelWidth, this.calcHeight(11));

        // Panel width minus 18 leaves room for the 15-pixel reload button placed at x=185.
        this.txtSearch = buildTextField(this.ctx, panelWidth - 18, RhiTexts.common.message.search, "", text -> this.matchItems());
        panel.addDrawableChild(this.txtSearch);

        // The caller's reload runs first so that getIds returns fresh data; matchItems then
        // rebuilds displayData against the now empty query.
        panel.addDrawableChild(new ModButton(15, RhiTexts.common.icon.reload, btn -> {
            this.reload.run();
            this.reloadItemData();
            this.txtSearch.method_1852("");
            this.matchItems();
        }), panelWidth - 15, 0);

        for (int i = 0; i < 10; i++) {
            // The click handler reads the id back from the button's own label, so a blank row
            // passes the text of the none icon to the setter.
            this.lstItems[i] = new ModButton(
                    panelWidth,
                    class_2561.method_43473(),
                    button -> this.selectedItemSetter.setSelectedItem(button.method_25369().getString())
            );
            panel.addDrawableChild(this.lstItems[i]);
        }

        addPanel(panel);
        super.method_25426();

        // Fills the rows with every id once the buttons exist; idData was already fetched at the
        // start of setup, so getIds is called twice here.
        this.reloadItemData();
    }

    private void matchItems() {
        this.displayData.clear();
        for (String id : this.idData) {
            if (StringUtil.matchString(this.txtSearch.method_1882(), id))
                this.displayData.add(id);
        }
        this.scrollY = 0;
        this.updateDisplayItems();
    }
    
    private void reloadItemData() {
        this.idData = this.idGetter.getIds();
        this.displayData.clear();
        this.displayData.addAll(this.idData);
        this.scrollY = 0;
        this.updateDisplayItems();
    }

    private void updateDisplayItems() {
        for (int i = 0; i < 10; i++) {
            // Every row is first reset to the none icon, so with fewer than ten matches the
            // trailing rows show it instead of stale labels.
            this.lstItems[i].method_25355(RhiTexts.common.icon.none.getText());
        }

        if (this.displayData.size() <= 10) {
            for (int i = 0; i < this.displayData.size(); i++) {
                this.lstItems[i].method_25355(class_2561.method_43470(this.displayData.get(i)));
            }
        }
        else {
            // scrollY + 9 stays in range because scrollY never exceeds size - 10; with 25 entries
            // scrollY runs 0..15, and at 15 the rows show indices 15..24.
            for (int i = 0; i < 10; i++) {
                this.lstItems[i].method_25355(class_2561.method_43470(this.displayData.get(this.scrollY + i)));
            }
        }
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Only the sign of verticalAmount is used: positive moves the window toward index 0,
        // negative moves it away, one row per event; lists of ten or fewer never scroll.
        if (this.displayData.size() > 10 && verticalAmount != 0) {
            if (verticalAmount > 0) {
                if (this.scrollY > 0) {
                    this.scrollY--;
                }
            }
            else {
                if (this.scrollY < this.displayData.size() - 10) {
                    this.scrollY++;
                }
            }
            this.updateDisplayItems();
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    public interface IdGetter {
        List<String> getIds();
    }

    public interface SelectedItemSetter {
        void setSelectedItem(String id);
    }
}
