#!/usr/bin/env bash
# Makes R (compiled into target/lib-classes) and the resource package that Robolectric reads (target/resources.ap_)
# with Debian's aapt, from src/main/res and the AARs' resources.
set -euo pipefail
root=$1
here="$root/build-support"
target="$root/target"
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/r-src"
mkdir -p "$target/r-src"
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
# The app's assets (src/main/assets) go into the package too, where Robolectric's asset manager reads them.
if [ -d "$root/src/main/assets" ]; then res_args+=(-A "$root/src/main/assets"); fi
for dir in "$target"/aar-res/*/; do
  if [ -d "$dir" ]; then res_args+=(-S "$dir"); fi
done
extra=$(cat "$target/aar-packages.txt"):$(grep -v '^#' "$here/r-packages.txt" | paste -sd:)
rm -f "$target/resources.ap_"
status=0
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" -I "$target/framework-shim.apk" \
  --extra-packages "$extra" \
  -J "$target/r-src" -F "$target/resources.ap_" > "$target/aapt.log" 2>&1 || status=$?
grep -v -e 'entry index.*beyond' -e 'entry count inconsistent' -e 'is larger than entry count' -e 'Package not found for resource #01010647' "$target/aapt.log" | grep -v '^\s*$' || true
[ "$status" = 0 ]
test -f "$target/resources.ap_"
# The R classes (one per package, some 130) are compiled here once, into target/lib-classes, rather than
# handed to both compilers as sources; they are compiled again only when the resources change.
sum=$(find "$target/r-src" -name R.java -print0 | sort -z | xargs -0 md5sum | md5sum | cut -d' ' -f1)
if [ "$(cat "$target/r-lib-classes.stamp" 2>/dev/null)" != "$sum" ]; then
  find "$target/r-src" -name R.java > "$target/r-sources.txt"
  javac -J-Xmx4g -nowarn --release 17 -encoding UTF-8 -d "$target/lib-classes" @"$target/r-sources.txt"
  echo "$sum" > "$target/r-lib-classes.stamp"
fi
mkdir -p "$target/lib-test-classes/com/android/tools"
cat > "$target/lib-test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.sysazo.local.bike
PROPS
