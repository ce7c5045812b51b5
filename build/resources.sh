#!/usr/bin/env bash
# Android resource step of the Maven build: unpacks the AARs that Maven lists (target/aars.txt),
# puts their classes where javac and the tests find them, runs aapt over the app's and the AARs'
# resources into R classes and a resource APK, and points Robolectric at that APK.
set -euo pipefail
T=$1
top=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aars" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=() packages=()
for aar in $(tr ':' '\n' < "$T/aars.txt"); do
  d="$T/aars/$(basename "$aar" .aar)"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "$aar")
    case "$aar" in */androidx/test/*) out="$T/test-classes" ;; *) out="$T/classes" ;; esac
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$jar" ] && (cd "$out" && unzip -qo "$jar" && rm -rf META-INF); done
    if [ -d "$d/res" ]; then
      # aapt v1 rejects what aapt2 accepts: <id name=".."/>, format= on android: attrs, forward @id references
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"( )?/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$top/src/main/res" "${res[@]}" -A "$top/src/main/assets" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=eldevex.free.mobilenumbertracker
PROPS
