#!/bin/sh
# Runs in generate-sources after maven-dependency-plugin copied the AARs to target/aar/<scope>/.
# Unpacks them, puts their classes.jar on the class path (target/classes, or target/test-classes
# for test-scope AARs), compiles all resources with aapt into target/app.apk, compiles R classes
# for the app and every library package, and writes Robolectric's test_config.properties.
set -e
B=$PWD/target; S=; P=
rm -rf $B/aarx $B/gen $B/classes $B/test-classes   # R ids change: recompile everything
mkdir -p $B/aarx $B/gen $B/classes $B/test-classes/com/android/tools
for a in $B/aar/*/*.aar; do
  d=$B/aarx/$(basename $a .aar); unzip -qo $a -d $d
  case $a in */test/*) o=$B/test-classes;; *) o=$B/classes;; esac
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $o
  [ $o = $B/classes ] || continue
  [ ! -d $d/res ] || S="$S -S $d/res"
  [ ! -s $d/R.txt ] || P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
# aapt1 does not know the <id name=".."/> shorthand that newer AARs use
find $B/aarx -path '*/res/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} -J $B/gen -F $B/app.apk
javac -nowarn -d $B/classes $(find $B/gen -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  $PWD/src/main/AndroidManifest.xml $B/app.apk com.dorratia.kitchenrecipe \
  > $B/test-classes/com/android/tools/test_config.properties
