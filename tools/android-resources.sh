#!/bin/bash
# Puts each AAR's classes on the class path (target/classes, or target/android-test for the
# test-only AARs), then runs Debian's aapt over the app's and the AARs' resources: R.java for the
# app and every AAR package with resources, and the resource APK that Robolectric reads.
set -e
target="$1"; framework="$2"
aars="$target/aars"; gen="$target/generated-sources/r"; testdir="$target/android-test"
mkdir -p "$aars" "$target/classes" "$gen" "$testdir/com/android/tools"
res_args=(); packages=()
for aar in "$target"/aar-files/*.aar; do
    name=$(basename "$aar" .aar); dir="$aars/$name/"
    if [ ! -d "$dir" ]; then
        unzip -qo "$aar" -d "$dir"
        # aapt2's <id name=".."/> shorthand, written out for aapt.
        find "$dir" -path '*/res/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        # Attributes that Android 10's framework does not have (README).
        find "$dir" -path '*/res/values*' -name '*.xml' -exec sed -i -E '/<attr name="android:(lStar)"\s*\/>/d' {} +
    fi
    case "$name" in monitor|core-*test*|junit*|runner) out="$testdir" ;; *) out="$target/classes" ;; esac
    for jar in "$dir"classes.jar "$dir"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    # Resources that Android 10's aapt cannot read are left out (README).
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ "$out" != "$testdir" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$framework" -J "$gen" --extra-packages "$extra" \
    -F "$testdir/resources.ap_"
cat > "$testdir/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$testdir/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=app.torberen.blockads
PROPS
