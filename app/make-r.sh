#!/bin/sh
# Links the app's res with the res of each unpacked AAR (Debian's aapt, against Android 10's
# framework-res): writes R for the app package and for every AAR package that has res, and
# the resource APK that Robolectric loads (see src/test/resources/com/android/tools).
set -e
cd "$(dirname "$0")"
libs=../libs/target/aar
res="-S ../src/main/res"
packages=""
for d in "$libs"/*/res; do
  dir=$(dirname "$d")
  res="$res -S $d"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  packages="${packages:+$packages:}$pkg"
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml $res \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" -J target/generated-sources/r -F target/resources.ap_
