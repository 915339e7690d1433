#!/usr/bin/env bash
# Runs at generate-sources: lays out the build set, unpacks the AAR dependencies and makes R with aapt.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
root=$(dirname "$here")
target="$root/target"
python3 "$here/buildset.py" "$root"
python3 "$here/aars.py" "$root"
bash "$here/resources.sh" "$root"
# Each build compiles the build set afresh: the class folders start from the libraries' classes and R alone, so no
# class of a file that has left the build set stays behind.
for dir in classes test-classes; do
  rm -rf "${target:?}/$dir"
  mkdir -p "$target/lib-$dir"
  cp -a "$target/lib-$dir" "$target/$dir"
done
