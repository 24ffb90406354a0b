#!/bin/sh
# Compiles the manifest and src/main/res into target/resources.ap_ for Robolectric, keeping the ids of R.java.
set -e
m=$1
android=$2
mkdir -p target/public/values target/monitor
awk 'BEGIN { print "<resources>" }
  /final class/ { type = $5 }
  /static int/ { name = $4; if (type == "style") gsub("_", ".", name); sub(";", "", $6)
    print "  <public type=\"" type "\" name=\"" name "\" id=\"" $6 "\"/>" }
  END { print "</resources>" }' src/main/java/pl/teldazo/companion/R.java > target/public/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S target/public \
  -I "$m/org/robolectric/android-all/$android/android-all-$android.jar" \
  -F target/resources.ap_
unzip -qo "$m/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar -d target/monitor
