#!/usr/bin/env bash
# Unpacks the AAR dependencies listed by maven-dependency-plugin (classes into target/classes, or
# target/test-classes for test-only ones), patches their resources for Debian's aapt v1 and runs
# aapt to make R for the app and every library, and the resources apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p "$t/aars" "$t/classes" "$t/test-classes" "$t/generated-sources/aapt" "$t/tmp"
main=":$(cat $t/aars-main.txt):"
res_args=() packages=()
IFS=: read -ra aars < "$t/aars-all.txt" || true
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  dir="$t/aars/$(basename "$aar" .aar)"
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  out="$t/test-classes"
  [[ "$main" == *":$aar:"* ]] && out="$t/classes"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  [ "$out" = "$t/classes" ] || continue
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr [^>]*name="android:[^"]*")\s+format="[^"]*"#\1#g; s#(<attr [^>]*)format="[^"]*"([^>]*name="android:)#\1\2#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res_args[@]}" \
  -J "$t/generated-sources/aapt" --extra-packages "$extra" -F "$t/resources.ap_"
