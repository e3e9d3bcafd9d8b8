/*
 * Holds one static instance of each module and registers them, in a fixed order, into a single
 * list that every dispatch method walks front to back. Class initialization builds that list
 * before any method here runs, so init can then give each module its init call.
 * registerFabricApiEvents hooks client tick start, tick end and world rendering after translucent
 * geometry. The tick and world-render paths skip all modules when no ClientContext is present. HUD
 * rendering and world-join dispatch are public and take the context from their caller.
 */
package dev.pelbebex.rhizome.module;

import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.modules.clientplay.ClientPlayPatcher;
import dev.pelbebex.rhizome.module.modules.event.Scheduler;
import dev.pelbebex.rhizome.module.modules.event.function.FunctionKeyDispatcher;
import dev.pelbebex.rhizome.module.modules.gadget.AutoYSM;
import dev.pelbebex.rhizome.module.modules.gadget.BongoCapoo;
import dev.pelbebex.rhizome.module.modules.gadget.Iridescent;
import dev.pelbebex.rhizome.module.modules.gadget.IsThatAJawbus;
import dev.pelbebex.rhizome.module.modules.gadget.PartyManager;
import dev.pelbebex.rhizome.module.modules.gadget.PartyWaypointShare;
import dev.pelbebex.rhizome.module.modules.gadget.RekindleTime;
import dev.pelbebex.rhizome.module.modules.gadget.SecondAttackKey;
import dev.pelbebex.rhizome.module.modules.gadget.SimpleChatTrigger;
import dev.pelbebex.rhizome.module.modules.gadget.TooltipScroll;
import dev.pelbebex.rhizome.module.modules.keybind.KeyBindManager;
import dev.pelbebex.rhizome.module.modules.keybind.SprintToggle;
import dev.pelbebex.rhizome.module.modules.render.SimpleTitleContainer;
import dev.pelbebex.rhizome.module.modules.render.label.LabelManager;
import dev.pelbebex.rhizome.module.modules.render.world.ScreenWorldRenderDispatcher;
import dev.pelbebex.rhizome.module.modules.skyblock.diana.DianaBurrow;
import dev.pelbebex.rhizome.module.modules.skyblock.dungeon.DragonSplit;
import dev.pelbebex.rhizome.module.modules.skyblock.dungeon.MelodyMessage;
import dev.pelbebex.rhizome.module.modules.skyblock.dungeon.QuickMaskSwap;
import dev.pelbebex.rhizome.module.modules.skyblock.dungeon.UndyingTimer;
import dev.pelbebex.rhizome.module.modules.skyblock.dungeon.m7dragons.M7Dragons;
import dev.pelbebex.rhizome.module.modules.skyblock.farming.FarmingHold;
import dev.pelbebex.rhizome.module.modules.skyblock.fishing.FishingTimer;
import dev.pelbebex.rhizome.module.modules.skyblock.mining.MiningHold;
import dev.pelbebex.rhizome.module.modules.test.ModTest;
import dev.pelbebex.rhizome.module.modules.waypoint.QuickWaypointManager;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_332;

public class RhiModules {

    /**
     * Registration order is the dispatch order for every hook. This list is declared above the
     * static block because static initializers run in text order; if it were declared below the
     * block, it would still be null when registerModModule adds to it.
     */
    private static final List<ModModule> MODULES = new ArrayList<>();

    /**
     * Each module is constructed during class initialization, before the static block registers
     * it, so constructors run in this field order and before any module's init.
     */
    public static final KeyBindManager KEY_BIND_MANAGER = new KeyBindManager();
    public static final SprintToggle SPRINT_TOGGLE = new SprintToggle();
    public static final Scheduler SCHEDULER = new Scheduler();
    public static final ModTest MOD_TEST = new ModTest();
    public static final ScreenWorldRenderDispatcher SCREEN_WORLD_RENDER_DISPATCHER = new ScreenWorldRenderDispatcher();
    public static final SecondAttackKey SECOND_ATTACK_KEY = new SecondAttackKey();
    public static final FishingTimer FISHING_TIMER = new FishingTimer();
    public static final LabelManager LABEL_MANAGER = new LabelManager();
    public static final QuickWaypointManager QUICK_WAYPOINT_MANAGER = new QuickWaypointManager();
    public static final FunctionKeyDispatcher FUNCTION_KEY_DISPATCHER = new FunctionKeyDispatcher();
    public static final BongoCapoo BONGO_CAPOO = new BongoCapoo();
    public static final TooltipScroll TOOLTIP_SCROLL = new TooltipScroll();
    public static final PartyManager PARTY_MANAGER = new PartyManager();
    public static final AutoYSM AUTO_YSM = new AutoYSM();
    public static final SimpleChatTrigger SIMPLE_CHAT_TRIGGER = new SimpleChatTrigger();
    public static final SimpleTitleContainer SIMPLE_TITLE_CONTAINER = new SimpleTitleContainer();
    public static final PartyWaypointShare PARTY_WAYPOINT_SHARE = new PartyWaypointShare();
    public static final RekindleTime REKINDLE_TIME = new RekindleTime();
    public static final IsThatAJawbus IS_THAT_A_JAWBUS = new IsThatAJawbus();
    public static final Iridescent IRIDESCENT = new Iridescent();
    public static final M7Dragons M7_DRAGONS = new M7Dragons();
    public static final DianaBurrow DIANA_BURROW = new DianaBurrow();
    public static final UndyingTimer UNDYING_TIMER = new UndyingTimer();
    public static final QuickMaskSwap QUICK_MASK_SWAP = new QuickMaskSwap();
    public static final MelodyMessage MELODY_MESSAGE = new MelodyMessage();
    public static final DragonSplit DRAGON_SPLIT = new DragonSplit();
    public static final MiningHold MINING_HOLD = new MiningHold();
    public static final FarmingHold FARMING_HOLD = new FarmingHold();
    public static final ClientPlayPatcher CLIENT_PLAY_PATCHER = new ClientPlayPatcher();

    static {
        // Modules registered earlier receive each event first, so a module that must see a tick
        // before another module has to be listed above it.
        RhiModules.registerModModule(RhiModules.KEY_BIND_MANAGER);
        RhiModules.registerModModule(RhiModules.SPRINT_TOGGLE);
        RhiModules.registerModModule(RhiModules.SCHEDULER);
        RhiModules.registerModModule(RhiModules.MOD_TEST);
        RhiModules.registerModModule(RhiModules.SCREEN_WORLD_RENDER_DISPATCHER);
        RhiModules.registerModModule(RhiModules.SECOND_ATTACK_KEY);
        RhiModules.registerModModule(RhiModules.FISHING_TIMER);
        // The hold modules re-add their labels before LabelManager's tick, so one shows a frame.
        RhiModules.registerModModule(RhiModules.MINING_HOLD);
        RhiModules.registerModModule(RhiModules.FARMING_HOLD);
        RhiModules.registerModModule(RhiModules.LABEL_MANAGER);
        RhiModules.registerModModule(RhiModules.QUICK_WAYPOINT_MANAGER);
        RhiModules.registerModModule(RhiModules.FUNCTION_KEY_DISPATCHER);
        RhiModules.registerModModule(RhiModules.BONGO_CAPOO);
        RhiModules.registerModModule(RhiModules.TOOLTIP_SCROLL);
        RhiModules.registerModModule(RhiModules.PARTY_MANAGER);
        RhiModules.registerModModule(RhiModules.AUTO_YSM);
        RhiModules.registerModModule(RhiModules.SIMPLE_CHAT_TRIGGER);
        RhiModules.registerModModule(RhiModules.SIMPLE_TITLE_CONTAINER);
        RhiModules.registerModModule(RhiModules.PARTY_WAYPOINT_SHARE);
        RhiModules.registerModModule(RhiModules.REKINDLE_TIME);
        RhiModules.registerModModule(RhiModules.IS_THAT_A_JAWBUS);
        RhiModules.registerModModule(RhiModules.IRIDESCENT);
        RhiModules.registerModModule(RhiModules.M7_DRAGONS);
        RhiModules.registerModModule(RhiModules.DIANA_BURROW);
        RhiModules.registerModModule(RhiModules.UNDYING_TIMER);
        RhiModules.registerModModule(RhiModules.QUICK_MASK_SWAP);
        RhiModules.registerModModule(RhiModules.MELODY_MESSAGE);
        RhiModules.registerModModule(RhiModules.DRAGON_SPLIT);
        // Registered last, so CLIENT_PLAY_PATCHER handles every event after all other modules
        // have.
        RhiModules.registerModModule(RhiModules.CLIENT_PLAY_PATCHER);
    }

    public static void init() {
        // Calling this method first triggers class initialization, so the static block has
        // registered every module before any init runs; a second call would run each module's init
        // again.
        MODULES.forEach(ModModule::init);
    }

    /**
     * Registers the Fabric API event callbacks that forward to the modules.
     */
    public static void registerFabricApiEvents() {
        // Each call adds new listeners, so calling this method twice would deliver every tick and
        // render to each module twice. The client argument is ignored; modules receive a
        // ClientContext instead.
        ClientTickEvents.START_CLIENT_TICK.register(client -> RhiModules.onClientTickStart());
        ClientTickEvents.END_CLIENT_TICK.register(client -> RhiModules.onClientTickEnd());
        // The context is looked up on each render callback; when it is empty, no module's
        // onWorldRender runs for that frame.
        WorldRenderEvents.AFTER_TRANSLUCENT.register(renderContext -> ClientContext.getContext().ifPresent(ctx -> RhiModules.onWorldRender(ctx, renderContext)));
    }

    private static void onClientTickStart() {
        // getContext is resolved once per tick and the same context goes to every module; an empty
        // result skips the tick for all modules. Nothing catches here, so a module that throws
        // stops the modules after it from getting this tick.
        ClientContext.getContext().ifPresent(ctx -> {
            MODULES.forEach(modModule -> modModule.onClientTickStart(ctx));
        });
    }

    private static void onClientTickEnd() {
        // Same pattern as tick start, but driven by END_CLIENT_TICK, so modules run here after the
        // client's tick work.
        ClientContext.getContext().ifPresent(ctx -> {
            MODULES.forEach(modModule -> modModule.onClientTickEnd(ctx));
        });
    }

    private static void onWorldRender(ClientContext ctx, WorldRenderContext renderContext) {
        // The listener passes in a context it already found present, so this method does no
        // Optional check of its own.
        for (ModModule module : MODULES) {
            module.onWorldRender(ctx, renderContext);
        }
    }

    public static void mixinInGameHud$render() {
    }

    public static void mixinMinecraftClient$joinWorld() {
    }

    //==============================================================================
    // MODULES
    //==============================================================================

    public static void onClientWorldJoinEnd(ClientContext ctx) {
        // Unlike the tick hooks, this takes ctx from its caller and does not check whether it is
        // present; whatever is passed reaches every module unchanged.
        for (ModModule module : MODULES) {
            module.onClientWorldJoinEnd(ctx);
        }
    }

    public static void onHudRender(ClientContext ctx, class_332 drawContext, float tickDelta) {
        // drawContext and tickDelta are forwarded unchanged to each module in registration order.
        for (ModModule module : MODULES) {
            module.onHudRender(ctx, drawContext, tickDelta);
        }
    }

    //==============================================================================
    // MISC
    //==============================================================================

    private static void registerModModule(ModModule modModule) {
        // There is no duplicate check, so adding the same module twice would make it receive every
        // event and init twice. Only the static block calls this, so the list stays fixed once
        // class initialization ends.
        MODULES.add(modModule);
    }

}
