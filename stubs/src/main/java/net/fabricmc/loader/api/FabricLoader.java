// Stand-in for Fabric Loader's FabricLoader; not Fabric Loader: it knows the game directory the
// launcher started the game in.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
	static FabricLoader getInstance() {
		return Instance.INSTANCE;
	}

	Path getGameDir();

	Path getConfigDir();

	final class Instance implements FabricLoader {
		static final Instance INSTANCE = new Instance();
		private Path gameDir = Path.of(".");

		public static void setGameDir(Path gameDir) {
			INSTANCE.gameDir = gameDir;
		}

		@Override
		public Path getGameDir() {
			return gameDir;
		}

		@Override
		public Path getConfigDir() {
			// Unlike Fabric Loader, this does not create the folder.
			return gameDir.resolve("config");
		}
	}
}
