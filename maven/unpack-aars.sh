#!/usr/bin/env bash
# Unpacks each AAR that maven-dependency-plugin copied to TARGET/aar-files: the whole AAR to
# TARGET/aar/GROUP.ARTIFACT/ (res, R.txt, manifest for aapt) and its classes.jar and libs/*.jar
# into TARGET/classes, so that modules depending on this one get the classes through the reactor.
set -euo pipefail
shopt -s nullglob
target=$1
mkdir -p "$target/aar" "$target/classes"
for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  dir="$target/aar/$name"
  if [ -f "$dir/.unpacked" ] && [ "$dir/.unpacked" -nt "$f" ]; then continue; fi
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$f" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF'
  done
  touch "$dir/.unpacked"
done
