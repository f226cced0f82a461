#!/usr/bin/env bash
# Stand-in for the access-control system's database server: Debian's PostgreSQL on this machine,
# with the project's role and database and the schema that the plug-in reads. Safe to run twice.
# Settings: ITRIUM_DB_URL (its last part names the database), ITRIUM_DB_USER, ITRIUM_DB_PASSWORD.
set -euo pipefail
cd "$(dirname "$0")/.."

url=${ITRIUM_DB_URL:-jdbc:postgresql://127.0.0.1:5432/itrium}
database=${url##*/}
database=${database%%\?*}
user=${ITRIUM_DB_USER:-itrium}
password=${ITRIUM_DB_PASSWORD:-itrium}

if ! ls /usr/lib/postgresql/*/bin/postgres >/dev/null 2>&1; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y postgresql
fi

version=$(ls /usr/lib/postgresql | sort -n | tail -1)
if ! pg_lsclusters -h | grep -q "^$version main"; then
  pg_createcluster "$version" main
fi
if ! pg_lsclusters -h | grep -q "^$version main .* online"; then
  pg_ctlcluster "$version" main start
fi

as_postgres() {
  if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else sudo -u postgres "$@"; fi
}

as_postgres psql -q -v ON_ERROR_STOP=1 -v user="$user" -v password="$password" -v database="$database" <<'SQL'
SELECT format('CREATE ROLE %I LOGIN PASSWORD %L', :'user', :'password')
  WHERE NOT EXISTS (SELECT FROM pg_roles WHERE rolname = :'user') \gexec
SELECT format('CREATE DATABASE %I OWNER %I', :'database', :'user')
  WHERE NOT EXISTS (SELECT FROM pg_database WHERE datname = :'database') \gexec
SQL

PGPASSWORD=$password PGOPTIONS="-c client_min_messages=warning" psql -q -v ON_ERROR_STOP=1 -h 127.0.0.1 -U "$user" -d "$database" \
  -f src/main/resources/reports/itrium/schema.sql
