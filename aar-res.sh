#!/bin/bash
# Run by Maven (generate-sources) after maven-dependency-plugin has copied every AAR
# to target/aar (compile/runtime scope) and target/aar-test (test scope).
# 1) puts each AAR's classes.jar (and libs/*.jar) into target/classes or target/test-classes
# 2) runs aapt: R.java for the app + every AAR package, and the resource apk Robolectric reads
# 3) writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

unz() { # $1 zip, $2 dest dir
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else python3 -m zipfile -e "$1" "$2"; fi
}
extract() { # $1 = dir the AARs were copied to, $2 = class output dir
  mkdir -p "$2"
  [ -d "$1" ] || return 0
  find "$1" -name '*.aar' | sort | while IFS= read -r a; do
    x=${a%.aar}; rm -rf "$x"; unz "$a" "$x"
    for j in "$x"/classes.jar "$x"/libs/*.jar; do
      if [ -f "$j" ]; then unz "$j" "$2"; fi
    done
  done
  rm -rf "$2/META-INF"
}
extract "$T/aar" "$T/classes"
extract "$T/aar-test" "$T/test-classes"

# library packages (from each AAR's manifest) and non-empty res/ folders; app package excluded
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
PKGS=() RES=()
while IFS= read -r m; do
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)")
  d=$(dirname "$m")/res
  if [ -d "$d" ] && [ -n "$(ls -A "$d")" ]; then RES+=(-S "$d"); fi
done < <(find "$T/aar" -name AndroidManifest.xml | sort)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd: -)

mkdir -p "$T/generated-sources/r"
CMD=(aapt package -f -m --auto-add-overlay --no-version-vectors
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}"
  -I "$FRAMEWORK" --extra-packages "$EXTRA"
  -J "$T/generated-sources/r" -F "$T/resources.ap_")
printf '%q ' "${CMD[@]}" > "$T/aapt-command.txt"
"${CMD[@]}" || { echo "aapt failed: $(cat "$T/aapt-command.txt")" >&2; exit 1; }

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
