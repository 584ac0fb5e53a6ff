#!/bin/bash
# generate-sources step: unpacks the AARs (their classes into target/classes), derives
# public.xml/ids.xml from R$id.java, runs aapt (v1) to make R.java for the app and for every
# library package plus the resources apk that Robolectric loads, and writes
# com/android/tools/test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=${1:-$base/target}
aars=$t/aars
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }

# 1. AAR classes (classes.jar + libs/*.jar) go into target/classes, which Maven puts on the
#    compile and test class paths. (A system-scope dependency on a generated jar fails: every
#    plugin that could make it needs dependency resolution first.)
mkdir -p "$t/classes"
# copy-dependencies left target/aars/<artifactId>.aar (no 'aar' unarchiver in Maven's dependency plugin)
for a in "$aars"/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
done
for j in "$aars"/*/classes.jar "$aars"/*/libs/*.jar; do
  [ -f "$j" ] || continue
  unzip -qo "$j" -x 'META-INF/*' -d "$t/classes" 2>/dev/null || [ $? -eq 11 ]   # 11: nothing outside META-INF
done

# 2. public.xml + ids.xml from R$id.java (names and values kept)
gen=$t/generated-res/values
mkdir -p "$gen"
rid=$base/src/main/java/com/elnevik/R\$id.java
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  sed -nE 's/^[[:space:]]*public static final int ([A-Za-z0-9_]+)[[:space:]]*=[[:space:]]*([0-9]+);.*/\1 \2/p' "$rid" |
    while read -r n v; do printf '  <public type="id" name="%s" id="0x%08x"/>\n' "$n" "$v"; done
  echo '</resources>'; } > "$gen/public.xml"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  sed -nE 's/^[[:space:]]*public static final int ([A-Za-z0-9_]+)[[:space:]]*=.*/  <item type="id" name="\1"\/>/p' "$rid"
  echo '</resources>'; } > "$gen/ids.xml"

# 3. aapt: app res (generated first, then src/main/res), then each AAR's res as overlay
res_args=(-S "$t/generated-res" -S "$base/src/main/res")
pkgs=()
for d in "$aars"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
done
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$FRAMEWORK_RES" -J "$t/generated-sources/r" -F "$t/resources.ap_"

# 4. Robolectric's test config (binary resources mode)
cfg=$t/generated-test-resources/android/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.elnevik
PROPS
