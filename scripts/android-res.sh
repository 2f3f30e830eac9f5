#!/usr/bin/env bash
# Unpacks the AAR dependencies into target/classes, links src/main/res over their res/ with Debian's
# aapt2 into target/app.ap_ and writes the R classes into target/generated-sources/r.
# Called by Maven in generate-sources; $1 is the framework-res.apk to link against.
set -euo pipefail
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
ROOT=$(cd "$(dirname "$0")/.." && pwd)
T=$ROOT/target
mkdir -p "$T/aar" "$T/flat" "$T/classes" "$T/generated-sources/r" "$T/generated-test-config/com/android/tools"

for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$T/classes"
      # Kotlin finds top-level functions (extensions such as Koin's inject) through these
      [ -f "$jar" ] && { unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true; }
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # android:lStar is API 31; the API 29 framework-res can't link it (core 1.7+ declares it)
      { grep -rl 'name="android:lStar"' "$dir/res" || true; } | xargs -r sed -i '/<attr name="android:lStar"\/>/d'
      aapt2 compile --dir "$dir/res" -o "$T/flat/$name.zip"
    fi
    touch "$dir/.done"
  fi
done

mkdir -p "$T/test-classes"
for aar in "$T"/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  unzip -qo -p "$aar" classes.jar > "$T/test-aar.jar" && unzip -qo "$T/test-aar.jar" -x 'META-INF/*' -d "$T/test-classes"
done
rm -f "$T/test-aar.jar"

links=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  [ -f "$T/flat/$name.zip" ] && links+=(-R "$T/flat/$name.zip")
done
if [ -d "$ROOT/src/main/res" ]; then
  rm -f "$T/flat/app.zip"
  aapt2 compile --dir "$ROOT/src/main/res" -o "$T/flat/app.zip"
  links+=(-R "$T/flat/app.zip")
fi
assets=()
[ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")
# the AARs' assets too (threetenabp's TZDB.dat, which AndroidThreeTen reads for every time zone)
for dir in "$T"/aar/*/assets; do [ -d "$dir" ] && assets+=(-A "$dir"); done
# the manifest's versionName is the project's version, read from pom.xml
VERSION=$(sed -n 's|^  <version>\(.*\)</version>$|\1|p' "$ROOT/pom.xml")
aapt2 link -I "$FRAMEWORK" --manifest "$ROOT/src/main/AndroidManifest.xml" --auto-add-overlay --version-name "$VERSION" \
  "${links[@]}" "${assets[@]}" --output-text-symbols "$T/R.txt" -o "$T/app.ap_"

python3 "$ROOT/scripts/r-classes.py" "$T" "$ROOT/src/main/java"

cat > "$T/generated-test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=com.dalmefen.hospice
PROPS
