#!/usr/bin/env bash
# Runs at generate-sources: lays out the build set, unpacks the AAR dependencies and makes R with aapt.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
root=$(dirname "$here")
target="$root/target"
python3 "$here/buildset.py" "$root"
python3 "$here/aars.py" "$root"
bash "$here/resources.sh" "$root"
