#!/bin/bash
# R classes for every package that reads R: aapt2 writes one full R for the manifest's package; each other
# package gets an R whose nested classes extend that one's, so R.id.x (a compile-time constant) reads the same
# id in every package, for the code and for the libraries' compiled classes alike.
# usage: r-shims.sh <generated-sources/r> <manifest package> <package[:package...]>
set -euo pipefail
out=$1; main=$2; pkgs=$3
mainR="$out/${main//.//}/R.java"
sed -i 's/public static final class \([a-z]*\) {/public static class \1 {/' "$mainR"
types=$(grep -o 'public static class [a-z]* {' "$mainR" | awk '{print $4}')
IFS=: read -ra list <<<"$pkgs"
for p in "${list[@]}"; do
  [ -z "$p" ] || [ "$p" = "$main" ] && continue
  dir="$out/${p//.//}"; mkdir -p "$dir"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $main.R.$t {}"; done
    echo "}"; } > "$dir/R.java"
done
