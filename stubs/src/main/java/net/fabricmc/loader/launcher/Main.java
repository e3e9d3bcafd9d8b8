// Stand-in for Fabric Loader's client start; not Fabric Loader. Arguments: the game directory
// (default "run"), then an optional file of commands; otherwise commands come from standard input.
package net.fabricmc.loader.launcher;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class Main {
	public static void main(String[] args) throws Exception {
		Game game = new Game(Path.of(args.length > 0 ? args[0] : "run"));
		BufferedReader in = args.length > 1 ? Files.newBufferedReader(Path.of(args[1]), StandardCharsets.UTF_8)
				: new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; game.running() && (line = in.readLine()) != null; ) game.run(line);
		if (game.running()) game.run("quit");
	}
}
