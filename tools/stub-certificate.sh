#!/usr/bin/env bash
# Makes the stand-in server's certificate (stubs/server) and a trust store holding it, in the given folder:
# server.p12 (alias stub) and trust.p12, password changeit. Nothing binary is committed.
set -euo pipefail
dir=$1
[ -f "$dir/trust.p12" ] && exit 0
mkdir -p "$dir"
keytool -genkeypair -storetype PKCS12 -keystore "$dir/server.p12" -storepass changeit -alias stub \
    -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=biz.storyhub.example" \
    -ext "SAN=dns:biz.storyhub.example,dns:test-biz.storyhub.example,dns:test-api.reader.example,dns:api.reader.example"
keytool -exportcert -keystore "$dir/server.p12" -storepass changeit -alias stub -file "$dir/stub.cer"
keytool -importcert -noprompt -storetype PKCS12 -keystore "$dir/trust.p12" -storepass changeit -alias stub -file "$dir/stub.cer"
