#!/usr/bin/env bash
# Starts the game: builds what it needs, then the launcher (stubs/) applies the mod's mixins, reads
# fabric.mod.json, calls the mod's entrypoints and reads commands, one a line, from the file given
# second or from standard input. The first argument is the game directory (default: run).
set -euo pipefail
cd "$(dirname "$0")"
JAVA_HOME=$(ls -d /usr/lib/jvm/temurin-25-jdk-* | head -n 1)
export JAVA_HOME
mvn -B -q -Dstyle.color=never -DskipTests package dependency:build-classpath -Dmdep.includeScope=runtime -Dmdep.outputFile=target/classpath.txt >&2
exec "$JAVA_HOME/bin/java" -javaagent:target/rhizome-1.0.0-agent.jar -cp "target/classes:stubs/mods/yes_steve_model:$(cat target/classpath.txt)" \
	net.fabricmc.loader.launcher.Main "${1:-run}" ${2:+"$2"}
