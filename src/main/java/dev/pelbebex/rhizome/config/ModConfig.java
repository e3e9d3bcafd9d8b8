/*
 * Root configuration object that YACL's ConfigClassHandler serializes with Gson to rhizome.json5
 * in the Fabric config directory, pretty-printed in JSON5 form. Only fields marked @SerialEntry
 * are saved and loaded, and the nested Cfg objects and lists go along inside them. getInstance
 * returns the handler's live instance and save writes it back to disk. DEFAULT is a separate
 * instance that is never loaded, so it keeps the field initializers as reset values. The static
 * block loads the file once, when the class is first initialized.
 */
package dev.pelbebex.rhizome.config;

import com.google.gson.GsonBuilder;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;
import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;
import dev.pelbebex.rhizome.config.color.CfgColorGui;
import dev.pelbebex.rhizome.config.string.StringHolder;
import dev.pelbebex.rhizome.util.array.ArrayUtil;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

public class ModConfig {

    public static final ConfigClassHandler<ModConfig> HOLDER = ConfigClassHandler.createBuilder(ModConfig.class)
            .id(class_2960.method_60655("rhizome", "rhizome_config"))
            .serializer(config -> GsonConfigSerializerBuilder.create(config)
                    .setPath(FabricLoader.getInstance().getConfigDir().resolve("rhizome.json5"))
                    .appendGsonBuilder(GsonBuilder::setPrettyPrinting)
                    .setJson5(true)
                    .build())
            .build();

    /**
     * Created with field initializers only, so options such as the rare mob color can read their
     * original defaults from it no matter what the loaded file contains.
     */
    public static final ModConfig DEFAULT = new ModConfig();

    /**
     * Any caller reaching this has already triggered class initialization, so the static load has
     * run before the instance is returned.
     */
    public static ModConfig getInstance() {return HOLDER.instance();}

    /**
     * The static block that follows runs after HOLDER and DEFAULT are assigned, because static
     * initializers run in textual order; moving it above HOLDER would make it dereference a null
     * handler.
     */
    public static void save() {HOLDER.save();}

    static {HOLDER.load();}

    @SerialEntry public CfgLabels cfgLabels = new CfgLabels();

    @SerialEntry public CfgColorGui cfgColorGui = new CfgColorGui();

    @SerialEntry public double raycastDistance = 256.0;

    /**
     * Lists start empty and gain entries only from the loaded file or from edits made at runtime.
     */
    @SerialEntry public List<CfgChatMacro> cfgChatMacroList = new ArrayList<>();

    @SerialEntry public boolean shouldRenderArmorAndHead = false;
    @SerialEntry public CfgDistantHeldItem cfgDistantHeldItem = new CfgDistantHeldItem();

    @SerialEntry public boolean customHandSwing = true;
    @SerialEntry public int customHandSwingDuration = 16;

    @SerialEntry public CfgChatChannels cfgChatChannels = new CfgChatChannels();

    @SerialEntry public HintRecord hintRecord = new HintRecord();

    @SerialEntry public int screenIndexModuleButtonRowSize = 4;

    @SerialEntry public CfgBongoCapoo cfgBongoCapoo = new CfgBongoCapoo();
    @SerialEntry public CfgQuickDungeonCommand cfgQuickDungeonCommand = new CfgQuickDungeonCommand();
    @SerialEntry public CfgQuickItemSwap cfgQuickItemSwap = new CfgQuickItemSwap();

    @SerialEntry public float betterBoldOffset = 0.65f;

    @SerialEntry public String lang = "en_us";

    @SerialEntry public int tooltipScrollSpeed = 30;

    @SerialEntry public CfgAutoYSM cfgAutoYSM = new CfgAutoYSM();

    @SerialEntry public List<CfgSimpleChatTrigger> cfgSimpleChatTriggerList = new ArrayList<>();

    @SerialEntry public StringHolder[] waypointSharePreset = StringHolder.of(10);

    @SerialEntry public int[] cfgCustomFishingLine =
            ArrayUtil.intArray(17, 0xFF000000);

    @SerialEntry public CfgFishingTimer cfgFishingTimer = new CfgFishingTimer();

    @SerialEntry public boolean useDefaultWarpMenu = false;

    @SerialEntry public boolean toggleToggleSprint = false;

    @SerialEntry public CfgPartyWaypointShare cfgPartyWaypointShare =
            new CfgPartyWaypointShare();

    @SerialEntry public List<CfgRareEvent> cfgRareEvents = new ArrayList<>();

    @SerialEntry public CfgSimpleWarpMenu cfgSimpleWarpMenu = new CfgSimpleWarpMenu();

    @SerialEntry public int rekindleTime = 20;

    @SerialEntry public List<CfgRareMob> cfgRareMobs = new ArrayList<>();
    /**
     * Default rare mob highlight color. CfgRareMob's color option reads this value from DEFAULT as
     * its reset value.
     */
    @SerialEntry public int rareMobColor = 0xFF4A412A;

    @SerialEntry public CfgIridescent cfgIridescent = new CfgIridescent();

    @SerialEntry public CfgM7Dragons cfgM7Dragons = new CfgM7Dragons();

    @SerialEntry public CfgDragonSplit cfgDragonSplit = new CfgDragonSplit();

    @SerialEntry public CfgDianaBurrow cfgDianaBurrow = new CfgDianaBurrow();

    @SerialEntry public CfgUndyingTimer cfgUndyingTimer = new CfgUndyingTimer();

    @SerialEntry public CfgQuickMaskSwap cfgQuickMaskSwap = new CfgQuickMaskSwap();

    @SerialEntry public CfgMelodyMessage cfgMelodyMessage = new CfgMelodyMessage();

    @SerialEntry public boolean enModSpyDetector = true;
}
