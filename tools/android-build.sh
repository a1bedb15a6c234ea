#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
# unpacks every AAR the app depends on, puts its classes on the compile/test classpath (target/classes,
# or target/test-classes for test-only AARs), jetifies the two support-library AARs (tools/Jetify.java),
# makes aapt1-readable copies of the libraries' res and runs aapt: R classes for the app and every library
# package in target/generated-sources/r, the resources apk in target/android/resources.apk.
set -euo pipefail
cd "$(dirname "$0")/.."
A=target/android
U=$A/aar
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# nothing to do when the AARs, the manifest, the res and these tools are as they were at the last run
stamp=$( (cat $A/aars.txt $A/test-aars.txt src/main/AndroidManifest.xml tools/*; find src/main/res -type f -printf '%p %T@\n' | sort) | md5sum)
if [ -f $A/resources.apk ] && [ -d target/classes/androidx ] && [ "$(cat $A/stamp 2>/dev/null)" = "$stamp" ]; then
    exit 0
fi
rm -rf "$U" target/generated-sources/r
mkdir -p "$U" target/classes target/test-classes target/generated-sources/r

asm=$(tr ':' '\n' < $A/classpath.txt | grep -E '/asm(-commons)?-[0-9.]+\.jar$' | paste -sd:)
main_aars=$(tr ':' '\n' < $A/aars.txt)
res_args=()
packages=()

unpack() {
    local aar=$1 classes=$2
    local dir=$U/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        case "$aar" in
            */vlayout-*|*/slider/library/*) java -cp "$asm" tools/Jetify.java "$jar" "$jar" ;;
        esac
        unzip -qo "$jar" -d "$classes"
    done
    echo "$dir"
}

for aar in $main_aars; do
    dir=$(unpack "$aar" target/classes)
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    [ -d "$dir/res" ] || continue
    # aapt1 and resources made for aapt2: fix the unpacked copies only
    rm -rf "$dir"/res/*-v3[0-9]* "$dir"/res/*-v[4-9][0-9]*
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i \
        -e 's#<id name="\([^"]*\)"[ ]*/>#<item type="id" name="\1"/>#g' \
        -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
    find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
done

for aar in $(tr ':' '\n' < $A/test-aars.txt); do
    grep -qxF "$aar" <<< "$main_aars" || unpack "$aar" target/test-classes > /dev/null
done
rm -rf target/classes/module-info.class target/classes/META-INF/versions \
    target/test-classes/module-info.class target/test-classes/META-INF/versions

extra=$(printf '%s\n' "${packages[@]}" | grep -vx 'com.calsavan.book' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$FRAMEWORK" -J target/generated-sources/r --output-text-symbols "$A" \
    --extra-packages "$extra" -F "$A/resources.apk"
echo "$stamp" > $A/stamp
