#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml):
#   android-resources.sh BASEDIR BUILD_DIR APP_PACKAGE
# 1. unpacks the AARs that maven-dependency-plugin copied to BUILD_DIR/aar-files (main) and
#    BUILD_DIR/test-aar-files (test) and puts their classes.jar (+ libs/*.jar) into
#    BUILD_DIR/classes resp. BUILD_DIR/test-classes, which are on Maven's class paths;
# 2. runs aapt over the app's res/ plus every AAR's res/: R.java for the app and for every
#    AAR package (BUILD_DIR/generated-sources/r) and the resource APK BUILD_DIR/resources.ap_;
# 3. writes com/android/tools/test_config.properties, which Robolectric reads.
set -euo pipefail
export LC_ALL=C   # stable glob order -> stable -S order -> stable resource ids
basedir=$1 build=$2 app_package=$3
aapt=${AAPT:-aapt}
framework_res=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in "$aapt" unzip; do
  command -v "$tool" >/dev/null || { echo "$tool missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$framework_res" ] || { echo "$framework_res missing: apt-get install -y android-framework-res" >&2; exit 1; }

unpack_all() { # <folder of *.aar> <unpack root> <classes folder>
  local from=$1 to=$2 classes=$3 aar dir jar
  rm -rf "$to"; mkdir -p "$to" "$classes"
  for aar in "$from"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$to/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
    done
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
}
unpack_all "$build/aar-files" "$build/aars" "$build/classes"
unpack_all "$build/test-aar-files" "$build/test-aars" "$build/test-classes"

res_args=(-S "$basedir/src/main/res")   # the app first: it overrides the libraries
packages=()
for dir in "$build"/aars/*; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra_packages=$(printf '%s\n' "${packages[@]}" | sort -u | paste -s -d :)
asset_args=()
if [ -d "$basedir/src/main/assets" ]; then asset_args=(-A "$basedir/src/main/assets"); fi

mkdir -p "$build/generated-sources/r"
set -x
"$aapt" package -f -m --auto-add-overlay \
  -M "$basedir/src/main/AndroidManifest.xml" \
  -I "$framework_res" \
  "${res_args[@]}" "${asset_args[@]}" \
  --extra-packages "$extra_packages" \
  -J "$build/generated-sources/r" \
  -F "$build/resources.ap_"
{ set +x; } 2>/dev/null

mkdir -p "$build/test-classes/com/android/tools"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$basedir/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_custom_package=$app_package
PROPS
