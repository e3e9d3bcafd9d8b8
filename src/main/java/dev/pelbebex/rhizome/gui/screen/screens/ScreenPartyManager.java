/*
 * Shows one row for each possible party slot, up to PartyManager.getMaxSize(), each with a name
 * button and five action buttons. Rows beyond the current member list get an empty name. Every
 * callback checks for an empty name before acting, so those rows do nothing when clicked. The name
 * button passes the name to method_1455 on the client's field_1774. The other buttons send /pv, /p
 * remove, /block add, /p invite and /f for that name through ChatUtil.
 */
package dev.pelbebex.rhizome.gui.screen.screens;

import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.gui.widget.ModButton;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.modules.gadget.PartyManager;
import dev.pelbebex.rhizome.util.ChatUtil;

import java.util.List;

import net.minecraft.class_2561;

public class ScreenPartyManager extends ModScreen {
    
    public ScreenPartyManager(ClientContext ctx) {
        super(ctx);
    }

    @Override
    protected void method_25426() {
        // Members are read only when the panel is built, so later party changes appear only after
        // it is built again.
        List<String> members = PartyManager.getPartyMembers();
        int nameWidth = 300;
        // The extra 90 fits the buttons. The fifth starts at 300 + 3 + 18·4 = 375 and, at 15 wide,
        // ends exactly at 390.
        int panelWidth = nameWidth + 15 * 6;
        int count = PartyManager.getMaxSize();

        ModPanel panel = createPanel(InnerPosition.CENTER, panelWidth, calcHeight(count));

        for (int i = 0; i < count; i++) {
            // A fresh local on each iteration, so each row's lambdas capture that row's own name.
            String name = i < members.size() ? members.get(i) : "";
            panel.addDrawableChild(new ModButton(nameWidth, class_2561.method_43470(name), button -> {
                if (!name.isEmpty()) {
                    ctx.client.field_1774.method_1455(name);
                }
            }));
            // The side buttons sit at nameWidth + 3 + 18·k on their row, and rows step by 18 in y.
            panel.addDrawableChild(new ModButton(
                    15, class_2561.method_43470("📃"), button -> {
                        if (!name.isEmpty()) {
                            ChatUtil.sendChatMessage(ctx, "/pv " + name);
                        }
                    }), nameWidth + 3, i * 18);
            panel.addDrawableChild(new ModButton(
                    15, class_2561.method_43470("-"), button -> {
                        if (!name.isEmpty()) {
                            ChatUtil.sendChatMessage(ctx, "/p remove " + name);
                        }
                    }), nameWidth + 3 + 18, i * 18);
            panel.addDrawableChild(new ModButton(
                    15, class_2561.method_43470("🚫"), button -> {
                        if (!name.isEmpty()) {
                            ChatUtil.sendChatMessage(ctx, "/block add " + name);
                        }
                    }), nameWidth + 3 + 18 * 2, i * 18);
            panel.addDrawableChild(new ModButton(
                    15, class_2561.method_43470("+"), button -> {
                        if (!name.isEmpty()) {
                            ChatUtil.sendChatMessage(ctx, "/p invite " + name);
                        }
                    }), nameWidth + 3 + 18 * 3, i * 18);
            panel.addDrawableChild(new ModButton(
                    15, class_2561.method_43470("❤"), button -> {
                        if (!name.isEmpty()) {
                            ChatUtil.sendChatMessage(ctx, "/f " + name);
                        }
                    }), nameWidth + 3 + 18 * 4, i * 18);
        }

        addPanel(panel);
        super.method_25426();
    }
}
