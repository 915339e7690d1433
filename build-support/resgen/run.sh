#!/usr/bin/env bash
# Regenerates the resources that the code names by R.<type>.<name> (strings, colours, dimensions, ids, drawables,
# layouts) and the ids it holds as numbers (values/public.xml and their definitions), after code changes.
# Hand-tuned files (themes, attrs, arrays, integers, anims, menus, xml/, raw/) are left alone.
# Run from the worktree root after one build (target/aar-res must exist): bash build-support/resgen/run.sh
set -euo pipefail
export PYTHONDONTWRITEBYTECODE=1
root=$(cd "$(dirname "$0")/../.." && pwd)
here="$root/build-support/resgen"
target="$root/target"
# R of the libraries alone: what the app need not define
base="$target/resgen-base"
rm -rf "$base"; mkdir -p "$base/res/values" "$base/r"
printf '<resources/>\n' > "$base/res/values/empty.xml"
printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="com.sysazo.local.bike"/>\n' > "$base/AndroidManifest.xml"
res_args=(-S "$base/res")
for dir in "$target"/aar-res/*/; do
  if [ -d "$dir" ]; then res_args+=(-S "$dir"); fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/AndroidManifest.xml" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -I "$target/framework-shim.apk" -J "$base/r" >/dev/null 2>&1 || true
cp "$(find "$base/r" -name R.java | head -1)" "$target/resgen-base-R.java"
cd "$here"
res="$root/src/main/res"
python3 main.py strings > "$res/values/strings.xml"
python3 main.py colors > "$res/values/colors.xml"
python3 main.py dimens > "$res/values/dimens.xml"
python3 main.py ids > "$res/values/ids.xml"
python3 gen_drawables.py
python3 gen_layouts.py
python3 gen_plain.py > /dev/null
python3 gen_public.py
