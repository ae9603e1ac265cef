#!/usr/bin/env bash
# Makes OUT_DIR/gravity.db, the favourites database asset, from src/main/assets-src/gravity.sql.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$1"; rm -f "$1/gravity.db"
python3 -c 'import sqlite3, sys; c = sqlite3.connect(sys.argv[2]); c.executescript(open(sys.argv[1]).read()); c.close()' \
  "$base/src/main/assets-src/gravity.sql" "$1/gravity.db"
