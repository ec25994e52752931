#!/bin/bash
# Finds the first-commit sources that compile now (Kotlin with kotlinc and the Android Extensions, then Java with javac,
# both with stubs/ and R) and writes the others, one Ant pattern a line, to target/left-out.txt: what pom.xml's
# app.excludes lists. Usage: tools/fixpoint.sh   (after mvn compile has prepared target/)
set -uo pipefail
cd "$(dirname "$0")/.."
OUT=target/fixpoint; rm -rf $OUT; mkdir -p $OUT
CP="$(cat target/classpath.txt):target/classes"
KCP=$(ls ~/.m2/repository/org/jetbrains/kotlin/kotlin-compiler-embeddable/1.7.21/*.jar ~/.m2/repository/org/jetbrains/kotlin/kotlin-stdlib/1.7.21/*.jar \
      ~/.m2/repository/org/jetbrains/kotlin/kotlin-script-runtime/1.7.21/*.jar ~/.m2/repository/org/jetbrains/kotlin/kotlin-reflect/1.6.10/*.jar \
      ~/.m2/repository/org/jetbrains/kotlin/kotlin-daemon-embeddable/1.7.21/*.jar ~/.m2/repository/org/jetbrains/intellij/deps/trove4j/1.0.20200330/*.jar \
      ~/.m2/repository/net/java/dev/jna/jna/5.6.0/*.jar ~/.m2/repository/org/jetbrains/annotations/13.0/*.jar 2>/dev/null | paste -sd:)
find src/main/java -name '*.java' | sort > $OUT/cand
find src/main/java -name '*.kt' | sort > $OUT/kcand
find stubs target/generated-sources/r -name '*.java' > $OUT/always
while :; do
  changed=0
  rm -rf $OUT/kcls; mkdir -p $OUT/kcls
  if [ -s $OUT/kcand ]; then
    cat $OUT/kcand $OUT/cand $OUT/always > $OUT/kargs
    java -Xmx3g -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -d $OUT/kcls -classpath "$CP" -jvm-target 1.8 -no-stdlib -no-reflect \
      -Xskip-metadata-version-check -Xnullability-annotations=@android.support.annotation:warn -Xnullability-annotations=@android.annotation:warn \
      -Xplugin=target/kotlin-plugins/kotlin-android-extensions.jar -P plugin:org.jetbrains.kotlin.android:package=www.yuanbenshengxian.com.yuanbenshengxian \
      -P "plugin:org.jetbrains.kotlin.android:variant=main;src/main/res" @$OUT/kargs > $OUT/klog 2>&1
    grep -oE '^[^ ]+\.kt:[0-9]+:[0-9]+: error' $OUT/klog | sed -E 's/:[0-9]+:[0-9]+: error//' | sort -u > $OUT/kbad
    if [ -s $OUT/kbad ]; then comm -23 $OUT/kcand $OUT/kbad > $OUT/k2; mv $OUT/k2 $OUT/kcand; changed=1; echo "kotlin: $(wc -l < $OUT/kbad) files with errors"; continue; fi
  fi
  rm -rf $OUT/cls; mkdir -p $OUT/cls
  javac -J-Xmx3g -d $OUT/cls -cp "$CP:$OUT/kcls" -sourcepath "" --release 8 -proc:none -encoding UTF-8 -nowarn -Xmaxerrs 100000 @$OUT/cand @$OUT/always > $OUT/log 2>&1
  grep -oE '^[^ ]+\.java:[0-9]+: error' $OUT/log | sed -E 's/:[0-9]+: error//' | sort -u > $OUT/bad
  n=$(wc -l < $OUT/bad); echo "round: $(wc -l < $OUT/cand) java + $(wc -l < $OUT/kcand) kotlin files, $n java with errors"
  if grep -qv '^src/main/java/' $OUT/bad; then echo "errors outside src/main/java:"; grep -v '^src/main/java/' $OUT/bad; exit 1; fi
  [ "$n" = 0 ] && break
  comm -23 $OUT/cand $OUT/bad > $OUT/cand2; mv $OUT/cand2 $OUT/cand
done
{ find src/main/java -name '*.java' | sort | comm -23 - $OUT/cand; find src/main/java -name '*.kt' | sort | comm -23 - $OUT/kcand; } | sed 's#^src/main/java/##' | sort > target/left-out.txt
echo "in: $(wc -l < $OUT/cand) java + $(wc -l < $OUT/kcand) kotlin files; left out: $(wc -l < target/left-out.txt) (target/left-out.txt)"
