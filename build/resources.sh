#!/usr/bin/env bash
# Unpacks the AARs (classes into target/classes, res into target/aars), patches what aapt v1
# can't read, and runs aapt once to make R for every package and the resources.ap_ Robolectric loads.
# Inputs (environment): TARGET MANIFEST APP_RES APP_ASSETS FRAMEWORK_RES EXTRA_R_PACKAGES
set -euo pipefail
stamp="$TARGET/resources.stamp"
mkdir -p "$TARGET/aars" "$TARGET/aar-classes" "$TARGET/generated-sources/r"

# 1. unpack each AAR once; its jars go into target/aar-classes
for aar in "$TARGET"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$TARGET/aars/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$TARGET/aar-classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
    done
  fi
done
# every build starts from the library classes alone, so no class of an earlier build (say of a
# file since moved out of the build) stands in for a source that no longer compiles
rm -rf "$TARGET/classes" && cp -al "$TARGET/aar-classes" "$TARGET/classes"

newest=$(find "$MANIFEST" "$APP_RES" "$APP_ASSETS" "$TARGET/aar-files" "$0" -newer "$stamp" -print -quit 2>/dev/null || true)
if [ -f "$stamp" ] && [ -z "$newest" ] && [ -f "$TARGET/resources.ap_" ]; then
  exit 0
fi

# 2. patched copies of every res folder (aapt v1 can't read some aapt2 forms)
patch_res() { # $1 source res, $2 copy
  rm -rf "$2"; cp -r "$1" "$2"
  for d in "$2"/navigation*; do
    [ -d "$d" ] || continue
    x="$2/xml${d##*/navigation}"; mkdir -p "$x"; mv "$d"/* "$x"/; rmdir "$d"
  done
  find "$2" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]+"#\1#g' \
    -e 's#<attr format="[^"]+" (name="android:[^"]+")#<attr \1#g' \
    -e 's#@navigation/#@xml/#g'
  find "$2" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}
sets=(); pkgs="$EXTRA_R_PACKAGES"
patch_res "$APP_RES" "$TARGET/res-app"
for dir in "$TARGET"/aars/*/; do
  if [ -d "$dir/res" ]; then
    [ -d "$dir/res-patched" ] || patch_res "$dir/res" "$dir/res-patched"
    sets+=(-S "$dir/res-patched")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkgs="$pkgs:$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done

# 3. one aapt run
rm -rf "$TARGET/generated-sources/r"; mkdir -p "$TARGET/generated-sources/r"
assets=(); [ -d "$APP_ASSETS" ] && assets=(-A "$APP_ASSETS")
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  -S "$TARGET/res-app" "${sets[@]}" "${assets[@]}" -J "$TARGET/generated-sources/r" \
  --extra-packages "$pkgs" --output-text-symbols "$TARGET" -F "$TARGET/resources.ap_"

# 4. aapt v1 has no navigation type: R.navigation mirrors R.xml
find "$TARGET/generated-sources/r" -name R.java -print0 | xargs -0 -r python3 -c '
import re, sys
for p in sys.argv[1:]:
    s = open(p).read()
    m = re.search(r"public static final class xml \{(.*?)\n    \}", s, re.S)
    body = m.group(1) if m else ""
    i = s.rstrip().rfind("}")
    open(p, "w").write(s[:i] + "    public static final class navigation {" + body + "\n    }\n}\n")
'
touch "$stamp"
