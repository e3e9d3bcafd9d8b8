/*
 * Intercepts sending from the chat screen and adds chat-channel buttons to it. At the start of
 * sendMessage, the text is normalized, stored in history and sent with the prefix of the current
 * channel, and the original method is always cancelled. At the end of init, two injections add a
 * row of four channel buttons plus a CT button, then close and clear buttons.
 * ChatChannels.chatChannel is static state shared by both paths: the button callbacks write it,
 * sendMessage reads it, and init reads it to highlight the selected button. Each channel callback
 * opens a new class_408 so that init runs again with the updated state.
 */
package dev.pelbebex.rhizome.mixin;

import dev.pelbebex.rhizome.config.CfgChatChannels;
import dev.pelbebex.rhizome.config.HintRecord;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.config.color.CfgColorGui;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.list.ScreenEntryList;
import dev.pelbebex.rhizome.gui.widget.ModButton;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.modules.gadget.ChatChannels;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.math.SimpleVec2i;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3544;
import net.minecraft.class_408;
import net.minecraft.class_437;

import org.apache.commons.lang3.StringUtils;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_408.class)
public abstract class MixinChatScreen extends class_437 {
    private MixinChatScreen(class_2561 title) {
        super(title);
    }

    @Inject(method = "sendMessage", at = @At("HEAD"), cancellable = true)
    private void rhizome$modifyChannelMessage(String chatText, boolean addToHistory, CallbackInfo ci) {
        ChatChannels.mixinChatScreen$modifyChannelMessage();
        // Trims the text and collapses runs of whitespace into single spaces before handing it to
        // class_3544.method_43681, so "  hi   there " becomes "hi there".
        chatText = class_3544.method_43681(StringUtils.normalizeSpace(chatText.trim()));
        // Empty input, or no client or player, ends here; cancelling ensures the original method
        // does not send it either.
        if (chatText.isEmpty() || this.field_22787 == null || this.field_22787.field_1724 == null) {
            ci.cancel();
            return;
        }
        // History stores the text before any channel prefix is added, so recalling a line does not
        // carry an old prefix into a different channel.
        if (addToHistory) {
            this.field_22787.field_1705.method_1743().method_1803(chatText);
        }

        // Text that already begins with a slash skips the channel prefix and goes to method_45730
        // without the slash.
        if (chatText.startsWith("/")) {
            this.field_22787.field_1724.field_3944.method_45730(chatText.substring(1));
        } else {
            // The prefix is checked again after it is added: with a prefix such as "/pc ", the
            // text "hi" becomes "/pc hi" and goes to method_45730 as "pc hi". A prefix without a
            // leading slash sends the text through method_45729.
            chatText = ChatChannels.chatChannel.prefix + chatText;
            if (chatText.startsWith("/")) {
                this.field_22787.field_1724.field_3944.method_45730(chatText.substring(1));
            } else {
                this.field_22787.field_1724.field_3944.method_45729(chatText);

            }
        }

        // Reached on every path that did not return early, so the original sendMessage never runs
        // and nothing is sent twice.
        ci.cancel();
    }

    @Unique
    private void rhizome$setButtonHintTooltip(ModButton button) {
        button.method_47400(ModScreen.buildHintTooltip(RhiTexts.screen.chat_channels.hint.getHints()));
        button.method_47402(ChatChannels.HINT_DELAY);
    }

    @Unique
    private void rhizome$disableHint() {
        ModConfig.getInstance().hintRecord.chatChannel = false;
    }

    @Unique
    private void rhizome$openSimpleChatTriggerConfigScreen() {
        ClientContext.getContext().ifPresent(ctx -> ModScreen.openScreen(ScreenEntryList.simpleChatTriggerConfigScreen(ctx)));
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void rhizome$initChatChannelButtons(CallbackInfo ci) {
        ChatChannels.mixinChatScreen$initChatChannelButtons();
        CfgChatChannels config = ModConfig.getInstance().cfgChatChannels;
        HintRecord hintRecord = ModConfig.getInstance().hintRecord;
        int btnWidth = config.btnWidth;
        int btnHeight = config.btnHeight;
        SimpleVec2i screenSize = ModScreen.getScreenSize();
        // Places the row so its bottom edge is offsetY above screenSize.n. For example, n = 240,
        // offsetY = 20 and btnHeight = 12 give btnY = 208.
        int btnY = screenSize.n - (config.offsetY + btnHeight);
        int btnStartX = config.offsetX;
        int btnGap = config.gap;
        // Each button advances the x position by one width plus one gap. With offsetX 4, width 40
        // and gap 2, the four channel buttons start at 4, 46, 88 and 130.
        int gridWidth = btnWidth + btnGap;
        // Normal chat button
        ModButton btnNormalChat = new ModButton(
                btnWidth,
                RhiTexts.screen.chat_channels.normal,
                button -> {
                    // The first callback switches the channel. Opening a new chat screen reruns
                    // init so that the highlight follows the new channel.
                    ChatChannels.chatChannel = ChatChannels.ChatChannel.NORMAL;
                    if (field_22787 != null) field_22787.method_1507(new class_408(""));
                },
                button -> {
                    // On the normal button, the second and third callbacks only reopen an empty
                    // chat screen.
                    if (field_22787 != null) field_22787.method_1507(new class_408(""));
                },
                button -> {
                    if (field_22787 != null) field_22787.method_1507(new class_408(""));
                }
        );
        btnNormalChat.method_48229(btnStartX, btnY);
        btnNormalChat.method_53533(btnHeight);
        method_37063(btnNormalChat);
        // All chat button
        ModButton btnAllChat = new ModButton(
                btnWidth,
                RhiTexts.screen.chat_channels.all,
                button -> {
                    ChatChannels.chatChannel = ChatChannels.ChatChannel.ALL;
                    if (field_22787 != null) field_22787.method_1507(new class_408(""));
                },
                button -> {
                    // Opens chat prefilled with the ALL prefix without changing the selected
                    // channel, so one message can go to that channel.
                    if (field_22787 != null) field_22787.method_1507(new class_408(ChatChannels.ChatChannel.ALL.prefix));
                },
                button -> {
                    // The third callback also turns off the hint, so the next init attaches no
                    // tooltips.
                    rhizome$disableHint();
                    if (field_22787 != null) field_22787.method_1507(new class_408(""));
                }
        );
        btnAllChat.method_48229(btnStartX + gridWidth, btnY);
        btnAllChat.method_53533(btnHeight);
        // Tooltips appear only while the hint flag is set; the normal button never gets one.
        if (hintRecord.chatChannel) rhizome$setButtonHintTooltip(btnAllChat);
        method_37063(btnAllChat);
        // Party chat button
        ModButton btnPartyChat = new ModButton(
                btnWidth,
                RhiTexts.screen.chat_channels.party,
                button -> {
                    ChatChannels.chatChannel = ChatChannels.ChatChannel.PARTY;
                    if (field_22787 != null) field_22787.method_1507(new class_408(""));
                },
                button -> {
                    if (field_22787 != null) field_22787.method_1507(new class_408(ChatChannels.ChatChannel.PARTY.prefix));
                },
                button -> {
                    rhizome$disableHint();
                    if (field_22787 != null) field_22787.method_1507(new class_408(""));
                }
        );
        btnPartyChat.method_48229(btnStartX + gridWidth * 2, btnY);
        btnPartyChat.method_53533(btnHeight);
        if (hintRecord.chatChannel) rhizome$setButtonHintTooltip(btnPartyChat);
        method_37063(btnPartyChat);
        // Guild chat button
        ModButton btnGuildChat = new ModButton(
                btnWidth,
                RhiTexts.screen.chat_channels.guild,
                button -> {
                    ChatChannels.chatChannel = ChatChannels.ChatChannel.GUILD;
                    if (field_22787 != null) field_22787.method_1507(new class_408(""));
                },
                button -> {
                    if (field_22787 != null) field_22787.method_1507(new class_408(ChatChannels.ChatChannel.GUILD.prefix));
                },
                button -> {
                    rhizome$disableHint();
                    if (field_22787 != null) field_22787.method_1507(new class_408(""));
                }
        );
        btnGuildChat.method_48229(btnStartX + gridWidth * 3, btnY);
        btnGuildChat.method_53533(btnHeight);
        if (hintRecord.chatChannel) rhizome$setButtonHintTooltip(btnGuildChat);
        method_37063(btnGuildChat);
        // set selected button color
        CfgColorGui colorGui = ModConfig.getInstance().cfgColorGui;
        // Only the selected channel's button gets the theme color; the others keep their default
        // text color.
        switch (ChatChannels.chatChannel) {
            case NORMAL -> btnNormalChat.setCustomMessageColor(colorGui.themeColor);
            case ALL -> btnAllChat.setCustomMessageColor(colorGui.themeColor);
            case PARTY -> btnPartyChat.setCustomMessageColor(colorGui.themeColor);
            case GUILD -> btnGuildChat.setCustomMessageColor(colorGui.themeColor);
        }
        // SimpleChatTrigger config
        ModButton btnSimpleChatTriggerConfigScreen = new ModButton(
                btnHeight * 2,
                class_2561.method_43470("CT"),
                button -> rhizome$openSimpleChatTriggerConfigScreen(),
                button -> rhizome$openSimpleChatTriggerConfigScreen(),
                button -> rhizome$openSimpleChatTriggerConfigScreen()
        );
        // The x position is taken from the guild button's own method_46426 and method_25368 values
        // plus the gap, so this button follows any change in the row's layout. Its width is twice
        // btnHeight.
        btnSimpleChatTriggerConfigScreen.method_48229(btnGuildChat.method_46426() + btnGuildChat.method_25368() + btnGap, btnY);
        btnSimpleChatTriggerConfigScreen.method_53533(btnHeight);
        method_37063(btnSimpleChatTriggerConfigScreen);
    }

    /**
     * This is a second TAIL injection on init, and it runs alongside the channel-button one.
     */
    @Inject(method = "init", at = @At("TAIL"))
    private void rhizome$initCloseButton(CallbackInfo ci) {
        ModButton btnClose = new ModButton(15, RhiTexts.common.icon.close, button -> ModScreen.closeScreen());
        SimpleVec2i screenCenter = ModScreen.getScreenCenter();
        int btnCloseOffsetX = ModConfig.getInstance().cfgChatChannels.btnCloseOffsetX;
        btnClose.method_46421(screenCenter.m + btnCloseOffsetX);
        // The double cast avoids integer division. With screenCenter (200, 120) and an offset of
        // 50, 50 × 120 / 200 = 30, so y = 120 − 15 − 30 = 75.
        btnClose.method_46419(screenCenter.n - 15 - (int) ((double) btnCloseOffsetX * screenCenter.n / screenCenter.m));
        btnClose.setDrawBG(false);
        this.method_37063(btnClose);
        // clear button
        ModButton btnClear = new ModButton(15, RhiTexts.common.icon.clear, button -> {
            // Calls method_1808(true) on the chat component of class_310's field_1705, then
            // reopens an empty chat screen.
            class_310.method_1551().field_1705.method_1743().method_1808(true);
            if (field_22787 != null) field_22787.method_1507(new class_408(""));
        });
        // Mirrors the close button around screenCenter.m: the 15-wide clear button ends
        // btnCloseOffsetX to the left of it, while the close button starts the same distance to
        // the right.
        btnClear.method_46421(screenCenter.m - btnCloseOffsetX - 15);
        btnClear.method_46419(screenCenter.n - 15 - (int) ((double) btnCloseOffsetX * screenCenter.n / screenCenter.m));
        btnClear.setDrawBG(false);
        this.method_37063(btnClear);
    }
}
