# Unpacks the AARs that Maven copied (classes onto the class path, res/ for aapt), compiles the app's
# resources with Debian's aapt into R classes and the resource package that Robolectric loads,
# and makes ButterKnife's R2 as a copy of R.
set -e
t=target; g=$t/generated-sources/r
mkdir -p $t/classes $g $t/test-classes/com/android/tools
S=""; P="com.ixterio.sgj.bookkeeping:com.ixterio.sgj.investment:com.ixterio.sgj.libbese:com.ixterio.sgj.mine:com.ixterio.sgj.modulecore:com.ixterio.sgj.ui:android.support.v7.appcompat"
unpack() { # $1 aar, $2 classes dir
  local d=${1%.aar}; mkdir -p $d; unzip -q -o $1 -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -q -o $j -d $2 -x 'META-INF/*'; done; true
}
for a in $t/aar/*.aar; do
  unpack $a $t/classes; d=${a%.aar}
  [ -d $d/res ] && S="$S -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); [ -n "$p" ] && P="$P:$p"
done
for a in $t/test-aar/*.aar; do unpack $a $t/test-classes; done
A=""; [ -d src/main/assets ] && A="-A src/main/assets"
aapt package -f -m --auto-add-overlay -J $g -M src/main/AndroidManifest.xml -S src/main/res $S $A \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages $P -F $t/resources.ap_
for m in bookkeeping investment mine modulecore; do
  sed 's/public final class R /public final class R2 /' $g/com/ixterio/sgj/$m/R.java > $g/com/ixterio/sgj/$m/R2.java
done
cat > $t/test-classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.zenlanix.myfinance
EOT
