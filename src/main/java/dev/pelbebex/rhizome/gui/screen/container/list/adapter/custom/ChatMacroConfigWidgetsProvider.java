/*
 * Builds the editing row for one chat macro, with every widget bound directly to the given datum
 * object. Text fields and switches are handed callbacks that write values back into the datum's
 * fields. Several widgets share the macro's widthCount, so their changes add up. The message
 * field's cursor callback also updates a separate index label, which links two widgets in the same
 * row.
 */
package dev.pelbebex.rhizome.gui.screen.container.list.adapter.custom;

import dev.pelbebex.rhizome.config.CfgChatMacro;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.group.ModDirectionButton;
import dev.pelbebex.rhizome.gui.screen.container.list.adapter.AbstractEntryWidgetsProvider;
import dev.pelbebex.rhizome.gui.widget.ModButton;
import dev.pelbebex.rhizome.gui.widget.ModSwitchButton;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.ModText;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.mixin.IMixinTextFieldWidget;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_339;

public class ChatMacroConfigWidgetsProvider extends AbstractEntryWidgetsProvider<CfgChatMacro> {

    public ChatMacroConfigWidgetsProvider(ClientContext ctx) {
        super(ctx);
    }

    @Override
    public List<class_339> getWidgets(CfgChatMacro datum) {
        var txtDisplayName = ModScreen.buildTextField(
                ctx, 50,
                RhiTexts.screen.chat_macro_config.display_name,
                RhiTexts.screen.chat_macro_config.display_name,
                datum.displayName, s -> datum.displayName = s
        );

        var txtMessage = ModScreen.buildTextField(
                ctx, 150,
                RhiTexts.screen.chat_macro_config.message,
                RhiTexts.screen.chat_macro_config.message,
                datum.message, s -> datum.message = s
        );

        // The jump and sprint hooks change widthCount by one step; sprint stops at 1, so a width
        // of 1 stays 1.
        var btnGridPos = new ModDirectionButton(datum.gridPos);
        btnGridPos.setOnKeyPressJump(() -> datum.widthCount++);
        btnGridPos.setOnKeyPressSprint(() -> {
            if (datum.widthCount > 1) {
                datum.widthCount--;
            }
        });

        // The first callback adds 1 and the second adds 5, so the value rises without an upper
        // limit.
        var btnExpand = new ModButton(15, RhiTexts.common.icon.expand,
                button -> datum.widthCount++,
                button -> datum.widthCount += 5);
        // Shrinking by one stops at 1. Shrinking by five runs only when the width is above 5, so 6
        // becomes 1 while 5 stays 5. The width can never drop below 1 through this button.
        var btnShrink = new ModButton(15, RhiTexts.common.icon.shrink,
                button -> {if (datum.widthCount > 1) datum.widthCount--;},
                button -> {if (datum.widthCount > 5) datum.widthCount -= 5;});

        var btnOpenChatScreen = new ModSwitchButton(
                datum.openChatScreen,
                btn -> datum.openChatScreen = btn.isChecked(),
                RhiTexts.screen.chat_macro_config.open_chat_screen
        );

        // The label starts out showing the stored index. It is declared before the message
        // callback is registered because that lambda captures it.
        var txtChatScreenIndex = ModScreen.buildTextWidget(ctx, 20,
                ModText.of(String.valueOf(datum.chatScreenIndex)));

        // Remember the cursor position in the message and show it next to the field
        ((IMixinTextFieldWidget)txtMessage).rhizome$setOnChangedWithCursorIndex(
                (s, integer) -> {
                    // The index is saved into the datum first and then passed as a string to the
                    // label, so the config and the display stay in step.
                    datum.chatScreenIndex = integer;
                    txtChatScreenIndex.method_25355(class_2561.method_43470(String.valueOf(integer)));
                }
        );

        // The list is immutable, and it always holds these seven widgets.
        return List.of(
                txtDisplayName, txtMessage,
                btnGridPos, btnExpand, btnShrink,
                btnOpenChatScreen, txtChatScreenIndex
        );
    }
}
