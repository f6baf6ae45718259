#!/usr/bin/env bash
# Makes the stand-in sites' keystore for the tests (stubs/server/SiteServer): a key for every host
# name of the tests' hosts file, and its certificate as a trusted entry, so that the test JVM's
# javax.net.ssl.trustStore trusts the server from its first TLS connection.
set -euo pipefail
cd "$(dirname "$0")/.."
store=target/sites.p12
[ -f "$store" ] && exit 0
mkdir -p target
san=$(awk '!/^#/ {for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : "SAN="), $i}' src/test/resources/hosts)
keytool -genkeypair -alias sites -keyalg RSA -validity 3650 -dname CN=sites -ext "$san" \
  -keystore "$store" -storetype PKCS12 -storepass changeit >/dev/null 2>&1
keytool -exportcert -alias sites -file "$store.crt" -keystore "$store" -storepass changeit >/dev/null 2>&1
keytool -importcert -noprompt -alias sites-cert -file "$store.crt" -keystore "$store" -storepass changeit >/dev/null 2>&1
