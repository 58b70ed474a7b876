#!/usr/bin/env bash
# Maven runs this at generate-sources (exec-maven-plugin).
# Args: <basedir> <build dir> <app package>
#  1. unpacks the AARs that maven-dependency-plugin copied: classes.jar and libs/*.jar into target/classes
#     (test-only AARs into target/test-classes); their res/ go to aapt after a few aapt2->aapt1 rewrites;
#  2. Debian's aapt (aapt1) builds target/aapt/resources.ap_, one full R class and a stub R per library package;
#     the packages' own R classes are hand-kept in src/main/java: the ids they give are pinned (public.xml
#     generated into target/) and checked against what aapt assigned;
#  3. writes com/android/tools/test_config.properties so that Robolectric finds the manifest and the .ap_.
set -euo pipefail
BASE=$1 B=$2 PKG=$3
FW=/usr/share/android-framework-res/framework-res.apk
X=$B/aar OUT=$B/aapt GEN=$B/generated-sources/aapt
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f $FW ] \
  || { echo "needs: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
rm -rf "$X" "$OUT" "$GEN"; mkdir -p "$X" "$OUT/fwext/res/values" "$OUT/pins/values" "$GEN" "$B/classes" \
  "$B/test-classes/com/android/tools"

unpack() { # <dir of .aar files> <where their classes go>
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$X/$(basename "$f" .aar); unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi; done
  done
}
unpack "$B/aar-files" "$B/classes"
unpack "$B/aar-test-files" "$B/test-classes"

# aapt2-only forms in AAR resources, rewritten for aapt1: <id name=..>; format= on an android: attr in a
# declare-styleable (constraintlayout 2.1); a dimen given as a fraction (material: 30%).
find "$X" -path '*/res/values*' -name '*.xml' -exec sed -i -E -e 's/<id name=/<item type="id" name=/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
  -e 's|<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|g' {} +
# <macro name="m">value</macro> (material >= 1.7): replace each @macro/m by its value, drop the macros.
if grep -rqs '<macro ' "$X"/*/res/values/; then
  grep -hs '<macro ' "$X"/*/res/values/*.xml \
    | sed -nE 's|.*<macro name="([^"]+)">([^<]*)</macro>.*|s\|@macro/\1"\|\2"\|g;s\|@macro/\1<\|\2<\|g|p' > "$OUT/macros.sed"
  for i in 1 2 3; do { grep -rlZ '@macro/' "$X"/*/res || true; } | xargs -0r sed -i -f "$OUT/macros.sed"; done
  find "$X" -path '*/res/values*' -name '*.xml' -exec sed -i '/<macro /d' {} +
fi
# aapt1 rejects an @id/x used above the @+id/x that declares it in the same file: declare on every use.
find "$X" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +

# framework-res (API 29) lacks android:lStar (API 31), used in a styleable of androidx.core >= 1.7.
# A tiny package "android" made with -x adds it at its real id (from android.R.attr.lStar).
echo '<manifest package="android"/>' > "$OUT/fwext/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
  > "$OUT/fwext/res/values/attrs.xml"
aapt package -f -x -M "$OUT/fwext/AndroidManifest.xml" -S "$OUT/fwext/res" -F "$OUT/fwext.apk"

# aapt1 aborts ("First type is not attr!") unless type id 0x01 is attr or unused, and it puts each type that
# public.xml leaves unpinned into the lowest free type id. So pin every type of the merged table: the app's
# public.xml keeps its ids, any other type gets a free id >= 0x02 through one of its resources.
# The pins come from the hand-kept R classes: each id (declared here, since aapt1 pins only what a values file
# defines) and each resource of src/main/res that an R names, at the value that R gives it.
rentries() { # "type field 0xvalue" of every int in the hand-kept R classes
  for r in $(find "$BASE/src/main/java" -name R.java); do
    grep -oE '^\s*public static final (class [a-z]+|int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+))' "$r" \
      | sed -E 's/^\s*public static final //; s/ *= */ /' | while read -r k a b; do
        if [ "$k" = class ]; then t=$a; elif [ "$t" != styleable ]; then printf '%s %s 0x%08x\n' "$t" "$a" "$b"; fi; done
  done | sort -u
}
resnames() { # "type name" of every resource in the given res/<type>/ folders
  for sub in "$@"; do
    t=$(basename "$sub"); case $t in *-v3[1-9]*|*-v[4-9][0-9]*) continue;; esac   # --max-res-version 30 drops them
    if [ "${t%%-*}" != values ]; then for f in "$sub"*; do f=$(basename "$f"); echo "${t%%-*} ${f%%.*}"; done; continue; fi
    cat "$sub"/*.xml | grep -oE '<(attr|bool|integer|plurals|fraction|string|color|dimen|style|string-array|integer-array|array) name="[^":]+"|<item [^>]*>' \
      | sed -nE '/^<item /!s/<(string-|integer-)?([a-z]+) name="([^"]+)"/\2 \3/p; s/<item [^>]*name="([^"]+)"[^>]*type="([a-z]+)".*/\2 \1/p; s/<item [^>]*type="([a-z]+)"[^>]*name="([^"]+)".*/\1 \2/p'
  done
}
declare -A DEF SLOT USED REP
while read -r t n; do DEF["$t ${n//[.-]/_}"]=$n; done < <(set +e; resnames "$BASE"/src/main/res/*/)
rentries > "$OUT/pinned.txt.all"; : > "$OUT/pinned.txt"
{ echo '<resources>'
  while read -r t f v; do
    n=${DEF["$t $f"]:-}; if [ "$t" = id ]; then n=$f; echo "<item type=\"id\" name=\"$f\"/>"; fi
    [ -n "$n" ] || continue
    echo "<public type=\"$t\" name=\"$n\" id=\"$v\"/>"; echo "$t $f $v" >> "$OUT/pinned.txt"
    h=${v:4:2}; SLOT[$t]=$h; USED[$h]=1
  done < "$OUT/pinned.txt.all"; echo '</resources>'; } > "$OUT/pins/values/public.xml"
while read -r t n; do [ -n "${REP[$t]:-}" ] || REP[$t]=$n; done < <(set +e; resnames "$BASE"/src/main/res/*/ "$X"/*/res/*/)
[ -n "${REP[id]:-}" ] || { REP[id]=aapt1_id_pin; echo '<resources><item type="id" name="aapt1_id_pin"/></resources>' > "$OUT/pins/values/ids.xml"; }
if [ "${SLOT[attr]:-01}" != 01 ] && [ -n "${USED[01]:-}" ]; then echo "aapt1: type id 0x01 must be attr or unused" >&2; exit 1; fi
{ echo '<resources>'; n=2
  [ -n "${SLOT[attr]:-}" ] || { USED[01]=1; echo "<public type=\"attr\" name=\"${REP[attr]}\" id=\"0x7f010000\"/>"; }
  for t in $(printf '%s\n' "${!REP[@]}" | sort); do
    [ -z "${SLOT[$t]:-}" ] && [ "$t" != attr ] || continue
    while [ -n "${USED[$(printf %02x $n)]:-}" ]; do n=$((n+1)); done
    USED[$(printf %02x $n)]=1; echo "<public type=\"$t\" name=\"${REP[$t]}\" id=\"0x7f$(printf %02x $n)0000\"/>"
  done; echo '</resources>'; } > "$OUT/pins/values/public-types.xml"

# app res first (aapt1: the first -S wins), then the pins, then every AAR's res.
S=(-S "$BASE/src/main/res" -S "$OUT/pins"); A=(); PKGS=()
[ -d "$BASE/src/main/assets" ] && A+=(-A "$BASE/src/main/assets")
for d in "$X"/*/; do
  [ -d "$d/res" ] && S+=(-S "$d/res")
  [ -d "$d/assets" ] && A+=(-A "$d/assets")
  if [ -s "$d/R.txt" ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"); fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors --max-res-version 30 \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" -I "$OUT/fwext.apk" "${S[@]}" "${A[@]}" \
  --custom-package "$PKG.libr" -J "$GEN" --output-text-symbols "$OUT" -F "$OUT/resources.ap_" 2>&1 \
  | { grep -v '^ResourceType W' || true; }        # fwext.apk makes libandroidfw warn about entry counts
[ "${PIPESTATUS[0]}" = 0 ] && [ -f "$OUT/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }

# One full R ($PKG.libr, nested classes made non-final); each library package gets a stub R whose nested
# classes extend it: the JVM resolves androidx/appcompat/R$attr.x through the superclass. 2.6 MB, not 64 MB.
ALL=$GEN/${PKG//.//}/libr/R.java
sed -i 's/public static final class/public static class/' "$ALL"
TYPES=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' "$ALL")
for p in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends $PKG.libr.R.$t {}"; done; echo "}"; } > "$GEN/${p//.//}/R.java"
done

# The hand-kept R classes: fail the build if one of their pinned ids is not what aapt assigned.
bad=0
while read -r t n v; do
  grep -qx "int $t $n $v" "$OUT/R.txt" || { echo "R.$t.$n = $v, aapt: $(grep " $t $n " "$OUT/R.txt" || echo none)" >&2; bad=1; }
done < "$OUT/pinned.txt"
[ $bad = 0 ] || exit 1

cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
EOF
