#!/usr/bin/env bash
# Prepares what a plain Maven build lacks for this Android app, in the generate-sources phase:
#  1. the compiled sources: src/main/java and stubs/java, less the files on the pom's exclusion list;
#  2. the classes of the AndroidX and Material AARs (Maven puts no AAR on a class path);
#  3. R classes and the resource APK, made by Debian's aapt from src/main/res, every AAR's res/ and
#     src/main/assets;
#  4. libkeys.so, the stand-in for the `keys` native library (stubs/keys/keys.c), built with gcc;
#  5. the settings that hand the resource APK and the manifest to Robolectric.
# Arguments: project dir, build dir, JDK home, the exclusion list (whitespace-separated paths).
set -euo pipefail
base=$1 target=$2 jdk=$3 excludes=${4:-}
framework=/usr/share/android-framework-res/framework-res.apk
src=$target/app-src

# 1. Sources
rm -rf "$src" && mkdir -p "$src"
cp -a "$base/src/main/java/." "$src/"
[ -d "$base/stubs/java" ] && cp -a "$base/stubs/java/." "$src/"
for f in $excludes; do
  [ -e "$src/$f" ] || { echo "excluded file not found: $f" >&2; exit 1; }
  rm -f "$src/$f"
done

# 2. AAR classes: main AARs into the classes folder, test AARs into the test classes folder
unpack_aars() {
  local from=$1 into=$2
  mkdir -p "$into"
  for aar in "$from"/*.aar; do
    [ -e "$aar" ] || continue
    local name dir
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    if [ ! -e "$dir/.done" ]; then
      rm -rf "$dir" && mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      touch "$dir/.done"
    fi
    [ -e "$into/.aar-$name" ] && continue
    if [ -f "$dir/classes.jar" ]; then unzip -qq -o "$dir/classes.jar" -d "$into"; fi
    for jar in "$dir"/libs/*.jar; do if [ -e "$jar" ]; then unzip -qq -o "$jar" -d "$into"; fi; done
    touch "$into/.aar-$name"
  done
}
unpack_aars "$target/aars/main" "$target/classes"
unpack_aars "$target/aars/test" "$target/test-classes"

# 3. Resources: each AAR's res/ copied and rewritten so that aapt 1 links it
resdirs=() packages=()
for aar in "$target"/aars/main/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$dir/res" ] || continue
  out=$target/aar-res/$name
  if [ ! -e "$out.done" ]; then
    rm -rf "$out" "$out.done" && mkdir -p "$out" && cp -a "$dir/res/." "$out/"
    find "$out" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    find "$out" -path '*/values*/*.xml' -exec perl -pi -e \
      's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g; s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g; s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g' {} +
    touch "$out.done"
  fi
  resdirs+=(-S "$out")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^xyz\.eutvpn\.app$' | paste -sd: -)
mkdir -p "$target/res-apk"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" "${assets[@]}" \
  -I "$framework" -J "$src" --extra-packages "$extra" -F "$target/res-apk/resources.apk"

# 4. The keys native library stand-in
mkdir -p "$target/native"
gcc -shared -fPIC -O2 -I "$jdk/include" -I "$jdk/include/linux" \
  -o "$target/native/libkeys.so" "$base/stubs/keys/keys.c"

# 5. Robolectric reads the resource APK and the manifest through this file
conf=$target/test-classes/com/android/tools
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<CONF
android_resource_apk=$target/res-apk/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=xyz.eutvpn.app
CONF
