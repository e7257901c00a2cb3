#!/usr/bin/env bash
# Brings first-commit files into the build: takes them off maven/excluded-sources.txt, compiles,
# and puts back on the list those of them that still have errors, until the build compiles.
# usage: maven/bring-in.sh PATH... (paths under src/main/java, or a file listing them with -f FILE)
# The first round's log (every error of the candidates) stays in LOG.first.
# It never puts back a file that was in the build before: if one of those breaks, it stops and says so.
set -uo pipefail
cd "$(dirname "$0")/.."
list=maven/excluded-sources.txt
if [ "${1:-}" = "-f" ]; then mapfile -t cand < <(sed 's#^src/main/java/##' "$2"); else cand=("${@#src/main/java/}"); fi
printf '%s\n' "${cand[@]}" | sort -u > /tmp/bring-in-cand.$$
grep -vxF -f /tmp/bring-in-cand.$$ "$list" > /tmp/bring-in-list.$$; cp /tmp/bring-in-list.$$ "$list"
log=${BRING_IN_LOG:-/tmp/bring-in.$$.log}
for round in $(seq 1 30); do
  if mvn -B -o -q compile -pl maven/app -am > "$log" 2>&1; then echo "compiles; $(wc -l < "$list") files still excluded"; exit 0; fi
  [ "$round" -eq 1 ] && cp "$log" "$log.first"
  grep -oE '(file://)?/[^ :]*/target/included-src/[^ :]+\.(kt|java)' "$log" | sed -E 's#^(file://)?/.*/target/included-src/##' | sort -u > /tmp/bring-in-bad.$$
  if [ ! -s /tmp/bring-in-bad.$$ ]; then sort -u "$list" /tmp/bring-in-cand.$$ -o "$list"; echo "errors outside src/main/java (stubs, R, build): see $log"; grep -E 'ERROR|^e:' "$log" | head -30; exit 1; fi
  outside=$(grep -vxF -f /tmp/bring-in-cand.$$ /tmp/bring-in-bad.$$)
  if [ -n "$outside" ]; then sort -u "$list" /tmp/bring-in-cand.$$ -o "$list"
    echo "(the candidates are back on the list) files already in the build now fail (fix them, don't exclude them); see $log:"; echo "$outside"; exit 1; fi
  echo "round $round: $(wc -l < /tmp/bring-in-bad.$$) candidate files still fail, back on the list"
  sort -u "$list" /tmp/bring-in-bad.$$ -o "$list"
done
