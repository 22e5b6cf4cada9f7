#!/usr/bin/env bash
# Merges the AARs' classes into target/classes, makes R for the app and each library and the
# resource APK with Debian's aapt, writes Robolectric's test_config.properties and the stand-in
# backend's TLS key (target/stub.p12). Run by Maven in generate-sources.
set -e
cd "$(dirname "$0")"
mkdir -p target/aar target/classes target/generated-sources/r
S=""; P=""
for f in target/aars/*.aar; do
  d=target/aar/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then mkdir -p "$d"; (cd "$d" && jar xf "../../../$f"); fi
  [ -f "$d/classes.jar" ] && (cd target/classes && jar xf "../../$d/classes.jar")
  [ -d "$d/res" ] || continue
  sed -i 's/<id name=/<item type="id" name=/' "$d"/res/values/values.xml 2>/dev/null || true
  S="$S -S $d/res"; P="$P:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)"
done
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res $S --auto-add-overlay \
  --extra-packages "${P#:}" -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_
mkdir -p target/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.ats.onlinecourse\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/target/resources.ap_" > target/test-classes/com/android/tools/test_config.properties
if [ ! -f target/stub.p12 ]; then
  keytool -genkeypair -keystore target/stub.p12 -storetype PKCS12 -storepass changeit -keypass changeit \
    -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=backend.example \
    -ext SAN=dns:backend.example,dns:service.example,dns:courses.example,dns:lessons.example,dns:billing.example >/dev/null 2>&1
fi
