#!/bin/sh
# Unpacks each AAR that copy-dependencies left in target/aar-files: classes.jar, res and the
# manifest to target/aar/<artifact>/, and the classes of classes.jar to target/classes.
set -e
cd "$(dirname "$0")/target"
mkdir -p classes
for f in aar-files/*.aar; do
  n=$(basename "$f" .aar)
  mkdir -p "aar/$n"
  unzip -qqo "$f" classes.jar 'res/*' AndroidManifest.xml -d "aar/$n" 2>/dev/null || [ $? -eq 11 ]
  # aapt 1 reads <item type="id"/> where newer AARs write <id/>
  find "aar/$n" -path '*/res/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  # Android 10's framework has no android:lStar: core's own attr of that name keeps R's field
  find "aar/$n" -path '*/res/values*' -name '*.xml' -exec sed -i 's|<attr name="android:lStar"/>|<attr format="float" name="android_lStar"/>|g' {} +
  if [ -f "aar/$n/classes.jar" ]; then
    unzip -qqo "aar/$n/classes.jar" -x 'META-INF/*' -d classes 2>/dev/null || [ $? -eq 11 ]
  fi
done
