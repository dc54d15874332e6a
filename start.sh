#!/usr/bin/env bash
# Starts the app under Robolectric with the stand-in server: ./start.sh [--fresh] [step ...] (see README).
set -euo pipefail
cd "$(dirname "$0")"
if [ ! -f target/classpath.txt ] || [ -n "$(find pom.xml src stubs -newer target/classpath.txt -print -quit)" ]; then
    mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test >&2
fi
exec java -Xmx3g --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Dcj.root="$PWD" \
    -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" cjhost.Start "$@"
