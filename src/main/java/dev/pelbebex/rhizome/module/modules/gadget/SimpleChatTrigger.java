/*
 * Runs every configured chat trigger against each chat line and, for each one that matches, shows
 * a formatted title and plays a sound, each only if enabled.
 */
package dev.pelbebex.rhizome.module.modules.gadget;

import dev.pelbebex.rhizome.config.CfgSimpleChatTrigger;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.event.SimpleEvents;
import dev.pelbebex.rhizome.module.event.callbacks.ChatTrigger;
import dev.pelbebex.rhizome.module.modules.render.SimpleTitleContainer;
import dev.pelbebex.rhizome.util.color.ColorUtil;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class SimpleChatTrigger implements ModModule {

    private void onChatTrigger(ClientContext ctx, class_2561 raw, String message) {

        // No break, so one message can fire several triggers in list order.
        for (CfgSimpleChatTrigger config : ModConfig.getInstance().cfgSimpleChatTriggerList) {

            boolean match;
            if (config.isRegex) {
                // String.matches needs the whole message to fit the regex, while the plain mode
                // only needs a substring.
                match = message.matches(config.criterion);
            } else {
                match = message.contains(config.criterion);
            }
            if (!match) continue;

            // An empty title is skipped even when showTitle is on.
            if (config.showTitle && !config.title.isEmpty()) {
                SimpleTitleContainer.addTitle(class_2561.method_43470(ColorUtil.parseFormat(config.title)));
            }
            if (config.playSound) {
                class_3414 soundEvent = class_7923.field_41172.method_63535(class_2960.method_60656(config.sound));
                // A null lookup for a configured sound name plays nothing.
                if (soundEvent != null) ctx.player.method_43077(soundEvent);
            }
        }
    }

    public SimpleChatTrigger() {

        SimpleEvents.CHAT_TRIGGER.register(this::onChatTrigger);
    }
}
