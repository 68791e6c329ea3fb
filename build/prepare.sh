#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven only copies, puts their
# classes on the class path, links the resources with Debian's aapt into R and resources.ap_,
# copies the main sources less the excluded files, and writes Robolectric's test config.
set -euo pipefail
BASE="$(cd "$(dirname "$0")/.." && pwd)"
OUT="$1"; shift
EXCLUDES="${*:-}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$OUT/classes" "$OUT/test-classes/com/android/tools" "$OUT/generated-sources/r"
STAMP="$OUT/aar-unpacked/.stamp"
if [ "$(ls "$OUT/aar")" != "$(cat "$STAMP" 2>/dev/null)" ]; then
  rm -rf "$OUT/aar-unpacked" "$OUT/aar-res"; mkdir -p "$OUT/aar-unpacked" "$OUT/aar-res"
  for aar in "$OUT"/aar/*.aar; do
    name="$(basename "$aar" .aar)"
    dir="$OUT/aar-unpacked/$name"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$OUT/classes"
    case "$name" in support-compat-*|recyclerview-*) continue;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      cp -r "$dir/res" "$OUT/aar-res/$name"
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 > "$OUT/aar-res/$name.pkg"
    fi
  done
  # aapt v1 cannot read some newer resource XML: rewrite the copies.
  python3 "$BASE/build/fix_res.py" "$OUT/aar-res"
  ls "$OUT/aar" > "$STAMP"
fi
# Resources: the app's own first, then every AAR's.
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in "$OUT"/aar-res/*/; do
  RES_ARGS+=(-S "$d"); PKGS+=("$(cat "${d%/}.pkg")")
done
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" -J "$OUT/generated-sources/r" \
  --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)" -F "$OUT/resources.ap_"
# Main sources, less the files kept out of the build.
rm -rf "$OUT/src-main"; cp -r "$BASE/src/main/java" "$OUT/src-main"
for f in $EXCLUDES; do rm -f "$OUT/src-main/$f"; done
# Robolectric reads the linked resources and the manifest from here.
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=com.galverel.protracker
PROPS
