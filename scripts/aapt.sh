#!/usr/bin/env bash
# Links the app's resources with every unpacked library's resources (one aapt run, one set of ids):
# gives the R classes of the app and of each library, and the resource apk that Robolectric reads.
# Also puts the libraries' classes.jar (and libs/*.jar) on the class path, unpacked into target/classes.
# Usage: aapt.sh <dir of the copied .aar files> <target dir>
set -euo pipefail
aars=$1; target=$2; base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/aapt
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"

res=(); packages=com.mg.translation:com.mg.base
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  if [ ! -e "$dir/.classes-unpacked" ] || [ "$aar" -nt "$dir/.classes-unpacked" ]; then
    rm -rf "$dir"; unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$dir" || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$target/classes"
    done
    touch "$dir/.classes-unpacked"
  fi
  [ -f "$dir/AndroidManifest.xml" ] && packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  if [ -d "$dir/res" ]; then
    # aapt v1 takes no <id name="x"/> in values; the same declaration as an item it takes.
    grep -rl '<id name=' "$dir/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/; s/<\/id>/<\/item>/' || true
    res+=(-S "$dir/res")
  fi
done

aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" --extra-packages "$packages" \
  -I "$framework" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
PROPS
