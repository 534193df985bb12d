#!/bin/sh
# The sources of the build: src/main/java less the files that build/excluded.txt names.
# Then R for the app and for every AAR package, and the resource APK that Robolectric loads.
# $1 = src/main, $2 = the AARs exploded by build/libs, $3 = target, $4 = build/excluded.txt
set -e
main=$1; aars=$2; out=$3
rm -rf "$out/src-build"; mkdir -p "$out/src-build"
(cd "$main/java" && find . -type f | sed 's#^\./##' | grep -vxF -f "$4" | tar -cf - -T -) | tar -xf - -C "$out/src-build"
libres=$out/libres
rm -rf "$libres"; mkdir -p "$libres" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
args=""; pkgs=""
for d in "$aars"/*/; do
  name=$(basename "$d")
  case $name in support-*|monitor-*|espresso-*) continue;; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && [ -s "$d/R.txt" ] && pkgs="$pkgs:$pkg"
  [ -d "$d/res" ] || continue
  cp -r "$d/res" "$libres/$name"
  args="$args -S $libres/$name"
done
# Debian's aapt reads neither <id name=".."/> (lifecycle-viewmodel) nor a format on android: attrs
# inside declare-styleable (constraintlayout): the same meaning, in the older form.
find "$libres" -name '*.xml' -path '*values*' -exec sed -i \
  -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
  -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' {} +
aapt package -f -m --auto-add-overlay \
  -M "$main/AndroidManifest.xml" -S "$main/res" $args \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${pkgs#:}" \
  -J "$out/generated-sources/r" -F "$out/resources.apk"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$out/resources.apk
android_custom_package=com.dornemex.jdy.star
PROPS
