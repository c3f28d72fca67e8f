#!/usr/bin/env bash
# Links the app's resources with Debian's aapt (run by Maven at generate-sources):
# unpacks each AAR of target/aar (classes into target/classes, res kept), writes target/app.ap_ and
# the R of com.briviria.appsj, and copies that R once for every library package.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
rm -rf "$out/aar-res" "$out/generated-sources/r"
mkdir -p "$out/aar-res" "$out/generated-sources/r" "$out/classes"
res_args=()
packages=()
for aar in "$out"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aar-res/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*' 2>/dev/null || true
  fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages+=("$pkg")
  if [ -d "$dir/res" ]; then
    # Debian's aapt does not know the <id name="x"/> tag of newer AARs.
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$dir/res")
  fi
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/app.ap_"
# Debian's aapt writes R.java flat into the -J folder: move it under its package.
mkdir -p "$out/generated-sources/r/com/briviria/appsj"
r="$out/generated-sources/r/com/briviria/appsj/R.java"
mv "$out/generated-sources/r/R.java" "$r"
for pkg in "${packages[@]}"; do
  [ "$pkg" = com.briviria.appsj ] && continue
  dest="$out/generated-sources/r/${pkg//.//}"
  mkdir -p "$dest"
  sed "s/^package com\.briviria\.appsj;/package $pkg;/" "$r" > "$dest/R.java"
done
