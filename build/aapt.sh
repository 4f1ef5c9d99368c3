#!/usr/bin/env bash
# Build step run by maven-antrun-plugin: puts each unpacked AAR's classes on the class path,
# makes R with Debian's aapt from src/main/res and the AARs' resources, and writes the
# Robolectric config that points at the packed resources.
# Arguments: <target dir> <generated R source dir>
set -euo pipefail
target=$1; gen=$2
base=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$gen"
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"
res_args=(); pkgs=()
for d in "$target"/aar/*/; do
  name=$(basename "$d")
  out="$target/classes"
  case "$name" in androidx.test.*) out="$target/test-classes";; esac
  for jar in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$out"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets") \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_" \
  ${extra:+--extra-packages "$extra"}
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.briradex.xunyan
PROPS
cat > "$gen/com/briradex/xunyan/BuildConfig.java" <<'JAVA'
package com.briradex.xunyan;

/** What the Android build tools generate for the app; here written by build/aapt.sh. */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
JAVA
