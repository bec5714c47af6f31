#!/bin/bash
# Android part of the Maven build (called by exec-maven-plugin in generate-sources):
# unpacks each AAR that maven-dependency-plugin copied, puts its classes.jar beside the
# app's classes (main) or test classes (test), and links src/main/res with the AARs' res/
# through Debian's aapt into R.java files and the resource APK that Robolectric reads.
set -euo pipefail
T=$1
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
LIBS=androidx.appcompat:androidx.appcompat.resources:androidx.cardview:androidx.constraintlayout.widget:androidx.coordinatorlayout:androidx.core:androidx.fragment:com.gyf.immersionbar:com.google.android.material:androidx.recyclerview:androidx.swiperefreshlayout:androidx.transition:com.blankj.utilcode:androidx.viewpager2

mkdir -p "$T/aars"
res=()
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  mkdir -p "$out"
  for a in "$T"/aar-files/$kind/*.aar; do
    d=$T/aars/$(basename "$a" .aar)
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
      rm -rf "$d"; unzip -q -o "$a" -d "$d"
    fi
    [ -f "$d/classes.jar" ] && unzip -q -o -u "$d/classes.jar" -d "$out"
    # support-compat is taken for its classes only (hellocharts); its res would clash with androidx.core
    if [ $kind = main ] && [ -d "$d/res" ] && [[ $(basename "$d") != support-compat-* ]]; then
      res+=(-S "$d/res")
    fi
  done
done

mkdir -p "$T/generated-sources/r"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I "$FRAMEWORK" --extra-packages "com.ixmero.wskbase:$LIBS" \
  -J "$T/generated-sources/r" -F "$T/res.apk"
