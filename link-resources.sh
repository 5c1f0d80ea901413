#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that target/aar holds, puts their classes into
# target/classes, links the app's resources with theirs by Debian's aapt (no manifest merger) into
# target/app.apk for Robolectric, and compiles the libraries' generated R classes. The app's own
# src R.java stays as given.
set -euo pipefail
t=target
rm -rf $t/aars $t/gen
mkdir -p $t/classes $t/gen $t/aars
res=(-S src/main/res)
pkgs=()
for aar in $t/aar/*.aar; do
  d=$t/aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $t/classes; fi
  done
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    # What aapt v1 can't read: <id/> tags, formats given again for android: attributes, API 31's lStar.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e '/<attr name="android:lStar"\s*\/>/d' {} +
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/app.apk -J $t/gen \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" "${res[@]}"
rm $t/gen/bai/curinaisenseitosan/maglubeshikonia/R.java
# androidx.core reads ColorStateListItem_android_lStar: it takes lStar's index.
find $t/gen -name R.java -exec sed -i -E \
  's/(int ColorStateListItem_)lStar\s*=\s*([0-9]+);/&\n\1android_lStar=\2;/' {} +
javac -nowarn -encoding UTF-8 -d $t/classes $(find $t/gen -name R.java)
