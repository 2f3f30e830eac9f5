#!/usr/bin/env bash
# Points the app's server names at this machine for the tests: a hosts file for the JVM
# (-Djdk.net.hosts.file) and a TLS key for the stand-in servers with a trust store that holds its
# certificate. Called by Maven in generate-test-resources, with the loopback network to use: test JVM n
# (surefire's fork number) finds the servers at <network>.n.
set -euo pipefail
T=$(cd "$(dirname "$0")/.." && pwd)/target
NAMES="hospice.example identity.example temp-hospice-asset-storage-api.example maps.googleapis.com"
mkdir -p "$T"
for n in 1 2 3 4 5 6 7 8; do echo "${1:-127.0.1}.$n $NAMES" > "$T/test-hosts-$n"; done
if [ ! -f "$T/stub-trust.p12" ] || [ "$(cat "$T/stub-names" 2>/dev/null)" != "$NAMES" ]; then
  rm -f "$T/stub-tls.p12" "$T/stub-tls.crt" "$T/stub-trust.p12"
  san=$(printf 'dns:%s,' $NAMES); san=${san%,}
  keytool -genkeypair -noprompt -keystore "$T/stub-tls.p12" -storetype PKCS12 -storepass changeit \
    -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=hospice.example" -ext "SAN=$san" >/dev/null
  keytool -exportcert -keystore "$T/stub-tls.p12" -storepass changeit -alias stub -file "$T/stub-tls.crt" >/dev/null
  keytool -importcert -noprompt -keystore "$T/stub-trust.p12" -storetype PKCS12 -storepass changeit \
    -alias stub -file "$T/stub-tls.crt" >/dev/null
  echo "$NAMES" > "$T/stub-names"
fi
