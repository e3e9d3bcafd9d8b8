/*
 * Builds the editing row for one chat trigger: name and criterion fields, a regex switch, and then
 * two switch-and-field pairs for the title and the sound. Every widget writes straight into the
 * datum it was built for. Each switch only stores a boolean and does not enable or disable the
 * field next to it in this code, so the title and sound texts stay editable whatever the switch
 * state.
 */
package dev.pelbebex.rhizome.gui.screen.container.list.adapter.custom;

import dev.pelbebex.rhizome.config.CfgSimpleChatTrigger;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.list.adapter.AbstractEntryWidgetsProvider;
import dev.pelbebex.rhizome.gui.widget.ModSwitchButton;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.RhiTexts;

import java.util.List;

import net.minecraft.class_339;

public class SimpleChatTriggerConfigWidgetsProvider extends AbstractEntryWidgetsProvider<CfgSimpleChatTrigger> {
    public SimpleChatTriggerConfigWidgetsProvider(ClientContext ctx) {
        super(ctx);
    }

    @Override
    public List<class_339> getWidgets(CfgSimpleChatTrigger datum) {
        // The same text is given for both text arguments. This pattern is repeated for each field
        // below.
        var txtName = ModScreen.buildTextField(
                ctx, 50,
                RhiTexts.screen.simple_chat_trigger_config.name,
                RhiTexts.screen.simple_chat_trigger_config.name,
                datum.name, s -> datum.name = s
        );
        var txtCriterion = ModScreen.buildTextField(
                ctx, 50,
                RhiTexts.screen.simple_chat_trigger_config.criterion,
                RhiTexts.screen.simple_chat_trigger_config.criterion,
                datum.criterion, s -> datum.criterion = s
        );

        // The checked state is read back from the button on each callback, not toggled from the
        // old datum value.
        var btnIsRegex = new ModSwitchButton(
                datum.isRegex,
                btn -> datum.isRegex = btn.isChecked(),
                RhiTexts.screen.simple_chat_trigger_config.regex
        );

        // The switch and its text field share one RhiTexts entry, and the title field follows the
        // switch in the returned order.
        var btnShowTitle = new ModSwitchButton(
                datum.showTitle,
                btn -> datum.showTitle = btn.isChecked(),
                RhiTexts.screen.simple_chat_trigger_config.title
        );
        var txtTitle = ModScreen.buildTextField(
                ctx, 50,
                RhiTexts.screen.simple_chat_trigger_config.title,
                RhiTexts.screen.simple_chat_trigger_config.title,
                datum.title, s -> datum.title = s
        );

        // The sound pair mirrors the title pair.
        var btnPlaySound = new ModSwitchButton(
                datum.playSound,
                btn -> datum.playSound = btn.isChecked(),
                RhiTexts.screen.simple_chat_trigger_config.sound
        );
        var txtSound = ModScreen.buildTextField(
                ctx, 50,
                RhiTexts.screen.simple_chat_trigger_config.sound,
                RhiTexts.screen.simple_chat_trigger_config.sound,
                datum.sound, s -> datum.sound = s
        );

        // Seven widgets in a fixed order; the list is immutable.
        return List.of(txtName, txtCriterion, btnIsRegex, btnShowTitle, txtTitle, btnPlaySound, txtSound);
    }
}
