#!/bin/sh
# Installs what the build needs from Debian's packages: aapt (aapt1) and the framework resources it links against.
set -e
if ! command -v aapt >/dev/null 2>&1 || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q
  apt-get install -y -q aapt android-framework-res
fi
