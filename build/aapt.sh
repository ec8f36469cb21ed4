#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the served AARs that Maven copied into
# target/aar, puts their classes on the class path (target/classes, or target/test-classes for the
# test libraries), and links the app's res/ with their res/ through Debian's aapt. It writes R for
# the app and for every library package that has resources, the resource package that
# Robolectric loads, and the test_config.properties that points Robolectric at it.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${AAPT_OUT:-$PWD/target}
A=${AAR_DIR:-$PWD/target/aar}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res_args=()
pkgs=()
for aar in "$A"/*.aar; do
  d=${aar%.aar}
  name=$(basename "$d")
  # The test libraries go on the test class path; the support library's classes (which SwipeLayout
  # calls) are not linked, since their resources clash with androidx's.
  case $name in
    androidx.test.*) out=$T/test-classes; linked=no ;;
    com.android.support.*) out=$T/classes; linked=no ;;
    *) out=$T/classes; linked=yes ;;
  esac
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    # Debian's aapt (version 1) refuses <id name="..."/> in values: write them as items.
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i 's|<id name=\("[^"]*"\) */>|<item type="id" name=\1/>|g' {} +
    fi
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out"; fi
    for j in "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
    done
  fi
  if [ $linked = yes ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/app.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=com.quameza.houselease
PROPS
