#!/usr/bin/env bash
# Unpacks the AARs' classes onto the class path and links the app's resources with theirs (Debian's aapt),
# making R for com.belnoro and each library, the resources .ap_ and the test_config that Robolectric reads.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes/com/android/tools" "$t/generated-sources/r" "$t/aar-x" "$t/assets"
stamp="$t/aar-x/.done"
if [ ! -f "$stamp" ]; then
  for aar in "$t"/aar/*.aar; do
    n=$(basename "$aar" .aar); d="$t/aar-x/$n"; mkdir -p "$d"
    unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -x "META-INF/*" -d "$t/classes" 2>/dev/null || true
    done
    [ -d "$d/res" ] && python3 "$base/build-tools/fix-lib-res.py" "$d/res"
  done
  touch "$stamp"
fi
res=(-S "$base/src/main/res"); pkgs=()
for d in "$t"/aar-x/*/; do
  [ -d "$d/res" ] && [ -s "$d/R.txt" ] || continue
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$t/assets/"
bash "$base/build-tools/make-db.sh" "$t/assets"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I "$fw" -A "$t/assets" -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra"
python3 "$base/build-tools/fix-r.py" "$t/generated-sources/r"
cat > "$t/classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.belnoro
P
[ -f "$1" ] || bash "$base/stubs/server/make-keystore.sh" "$1"
