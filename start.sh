#!/bin/sh
# Starts the app: the stand-in content server (stubs/server, on 127.0.0.1:8080, the app's
# default "serverUrl"), then the app under Robolectric (stubs/host/StartApp), which prints the
# screen's texts and saves it as app/target/screen.png. "sh start.sh DownloadExample" runs the
# download example (stubs/host/DownloadExample) instead; further -D options go to Maven.
cd "$(dirname "$0")"
python3 -m http.server 8080 --bind 127.0.0.1 --directory stubs/server >/dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
test=${1:-StartApp}
[ $# -gt 0 ] && shift
mvn -q -B test -Dtest="$test" -Dsurefire.failIfNoSpecifiedTests=false "$@"
