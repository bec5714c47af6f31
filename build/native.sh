#!/bin/bash
# Native part of the build: compiles the JNI glue in src/main/cpp/*.c over Debian's libmp3lame-dev
# into <build dir>/native/liblame-lib.so, the library Mp3Encoder loads as "lame-lib".
# usage: bash build/native.sh <build dir>
set -euo pipefail
T=$1
cd "$(dirname "$0")/.."
JDK=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(which javac)")")")}
mkdir -p "$T/native"
gcc -shared -fPIC -O2 -I"$JDK/include" -I"$JDK/include/linux" -o "$T/native/liblame-lib.so" \
  src/main/cpp/*.c -lmp3lame
