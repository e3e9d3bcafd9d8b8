/*
 * Tracks a button-timing screen through slot-update packets. It acts only when the open
 * class_476's method_25440 text contains "Click the button on time!", its handler reports 6 from
 * method_17388, and the packet carries a class_1802.field_8581 item. It then maps the packet's
 * slot to stage 1 to 3 and sends that stage's configured chat line. prevStage drops repeats of the
 * same stage, and cooldown, counted down once per client tick, keeps messages at least 8 ticks
 * apart.
 */
package dev.pelbebex.rhizome.module.modules.skyblock.dungeon;

import dev.pelbebex.rhizome.config.CfgMelodyMessage;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.util.ChatUtil;

import net.minecraft.class_1707;
import net.minecraft.class_1802;
import net.minecraft.class_2653;
import net.minecraft.class_476;

public class MelodyMessage implements ModModule {
    private static final int COOLDOWN_TICK = 8;
    private static int prevStage = 0;
    private static int cooldown = 0;

    @Override
    public void onClientTickStart(ClientContext ctx) {
        if (cooldown > 0) {
            cooldown--;
        }
    }

    public static void onScreenHandlerSlotUpdate(ClientContext ctx, class_2653 packet) {
        if (ctx.client.field_1755 instanceof class_476 containerScreen) {
            if (!containerScreen.method_25440().getString().contains("Click the button on time!")) {
                return;
            }

            class_1707 screenHandler = containerScreen.method_17577();

            if (screenHandler.method_17388() != 6) {
                return;
            }

            if (packet.method_11449().method_7909() != class_1802.field_8581) {
                return;
            }

            int currStage = getStageBySlot(packet.method_11450());

            if (currStage == prevStage) {
                return;
            }

            // prevStage is updated before the cooldown check, so a stage change that arrives
            // during cooldown is used up and never sent later. A stage of 0 also starts the
            // cooldown, although the switch sends nothing for it.
            prevStage = currStage;

            if (cooldown > 0) {
                return;
            }

            CfgMelodyMessage config = ModConfig.getInstance().cfgMelodyMessage;
            switch (currStage) {
                case 1 -> ChatUtil.sendChatMessage(ctx, config.stage1);
                case 2 -> ChatUtil.sendChatMessage(ctx, config.stage2);
                case 3 -> ChatUtil.sendChatMessage(ctx, config.stage3);
            }

            cooldown = COOLDOWN_TICK;
        }
    }

    /**
     * Maps three runs of five slots to stages, e.g. slot 30 falls in 28 to 32 and gives 2, while
     * slot 24 gives 0.
     */
    private static int getStageBySlot(int slotIndex) {
        if (slotIndex >= 19 && slotIndex <= 23) {
            return 1;
        }
        if (slotIndex >= 28 && slotIndex <= 32) {
            return 2;
        }
        if (slotIndex >= 37 && slotIndex <= 41) {
            return 3;
        }
        return 0;
    }
}
