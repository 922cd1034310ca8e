#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs' classes into target/classes and makes R,
# the resources apk and Robolectric's test_config.properties with Debian's aapt.
set -euo pipefail
base=$1; out=$2
cd "$out"
mkdir -p classes aarx generated-sources/r test-config/com/android/tools
res=(); pkgs="com.garnevel.administrator.dradatra:com.garnevel.administrator.dradatra.im:com.netease.nim.uikit"
for a in aar/*.aar; do
  n=$(basename "$a" .aar); d=aarx/$n
  if [ ! -f "$d/AndroidManifest.xml" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "../../$a")
    [ -f "$d/classes.jar" ] && (cd classes && jar xf "../$d/classes.jar")
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd classes && jar xf "../$j"); done
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
rm -rf classes/META-INF
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" $([ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets") \
  -I /usr/share/android-framework-res/framework-res.apk \
  --custom-package com.dradatra --extra-packages "$pkgs" \
  -J generated-sources/r -F resources.ap_
cat > test-config/com/android/tools/test_config.properties <<P
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.dradatra
P
