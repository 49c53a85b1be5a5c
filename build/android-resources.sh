#!/usr/bin/env bash
# Makes R.java and the resource apk with Debian's aapt from src/main/res, stubs/viterbi/res and the
# AARs that Maven copied, and puts the AARs' classes where javac and surefire find them.
# Usage: build/android-resources.sh TARGET_DIR   (run from the project folder; pom.xml calls it)
set -euo pipefail
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=() pkgs=()
for aar in "$T"/aars/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ]; then
    unzip -q -o "$aar" -d "$d"
    if [ -d "$d/res" ]; then
      # aapt v1 reads neither <id name=…/>, a format on an android: attr, nor @id/ for an id first seen there.
      find "$d/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      # Exit status 11: the jar has no META-INF to leave out.
      [ ! -f "$jar" ] || unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]
    done
  fi
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  # src/main/java holds androidx.cardview.R itself.
  [ "$pkg" = androidx.cardview ] || pkgs+=("$pkg")
done
extra=$(IFS=:; echo "com.viterbi.common:${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res -S stubs/viterbi/res "${res[@]}" \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.apk"
# aapt v1 refuses the assets' Chinese file names: add them to the apk as UTF-8 zip entries.
python3 - "$T/resources.apk" <<'PY'
import os, sys, zipfile
with zipfile.ZipFile(sys.argv[1], "a") as z:
    for d, _, fs in os.walk("src/main/assets"):
        for f in fs:
            p = os.path.join(d, f)
            z.write(p, os.path.relpath(p, "src/main"))
PY
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$T" && pwd)/resources.apk
android_custom_package=com.belvevia.teleprompter
PROPS
