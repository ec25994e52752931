#!/bin/bash
# Compiles every Java file of src/main/java (none left out) with stubs/ and R, after `mvn compile` has prepared
# target/ (AAR classes, R, classpath.txt), and prints the count of errors by package and by file.
# Usage: tools/compile-all.sh [out dir]   (default target/all-classes; the full javac log goes to <out dir>.log)
# With KOTLIN=1 it runs kotlinc over every .kt file first (log: <out dir>-kotlin.log).
set -uo pipefail
cd "$(dirname "$0")/.."
OUT="${1:-target/all-classes}"; rm -rf "$OUT"; mkdir -p "$OUT"
CP="$(cat target/classpath.txt):target/classes"
find src/main/java stubs target/generated-sources/r -name '*.java' > "$OUT.files"
if [ "${KOTLIN:-0}" = 1 ]; then
  KCP=$(ls ~/.m2/repository/org/jetbrains/kotlin/kotlin-compiler-embeddable/1.7.21/*.jar ~/.m2/repository/org/jetbrains/kotlin/kotlin-stdlib/1.7.21/*.jar \
        ~/.m2/repository/org/jetbrains/kotlin/kotlin-script-runtime/1.7.21/*.jar ~/.m2/repository/org/jetbrains/kotlin/kotlin-reflect/1.6.10/*.jar \
        ~/.m2/repository/org/jetbrains/kotlin/kotlin-daemon-embeddable/1.7.21/*.jar ~/.m2/repository/org/jetbrains/intellij/deps/trove4j/1.0.20200330/*.jar \
        ~/.m2/repository/net/java/dev/jna/jna/5.6.0/*.jar ~/.m2/repository/org/jetbrains/annotations/13.0/*.jar 2>/dev/null | paste -sd:)
  { find src/main/java -name '*.kt'; cat "$OUT.files"; } > "$OUT.kargs"
  java -Xmx3g -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -d "$OUT-kotlin" -classpath "$CP" -jvm-target 1.8 -no-stdlib -no-reflect \
    -Xskip-metadata-version-check -Xnullability-annotations=@android.support.annotation:warn \
    -Xnullability-annotations=@android.annotation:warn -Xplugin=target/kotlin-plugins/kotlin-android-extensions.jar \
    -P plugin:org.jetbrains.kotlin.android:package=www.yuanbenshengxian.com.yuanbenshengxian \
    -P "plugin:org.jetbrains.kotlin.android:variant=main;src/main/res" "@$OUT.kargs" > "$OUT-kotlin.log" 2>&1
  CP="$CP:$OUT-kotlin"
  echo "kotlin errors by file:"; grep -oE '^error: |^[^ ]+\.kt:[0-9]+:[0-9]+: error' "$OUT-kotlin.log" | sed 's/:[0-9]*:[0-9]*: error//' | sort | uniq -c | sort -rn
fi
javac -J-Xmx3g -d "$OUT" -cp "$CP" -sourcepath "" --release 8 -proc:none -encoding UTF-8 -nowarn -Xmaxerrs 100000 @"$OUT.files" > "$OUT.log" 2>&1
grep -E '^[^ ].*\.java:[0-9]+: error' "$OUT.log" | sed -E 's/:[0-9]+: error.*//' > "$OUT.errfiles"
echo "javac errors by package:"; sed -E 's#/[^/]*$##; s#^src/main/java/##' "$OUT.errfiles" | sort | uniq -c | sort -rn
echo "files with errors: $(sort -u "$OUT.errfiles" | wc -l); errors: $(wc -l < "$OUT.errfiles")"
