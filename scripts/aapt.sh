#!/bin/bash
# Makes R and the resource APK with Debian's aapt, from the app's res and every unpacked AAR's res
# (copied and fixed for aapt 1), puts each AAR's classes on the class path (target/classes), and
# writes the config through which Robolectric finds the manifest and the resource APK.
# AARs built on the old support library (uCrop) are first rewritten to AndroidX with Jetifier.
# Run by Maven (generate-sources) from the project's root; $1 = framework-res.apk,
# $2 = offline=<Maven's offline flag, true or false>.
set -euo pipefail
framework=$1
offline=${2:-offline=false}
offline=${offline#offline=}
target=target
aars=$target/aar
fixed=$target/aar-res
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$aars" "$fixed" "$gen" "$target/test-classes/com/android/tools"

# Jetifier's class path, resolved once by Maven from scripts/jetifier.xml.
jetify() {
  local cp=$target/jetifier.classpath
  if [[ ! -s $cp ]]; then
    local flags=(-B -q)
    [[ $offline == true ]] && flags+=(-o)
    mvn "${flags[@]}" -f scripts/jetifier.xml dependency:build-classpath -Dmdep.outputFile="$(pwd)/$cp"
  fi
  java -cp "$(cat "$cp")" scripts/Jetify.java "$1" "$2"
}

# Each AAR (copied by Maven) unpacked once (support-library ones jetified first); its classes.jar
# and libs/*.jar unzipped once.
for file in "$target"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  dir="$aars/$name"
  [[ -d $dir ]] && continue
  if [[ $name == ucrop-* ]]; then
    mkdir -p "$target/jetified"
    jetify "$file" "$target/jetified/$name.aar"
    file=$target/jetified/$name.aar
  fi
  unzip -qo "$file" -d "$dir"
done
for dir in "$aars"/*/; do
  stamp="$dir.classes-unpacked"
  [[ -f $stamp ]] && continue
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [[ -f $jar ]] && unzip -qo "$jar" -d "$target/classes"
  done
  touch "$stamp"
done

# Each AAR's res, fixed for aapt 1; the package of each for --extra-packages.
packages=com.app.xxrjk
res_args=(-S src/main/res)
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  manifest="$dir/AndroidManifest.xml"
  [[ -f $manifest ]] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
  [[ -n $pkg ]] && packages="$packages:$pkg"
  [[ -d $dir/res ]] && [[ -n $(ls -A "$dir/res") ]] || continue
  if [[ ! -d $fixed/$name ]]; then
    cp -r "$dir/res" "$fixed/$name"
    python3 scripts/fix_aar_res.py "$fixed/$name"
  fi
  res_args+=(-S "$fixed/$name")
done

assets=()
[[ -d src/main/assets ]] && assets=(-A src/main/assets)
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" -I "$framework" \
  --extra-packages "$packages" -J "$gen" -F "$target/resources.ap_"

# androidx.core reads ColorStateListItem_android_lStar, an attribute newer than aapt's framework.
find "$gen" -name R.java -print0 | xargs -0 sed -i \
  's/^\(\s*public static int\) ColorStateListItem_lStar\s*=\s*\(.*\);/&\n\1 ColorStateListItem_android_lStar = \2;/'

root=$(pwd)
{
  echo "android_merged_manifest=$root/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$root/$target/resources.ap_"
  echo "android_custom_package=com.app.atlas"
  [[ -d src/main/assets ]] && echo "android_merged_assets=$root/src/main/assets"
  true
} > "$target/test-classes/com/android/tools/test_config.properties"
