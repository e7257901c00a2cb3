#!/usr/bin/env bash
# git merge driver for maven/excluded-sources.txt: files only ever leave the list, so the merge of
# two sides keeps listed only the files that both sides still list.
# .git/config: [merge "excluded-sources"] driver = bash /work/main/maven/merge-excluded.sh %O %A %B
set -euo pipefail
sort -u "$2" > "$2.ours"; sort -u "$3" > "$2.theirs"
comm -12 "$2.ours" "$2.theirs" > "$2"
rm -f "$2.ours" "$2.theirs"
