#!/bin/sh
# AAR classes -> target/(test-)classes; app + AAR res -> R.java and a resource apk for Robolectric.
set -e
PKG=com.welnotec.mirror T=$PWD/target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/r
sed "s/\${applicationId}/$PKG/g" src/main/AndroidManifest.xml > $T/AndroidManifest.xml
S= P=
for a in $T/aar/*.aar $T/aar-test/*.aar; do
  d=${a%.aar}; mkdir -p $d; (cd $d && jar xf $a)
  case $a in */aar-test/*) c=test-classes ;; *) c=classes
    [ -d $d/res ] && S="$S -S $d/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)" ;;
  esac
  (cd $T/$c && jar xf $d/classes.jar)
done
aapt package -f -m --auto-add-overlay -M $T/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} -J $T/r -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  $T/AndroidManifest.xml $T/resources.ap_ $PKG > $T/test-classes/com/android/tools/test_config.properties
