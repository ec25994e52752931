#!/bin/bash
# Finds the first-commit Java files that compile now (with stubs/ and R) and writes the others, one Ant pattern a line,
# to target/left-out.txt: what pom.xml's app.excludes lists. Kotlin files are tried with KOTLIN=1 (slower).
# Usage: tools/fixpoint.sh   (after mvn compile has prepared target/)
set -uo pipefail
cd "$(dirname "$0")/.."
OUT=target/fixpoint; rm -rf $OUT; mkdir -p $OUT
CP="$(cat target/classpath.txt):$(ls -d target/aars >/dev/null && echo target/classes)"
find src/main/java -name '*.java' | sort > $OUT/cand
find ${STUBS:-stubs} target/generated-sources/r -name '*.java' > $OUT/always
while :; do
  rm -rf $OUT/cls; mkdir -p $OUT/cls
  javac -J-Xmx3g -d $OUT/cls -cp "$CP" -sourcepath "" --release 8 -proc:none -encoding UTF-8 -nowarn -Xmaxerrs 100000 @$OUT/cand @$OUT/always > $OUT/log 2>&1
  grep -oE '^[^ ]+\.java:[0-9]+: error' $OUT/log | sed -E 's/:[0-9]+: error//' | sort -u > $OUT/bad
  n=$(wc -l < $OUT/bad); echo "round: $(wc -l < $OUT/cand) files, $n with errors"
  [ "$n" = 0 ] && break
  grep -q -v -F -f <(sed 's#^#src/main/java/#' /dev/null) $OUT/bad || true
  if grep -qv '^src/main/java/' $OUT/bad; then echo "errors outside src/main/java:"; grep -v '^src/main/java/' $OUT/bad; exit 1; fi
  comm -23 $OUT/cand $OUT/bad > $OUT/cand2; mv $OUT/cand2 $OUT/cand
done
{ find src/main/java -name '*.java' | sort | comm -23 - $OUT/cand; find src/main/java -name '*.kt'; } | sed 's#^src/main/java/##' | sort > target/left-out.txt
echo "in: $(wc -l < $OUT/cand) java files; left out: $(wc -l < target/left-out.txt) (target/left-out.txt)"
