/*
 * Bundles a class_310 instance with its field_1724 and field_1687 values into one holder for
 * callbacks and tasks. getContextNullable builds a holder only when all three are non-null, and
 * getContext wraps that same lookup in an Optional.
 */
package dev.pelbebex.rhizome.module.event;

import java.util.Optional;

import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ClientContext
{
    public final @NotNull class_310 client;
    public final @NotNull class_746 player;
    public final @NotNull class_638 world;

    public ClientContext(@NotNull class_310 client, @NotNull class_746 player, @NotNull class_638 world)
    {
        this.client = client;
        this.player = player;
        this.world = world;
    }

    /**
     * Reads ctx.client directly, so a null ctx throws NullPointerException.
     */
    public static float getScaleFactor(ClientContext ctx)
    {
        return ctx.client.method_22683().method_4476(ctx.client.field_1690.method_42474().method_41753(), ctx.client.method_1573());
    }

    public static Optional<ClientContext> getContext()
    {
        return Optional.ofNullable(getContextNullable());
    }

    public static @Nullable ClientContext getContextNullable()
    {
        class_310 client = class_310.method_1551();
        if (client == null) return null;

        class_746 player = client.field_1724;
        class_638 world = client.field_1687;
        // Returns null rather than a partial context, so any ClientContext built here carries
        // three non-null fields.
        if (player == null || world == null) return null;

        return new ClientContext(client, player, world);
    }
}
