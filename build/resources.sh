#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (classes into target/classes, resources compiled by
# aapt2), links them with src/main/res into one resource table (target/resources.ap_), writes an R class
# for each package that the code imports and the first commit lacks, and tells Robolectric where all is.
set -euo pipefail
FRAMEWORK_RES=${1:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
T=${BUILD_DIR:-target}   # where the AARs are unpacked and R is written
AARS=target/aar
APP_PACKAGE=com.draneto.CloudSee.customer
# R packages the code imports that have no R.java of their own (the app's modules share one table)
EXTRA=com.draneto.CloudSee.common:com.draneto.CloudSee.guest:com.draneto.CloudSee.play:com.draneto.CloudSee.play2
# the first commit's R.java files: their numbers are pinned, and aapt2 must not write them again
KEPT_R="src/main/java/com/draneto/CloudSee/share/R.java src/main/java/com/draneto/CloudSee/getui/R.java
src/main/java/me/dm7/barcodescanner/zbar/R.java src/main/java/q/rorbin/badgeview/R.java"
KEPT_PACKAGES="com.draneto.CloudSee.share com.draneto.CloudSee.getui me.dm7.barcodescanner.zbar q.rorbin.badgeview"

mkdir -p $T/classes $T/flat $T/gen $T/test-classes/com/android/tools
rm -rf $T/gen/* $T/flat/*

overlays=()
for aar in $AARS/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # exit 11: a jar that holds nothing but META-INF
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/classes -x 'META-INF/*' >/dev/null 2>&1 || [ $? = 11 ]; fi
  done
  # AndroidX (only easypermissions stands on it) redefines the support library's attrs: classes only
  case $name in androidx.*) continue ;; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  case " $KEPT_PACKAGES " in *" $pkg "*) ;; *) EXTRA="$EXTRA:$pkg" ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$T/flat/$name.zip"
    overlays+=(-R "$T/flat/$name.zip")
  fi
done

aapt2 compile --dir src/main/res -o $T/flat/app.zip

# stable ids: every resource that a kept R.java names keeps its number
for f in $KEPT_R; do
  awk -v p=$APP_PACKAGE '
    /class [a-z]+ *\{/ { match($0, /class [a-z]+/); type = substr($0, RSTART + 6, RLENGTH - 6) }
    type != "styleable" && /static final int [A-Za-z0-9_]+ *= *[0-9]+;/ {
      match($0, /int [A-Za-z0-9_]+/); n = substr($0, RSTART + 4, RLENGTH - 4)
      match($0, /= *[0-9]+/); v = substr($0, RSTART, RLENGTH); gsub(/[= ]/, "", v)
      printf "%s:%s/%s = 0x%08x\n", p, type, n, v }' "$f"
done | sort -u > $T/stable-ids.txt

aapt2 link -o $T/resources.ap_ -I "$FRAMEWORK_RES" --manifest src/main/AndroidManifest.xml \
  --java $T/gen --auto-add-overlay --custom-package $APP_PACKAGE --extra-packages "$EXTRA" \
  --stable-ids $T/stable-ids.txt --no-version-vectors -A src/main/assets \
  "${overlays[@]}" -R $T/flat/app.zip

for pkg in $KEPT_PACKAGES; do rm -rf "$T/gen/${pkg//.//}/R.java"; done

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=$APP_PACKAGE
PROPS
