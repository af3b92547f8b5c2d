-- System DB bundled with the app (read by base/database/SQLDataSys).
-- Tables only; rows are added separately.

-- device models
CREATE TABLE devinfo (
    dvid        INTEGER PRIMARY KEY,
    device_type TEXT NOT NULL COLLATE NOCASE   -- model name; the app passes it as NR08 or nr08
);

-- controls shown for each model and connection type (0 BLE, 1 Wi-Fi), in sort order
CREATE TABLE ui_info (
    dvid    INTEGER NOT NULL REFERENCES devinfo(dvid),
    ui_name TEXT    NOT NULL,
    conType INTEGER NOT NULL,
    sort    INTEGER NOT NULL
);

-- kind of each control
CREATE TABLE ui_type (
    ui_name TEXT PRIMARY KEY,
    ui_type INTEGER NOT NULL
);

-- option values of a control (dialog lists); sch_use 0 = also listed outside schedules
CREATE TABLE uilist (
    ulid        INTEGER PRIMARY KEY,
    device_type TEXT    NOT NULL COLLATE NOCASE,
    ui_name     TEXT    NOT NULL,
    sch_use     INTEGER NOT NULL DEFAULT 0,
    text_kor    TEXT,
    text_en     TEXT,
    value       INTEGER NOT NULL
);

-- time zones offered at device registration, ordered by CAST(zone_id as int)
CREATE TABLE timezone (
    zone_id      TEXT PRIMARY KEY,
    country_code TEXT,
    zone_name    TEXT
);
