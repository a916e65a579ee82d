#!/usr/bin/env bash
# Build step run by Maven (generate-sources) after dependency:copy has put the AARs in target/aars.
# Unpacks each AAR's classes into target/classes (Maven puts no AAR on a class path), links the
# app's and the AARs' resources with Debian's aapt into target/resources.ap_ with an R class for
# every library package and for com.alnomex.shakebuglibrary, and writes the test_config.properties
# through which Robolectric loads that APK. The committed R.java stays the app's R: the ids it
# gives are pinned in src/main/res/values/public.xml.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD t=$PWD/target
gen=$t/generated-sources/r
rm -rf "$t/aar" "$gen" "$t/aars/test/classes"
mkdir -p "$t/aar" "$gen" "$t/classes" "$t/test-classes/com/android/tools"
res=() pkgs=(com.alnomex.shakebuglibrary)
for aar in "$t"/aars/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$t/classes"; fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  if [ -d "$d/res" ]; then
    # Three forms of newer AAR resources that aapt 10 rejects.
    find "$d/res" -name '*.xml' -exec sed -i -E \
      -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res+=(-S "$d/res")
  fi
done
for aar in "$t"/aars/test/*.aar; do
  unzip -q -o "$aar" classes.jar -d "$t/aar/test"
  unzip -q -o "$t/aar/test/classes.jar" -d "$t/aars/test/classes"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"
rm "$gen/com/teldavex/converter/liverate/exchange/R.java"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.teldavex.converter.liverate.exchange
PROPS
