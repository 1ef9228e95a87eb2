#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): unzips the AARs that
# maven-dependency-plugin copied to target/aar into the class path, then lets Debian's aapt
# make R (target/generated-sources/r) and the resource package target/resources.ap_.
set -euo pipefail
base=$1
framework=$2
target=$base/target
stamp=$target/aar/.prepared
if [ -f "$stamp" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$target/aar" -newer "$stamp" -type f 2>/dev/null)" ]; then
    exit 0
fi
mkdir -p "$target/classes" "$target/test-classes" "$target/aar/x" "$target/generated-sources/r"
resdirs=()
packages=()
unpack() { # aar file, class output dir
    local aar=$1 out=$2 dir=$target/aar/x/$(basename "$1" .aar)
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        # exit code 11: the jar holds nothing but META-INF (support-v4 is only a POM of others)
        [ -f "$jar" ] && { unzip -q -o "$jar" -d "$out" -x 'META-INF/*' >/dev/null || [ $? -eq 11 ]; }
    done
    if [ "$out" = "$target/classes" ]; then
        [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
        if [ -s "$dir/R.txt" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    fi
    return 0
}
for aar in "$target"/aar/main/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aar/test/*.aar; do
    [ -f "$target/aar/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${resdirs[@]}" \
    ${extra:+--extra-packages "$extra"} \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
touch "$stamp"
