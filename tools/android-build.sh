#!/usr/bin/env bash
# Android build step that Maven can't do (pom.xml runs it before compiling): unpacks the AARs
# that Maven copied to target/aars, puts their classes in target/classes, and runs Debian's aapt
# to make R.java (app and libraries) and the resource package that Robolectric loads.
# Usage: tools/android-build.sh <android-all jar>
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/android-extra $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/android-extra/res/values $T/test-classes/com/android/tools
res=(); pkgs=()
for f in $T/aars/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  mkdir -p "$d" && unzip -qo "$f" -d "$d"
  [ -e "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d $T/classes; done
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -e "$d/classes.jar" ] && grep -aq "${p//.//}/R\\$" <(unzip -p "$d/classes.jar"); then pkgs+=("$p"); fi
done
# aapt 10 reads no aapt2-only syntax: rewrite it in the unpacked library resources.
find $T/aar -path '*/res/*' -name '*.xml' -print0 | xargs -0 perl -0pi -e '
  s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
  s#<id name="([^"]+)">([^<]*)</id>#<item type="id" name="$1">$2</item>#g;
  s#(<attr name="android:[^"]+")\s+format="[^"]*"#$1#g;
  s#<attr format="[^"]*" (name="android:[^"]+")#<attr $1#g;
  s#<dimen name="([^"]+)">([\d.]+%)</dimen>#<item type="dimen" name="$1" format="fraction">$2</item>#g;
  s#"\@id/#"\@+id/#g if $ARGV =~ m#/layout[^/]*/#;'
find $T/aar -path '*/res/*' -name '*.xml' -print0 | xargs -0 perl -e 'undef $/;
  for (@ARGV) { open F, $_; $x{$_} = <F>; $m{$1} = $2 while $x{$_} =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g }
  for (@ARGV) { ($y = $x{$_}) =~ s/<macro name="[^"]+">[^<]*<\/macro>//g; $y =~ s/\@macro\/(\w+)/$m{$1}/g;
    if ($y ne $x{$_}) { open F, ">", $_; print F $y } }'
# Attributes and colours newer than the API 29 framework-res: a tiny "android" package gives
# them their SDK 35 ids.
{
  echo '<resources>'
  javap -constants -cp "$1" 'android.R$attr' | sed -nE 's/.* int (lStar) = ([0-9]+);/\1 \2/p' | while read -r n i; do
    printf '<public type="attr" name="%s" id="0x%08x"/><attr name="%s" format="float"/>\n' "$n" "$i" "$n"; done
  used=$(grep -rhoE '@android:color/system_[a-z0-9_]+' $T/aar | sort -u | sed 's#.*/##')
  javap -constants -cp "$1" 'android.R$color' | sed -nE 's/.* int (system_[a-z0-9_]+) = ([0-9]+);/\1 \2/p' | while read -r n i; do
    if grep -qx "$n" <<<"$used"; then
      printf '<public type="color" name="%s" id="0x%08x"/><color name="%s">#000000</color>\n' "$n" "$i" "$n"; fi; done
  echo '</resources>'
} > $T/android-extra/res/values/public.xml
echo '<manifest package="android"/>' > $T/android-extra/AndroidManifest.xml
aapt package -f -x -M $T/android-extra/AndroidManifest.xml -S $T/android-extra/res -I $FW -F $T/android-extra.apk
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I $FW -I $T/android-extra.apk -J $T/generated-sources/r -F $T/app.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" \
  "$PWD/$T/app.ap_" > $T/test-classes/com/android/tools/test_config.properties
