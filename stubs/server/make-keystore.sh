#!/usr/bin/env bash
# Makes the content server stand-in's self-signed key store OUT.jks (password changeit) for every
# host in stubs/server/hosts; the same file serves as the client trust store.
set -euo pipefail
out=${1:?usage: make-keystore.sh OUT.jks}
dir=$(dirname "$0")
san=$(awk '$1 !~ /^#/ && NF > 1 && $2 != "localhost" { printf "dns:%s,", $2 }' "$dir/hosts")
kt() { keytool "$@" -keystore "$out" -storepass changeit 2>&1 | { grep -v -e Warning -e proprietary -e '^$' -e stored -e added -e Generating -e 'for: CN' || true; }; }
rm -f "$out" "$out.cer"
mkdir -p "$(dirname "$out")"
kt -genkeypair -storetype JKS -keypass changeit -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=content.example" -ext "SAN=${san}dns:localhost,ip:127.0.0.1"
kt -exportcert -alias stub -file "$out.cer"
kt -importcert -alias stub-trust -file "$out.cer" -noprompt
rm -f "$out.cer"
