#!/usr/bin/env bash
# Unpacks the AAR dependencies (copied by Maven under target/aars) so that javac and surefire see
# their classes (test-only ones under target/android/test-classes, off surefire's class scan),
# then runs Debian's aapt once over the app's and the AARs' resources: R.java for the app and each
# library package (one id table) and the resource apk that Robolectric loads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
out=$target/android
mkdir -p "$out/aar" "$out/gen" "$out/test-classes" "$target/classes" "$target/test-classes/com/android/tools" "$target/tmp"
res=()
packages=()

# $1: the AAR, $2: the folder its classes go to
unpack() {
    local dir
    dir=$out/aar/$(basename "$1" .aar)
    if [ ! -d "$dir" ]; then
        unzip -qo "$1" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
        done
    fi
    if [ "$2" = "$target/classes" ]; then
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
}

for aar in "$target"/aars/main/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aars/all/*.aar; do
    if [ ! -f "$target/aars/main/$(basename "$aar")" ]; then unpack "$aar" "$out/test-classes"; fi
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$base/src/main/res" "${res[@]}" \
    -A "$base/src/main/assets" \
    -J "$out/gen" \
    --custom-package com.lanmelia.imagenesdehumor \
    --extra-packages "$extra" \
    -F "$out/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.lanmelia.imagenesdehumor
PROPS
