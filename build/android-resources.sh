#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, res for aapt) and builds the app's
# resources with Debian's aapt: the library's R and each AAR package's R are generated, the
# committed com.selvero.xyxpos.kds.R and androidx.lifecycle.runtime.R stay as they are.
# Usage: android-resources.sh <framework-res.apk>; run by Maven at generate-sources from the project root.
set -euo pipefail
framework=$1
target=target
mkdir -p "$target/classes" "$target/aar" "$target/generated-sources/r"
res_args=(-S src/main/res)
packages=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
        for jar in "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
        done
        # aapt v1 does not read aapt2's short <id name="x"/> form.
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"( )?/>#<item type="id" name="\1"/>#g' {} +
        fi
    fi
    package=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    # The committed androidx.lifecycle.runtime.R stays; every other AAR package gets its R.
    if [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] && [ "$package" != "androidx.lifecycle.runtime" ]; then
        packages+=("$package")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml -I "$framework" "${res_args[@]}" \
    -J "$target/generated-sources/r" --custom-package com.selvero.xyxpos.library \
    ${extra:+--extra-packages "$extra"} -F "$target/resources.ap_"
