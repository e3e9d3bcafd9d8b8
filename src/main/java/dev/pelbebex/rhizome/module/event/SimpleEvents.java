/*
 * Keeps one static callback registry per kind of client event and dispatches each event to its
 * listeners. Code elsewhere calls an on* method with a ClientContext and the event data. That
 * method walks its registry's list and invokes the matching interface method on each callback, one
 * after another on the calling thread. The registries are shared globally and nothing here clears
 * them.
 */
package dev.pelbebex.rhizome.module.event;

import dev.pelbebex.rhizome.module.event.callbacks.ArmorStandTextUpdate;
import dev.pelbebex.rhizome.module.event.callbacks.ArmorStandUpdate;
import dev.pelbebex.rhizome.module.event.callbacks.ChatTrigger;
import dev.pelbebex.rhizome.module.event.callbacks.EntityDestroy;
import dev.pelbebex.rhizome.module.event.callbacks.EntitySpawn;
import dev.pelbebex.rhizome.module.event.callbacks.ItemUse;
import dev.pelbebex.rhizome.module.event.callbacks.Particle;
import dev.pelbebex.rhizome.module.event.callbacks.ServerTick;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1531;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2675;
import net.minecraft.class_6373;

public class SimpleEvents
{
    /**
     * Each registry starts empty and keeps its callbacks in registration order.
     */
    public static final SimpleEvent<EntitySpawn> ENTITY_SPAWN = new SimpleEvent<>();
    public static final SimpleEvent<EntityDestroy> ENTITY_DESTROY = new SimpleEvent<>();
    public static final SimpleEvent<ChatTrigger> CHAT_TRIGGER = new SimpleEvent<>();
    public static final SimpleEvent<ArmorStandUpdate> ARMOR_STAND_UPDATE = new SimpleEvent<>();
    public static final SimpleEvent<ArmorStandTextUpdate> ARMOR_STAND_TEXT_UPDATE = new SimpleEvent<>();
    public static final SimpleEvent<Particle> PARTICLE = new SimpleEvent<>();
    public static final SimpleEvent<ServerTick> SERVER_TICK = new SimpleEvent<>();
    public static final SimpleEvent<ItemUse> ITEM_USE = new SimpleEvent<>();

    public static void onEntitySpawn(ClientContext ctx, class_1297 entity)
    {
        // A callback that throws stops the remaining callbacks for this event. Registering for the
        // same event from inside a callback makes ArrayList.forEach throw
        // ConcurrentModificationException.
        ENTITY_SPAWN.getCallbacks().forEach(callback -> callback.onEntitySpawn(ctx, entity));
    }

    public static void onEntityDestroy(ClientContext ctx, class_1297 entity)
    {
        ENTITY_DESTROY.getCallbacks().forEach(callback -> callback.onEntityDestroy(ctx, entity));
    }

    public static void onChatTrigger(ClientContext ctx, class_2561 raw, String message)
    {
        CHAT_TRIGGER.getCallbacks().forEach(callback -> callback.onChatTrigger(ctx, raw, message));
    }

    public static void onArmorStandUpdate(ClientContext ctx, class_1531 armorStand)
    {
        ARMOR_STAND_UPDATE.getCallbacks().forEach(callback -> callback.onArmorStandUpdate(ctx, armorStand));
    }

    public static void onArmorStandTextUpdate(ClientContext ctx, class_1531 armorStand, class_2561 raw, String text)
    {
        ARMOR_STAND_TEXT_UPDATE.getCallbacks().forEach(callback -> callback.onArmorStandTextUpdate(ctx, armorStand, raw, text));
    }

    public static void onParticle(ClientContext ctx, class_2675 packet)
    {
        PARTICLE.getCallbacks().forEach(callback -> callback.onParticle(ctx, packet));
    }

    public static void onServerTick(ClientContext ctx, class_6373 packet)
    {
        SERVER_TICK.getCallbacks().forEach(callback -> callback.onServerTick(ctx, packet));
    }

    public static void onItemUse(ClientContext ctx, class_1799 itemStack)
    {
        ITEM_USE.getCallbacks().forEach(callback -> callback.onItemUse(ctx, itemStack));
    }

    /**
     * Plain listener list for one callback type F; duplicates are kept, so a callback registered
     * twice runs twice per event.
     */
    public static class SimpleEvent<F>
    {
        private final List<F> callbacks = new ArrayList<>();

        public void register(F callback)
        {
            callbacks.add(callback);
        }

        public List<F> getCallbacks()
        {
            // Returns the backing list itself, so changes made through it affect later dispatches.
            return callbacks;
        }
    }
}
