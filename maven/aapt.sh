#!/usr/bin/env bash
# Makes R.java for the app and the Android libraries, and the resources apk, with Debian's aapt.
# usage: aapt.sh ROOT TARGET LIBS_AAR_DIR TEST_LIBS_AAR_DIR
# The libraries' res folders are copied to TARGET/libres with the changes aapt 1 needs: no folders
# for API 30 and above (framework-res here is API 29), aapt2's <id name=".."/> as <item type="id">.
# Writes com/android/tools/test_config.properties for Robolectric into TARGET/test-classes.
set -euo pipefail
shopt -s nullglob
root=$1; target=$2; shift 2
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
libres=$target/libres
mkdir -p "$libres"
rm -rf "$gen"; mkdir -p "$gen"

# android:lStar (API 31) is used by androidx.core's styleables: a tiny apk declares it at its real id.
lstar=$target/lstar
if [ ! -f "$lstar/lstar.apk" ]; then
  mkdir -p "$lstar/res/values"
  cat > "$lstar/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
  cat > "$lstar/res/values/attrs.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
  aapt package -f -x -M "$lstar/AndroidManifest.xml" -S "$lstar/res" -I "$framework" -F "$lstar/lstar.apk"
fi

res_args=(-S "$root/src/main/res")
rm -f "$libres"/*/.done
# The app's code also reads its resources through these R classes.
packages=(com.jalbenia.tech app app.data com.jalbenia.tech.preferences com.jalbenia.tech.location)
for aars in "$@"; do
  [ -d "$aars" ] || continue
  for dir in "$aars"/*/; do
    dir=${dir%/}; name=$(basename "$dir")
    [ -d "$dir/res" ] || continue
    out=$libres/$name
    if [ ! -f "$out.done" ] || [ "$dir/.unpacked" -nt "$out.done" ]; then
      rm -rf "$out"; mkdir -p "$out"
      for sub in "$dir"/res/*/; do
        sub=$(basename "$sub")
        if [[ $sub =~ -v([0-9]+)$ ]] && [ "${BASH_REMATCH[1]}" -ge 30 ]; then continue; fi
        cp -r "$dir/res/$sub" "$out/"
      done
      find "$out" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
      touch "$out.done"
    fi
    res_args+=(-S "$out")
    if [ -s "$dir/R.txt" ]; then
      pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  done
done

# The first commit's code also names the app's R under the packages of its former modules.
packages+=(com.jalbenia.tech com.jalbenia.tech.location com.jalbenia.tech.preferences)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com\.jalbenia\.tech\.places$' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" -I "$lstar/lstar.apk" \
  "${res_args[@]}" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.jalbenia.tech.places
PROPS
