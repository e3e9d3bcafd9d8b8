package dev.pelbebex.rhizome;

import dev.pelbebex.rhizome.keybind.RhiKeyBinds;
import dev.pelbebex.rhizome.module.RhiModules;
import dev.pelbebex.rhizome.sound.ModSounds;

import java.io.File;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_310;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class Rhizome implements ClientModInitializer
{
	public static final String MOD_ID = "rhizome";
	public static final String MOD_NAME = "Rhizome";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);


	/**
	 * Evaluated once, when this class is first initialized, so the call chain must already return
	 * a usable directory at that point. The separator is the system's own.
	 */
	public static final String FILE_PATH = class_310.method_1551().field_1697.getAbsolutePath() + File.separator + "rhizome";


	@Override
	public void onInitializeClient()
	{
		RhiKeyBinds.registerKeyBinds();
		ModSounds.registerSoundEvents();
		RhiModules.registerFabricApiEvents();
		RhiModules.init();
	}
}
