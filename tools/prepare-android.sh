#!/bin/bash
# Build step run by Maven (exec-maven-plugin, generate-sources):
#  1. unpacks each AAR that maven-dependency-plugin copied to target/aar-files, puts its classes on the class path
#     (target/classes), and rewrites its res/ so that Debian's aapt accepts it;
#  2. merges the AARs' assets with src/main/assets, makes R for com.hybrid.gps and for each AAR's package with Debian's aapt, and the resource .ap_ that
#     Robolectric reads through com/android/tools/test_config.properties;
#  3. stages src/main/java into target/staged-java, less the files that tools/left-out.txt lists.
set -euo pipefail
t=target
mkdir -p src/main/assets $t/aars $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
for a in $t/aar-files/*.aar; do
  d=$t/aars/$(basename "$a" .aar)
  [ -d "$d" ] && [ "$d" -nt "$a" ] || { rm -rf "$d"; unzip -qo "$a" -d "$d"; }
done
res=(-S src/main/res)
pkgs=()
for d in $t/aars/*/; do
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  for j in "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    for v in "$d"res/values*/*.xml; do
      [ -f "$v" ] && sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' "$v"
    done
    res+=(-S "$d/res")
  fi
  p=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
# Assets: each AAR's assets/ (e.g. pdfbox-android's fonts and glyph lists) merged with src/main/assets, as the
# Android build merges them.
rm -rf $t/merged-assets && mkdir -p $t/merged-assets
for d in $t/aars/*/; do [ -d "$d/assets" ] && cp -r "$d/assets/." $t/merged-assets/; done
cp -r src/main/assets/. $t/merged-assets/
rm -rf $t/generated-sources/r && mkdir -p $t/generated-sources/r
aapt package -f -m -J $t/generated-sources/r -M src/main/AndroidManifest.xml "${res[@]}" \
  -A $t/merged-assets -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
  --extra-packages "$extra" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_merged_assets=$PWD/$t/merged-assets
android_custom_package=com.hybrid.gps
P
rm -rf $t/staged-java && cp -r src/main/java $t/staged-java
{ grep -v -E '^\s*(#|$)' tools/left-out.txt || true; } | while read -r f; do rm -rf "$t/staged-java/$f"; done
