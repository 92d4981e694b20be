#!/usr/bin/env bash
# Build step (generate-sources): unpacks the Android libraries (aar) that Maven copied into
# target/aar, puts their classes beside the app's, and makes R and resources.ap_ with aapt.
# Usage: aar.sh <target dir> <framework-res.apk>
set -euo pipefail
hedef=$1
cerceve=$2
kok=$(cd "$(dirname "$0")/../.." && pwd)
acik=$hedef/aar/acik
rm -rf "$acik" && mkdir -p "$acik" "$hedef/classes" "$hedef/test-classes" "$hedef/generated-sources/r"

# Higher-level libraries first: aapt takes the first -S that holds a resource.
sira="design appcompat-v7 recyclerview-v7 cardview-v7"
kaynaklar=() paketler=()
for ad in $sira $(cd "$hedef/aar/main" && ls *.aar | sed 's/\.aar$//'); do
    dosya=$(ls "$hedef/aar/main/$ad"*.aar 2>/dev/null | head -1) || true
    [ -n "$dosya" ] || continue
    ad=$(basename "$dosya" .aar)
    [ -d "$acik/$ad" ] && continue
    unzip -q -o "$dosya" -d "$acik/$ad"
    for jar in "$acik/$ad/classes.jar" "$acik/$ad"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$hedef/classes"
    done
    [ -d "$acik/$ad/res" ] && kaynaklar+=(-S "$acik/$ad/res")
    paket=$(grep -o 'package="[^"]*"' "$acik/$ad/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    # The sources already hold the R classes of these two packages.
    case "$paket" in com.google.android.gms.appindexing|com.google.android.gms.identity) ;; *) paketler+=("$paket") ;; esac
done

# Test-scope libraries (Robolectric's own) go to the test classes.
for dosya in "$hedef"/aar/test/*.aar; do
    [ -f "$hedef/aar/main/$(basename "$dosya")" ] && continue
    unzip -q -o -p "$dosya" classes.jar > "$acik/test.jar"
    unzip -q -o "$acik/test.jar" -d "$hedef/test-classes"
done

# Some library classes are version 51 without stack maps; version 50 lets the JVM verify them
# the older way.
find "$hedef/classes" -name '*.class' -print0 | xargs -0 perl -e '
for $f (@ARGV) { open(F, "+<", $f) or die; binmode F; seek F, 6, 0; read F, $v, 2;
  if (unpack("n", $v) == 51) { seek F, 6, 0; print F pack("n", 50) } close F }'

aapt package -f -m --auto-add-overlay -M "$kok/src/main/AndroidManifest.xml" -S "$kok/src/main/res" \
    "${kaynaklar[@]}" -A "$kok/src/main/assets" -I "$cerceve" -J "$hedef/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${paketler[*]}")" -F "$hedef/resources.ap_"
