#!/usr/bin/env bash
# Makes R (target/generated-sources/r) and the resource package that Robolectric reads (target/resources.ap_)
# with Debian's aapt, from src/main/res and the AARs' resources.
set -euo pipefail
root=$1
here="$root/build-support"
target="$root/target"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/generated-sources/r"
if [ ! -f "$target/aar-res.fixed" ]; then
  python3 "$here/fixres.py" "$target/aar-res"
  touch "$target/aar-res.fixed"
fi
# API 29's framework resources lack attributes that newer AARs use: a small package declares them with their real ids.
if [ ! -f "$target/framework-shim.apk" ]; then
  shim="$target/framework-shim"
  mkdir -p "$shim/res/values"
  cp "$here/framework-shim.xml" "$shim/res/values/public.xml"
  printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' > "$shim/AndroidManifest.xml"
  aapt package -f -x -M "$shim/AndroidManifest.xml" -S "$shim/res" -I "$framework" -F "$target/framework-shim.apk" >/dev/null
fi
res_args=(-S "$root/src/main/res")
for dir in "$target"/aar-res/*/; do
  if [ -d "$dir" ]; then res_args+=(-S "$dir"); fi
done
extra=$(cat "$target/aar-packages.txt"):$(grep -v '^#' "$here/r-packages.txt" | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -A "$root/src/main/assets" \
  -I "$framework" -I "$target/framework-shim.apk" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" 2>&1 | grep -v 'entry index.*beyond' | grep -v '^\s*$' || true
test -f "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.sysazo.local.bike
PROPS
