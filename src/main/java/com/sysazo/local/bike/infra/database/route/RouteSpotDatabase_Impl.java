/*
 * Provides the Room database for the single table ROUTE_SEARCH_SPOT_T. It creates, drops and
 * validates that table's schema, watches it for invalidation, and hands out one shared
 * RouteSpotDao. Room calls the open delegate's hooks to create tables on a new file, compare the
 * stored schema with the expected column list, and start invalidation tracking in onOpen. No
 * auto-migrations or auto-migration specs are declared.
 */
package com.sysazo.local.bike.infra.database.route;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;



import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RouteSpotDatabase_Impl extends RouteSpotDatabase {
    /**
     * volatile makes the DAO reference built in routeSpot visible to other threads once it is set,
     * so a reader outside the lock never sees a half-built object.
     */
    private volatile RouteSpotDao _routeSpotDao;

    @Override
    public void clearAllTables() {
        // false means there are no foreign keys to handle while clearing, which matches the empty
        // foreign key set in the schema check.
        performClear(false, "ROUTE_SEARCH_SPOT_T");
    }

    @Override
    public RoomOpenDelegate createOpenDelegate() {
        // The first hash is the same identity written into room_master_table below. The two must
        // stay equal for the stored schema identity to match.
        return new RoomOpenDelegate(6, "cf4d19ba0b1b8eb3de6364ca9aa7bab4", "0ef0a4fddd5994d8ce3ac598a51c3873") {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                // IF NOT EXISTS lets this run without error on a file that already has the table.
                // The column types and NOT NULL flags here must agree with onValidateSchema and
                // the DAO's bindings.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ROUTE_SEARCH_SPOT_T` (`index` INTEGER NOT NULL, `lat` INTEGER, `lon` INTEGER, `name` TEXT, `spot_search_type` INTEGER NOT NULL, `road_category` INTEGER, `code` TEXT, `node_id` TEXT, `intersection_id` TEXT, `is_exclude_tunnel` INTEGER NOT NULL, `address_code` TEXT, `section_priority_id` INTEGER, `touring_road_id` TEXT, `end_lat` INTEGER, `end_lon` INTEGER, PRIMARY KEY(`index`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf4d19ba0b1b8eb3de6364ca9aa7bab4')");
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ROUTE_SEARCH_SPOT_T`");
            }

            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                RouteSpotDatabase_Impl.this.internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
                // Drops FTS sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                HashMap hashMap = new HashMap(15);
                // Each Column gives the name, SQL type, NOT NULL flag, primary key position and
                // default. index is the only key column, at position 1, and a difference in any of
                // these fails validation.
                hashMap.put("index", new TableInfo.Column("index", "INTEGER", true, 1, null, 1));
                hashMap.put("lat", new TableInfo.Column("lat", "INTEGER", false, 0, null, 1));
                hashMap.put("lon", new TableInfo.Column("lon", "INTEGER", false, 0, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                hashMap.put("spot_search_type", new TableInfo.Column("spot_search_type", "INTEGER", true, 0, null, 1));
                hashMap.put("road_category", new TableInfo.Column("road_category", "INTEGER", false, 0, null, 1));
                hashMap.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                hashMap.put("node_id", new TableInfo.Column("node_id", "TEXT", false, 0, null, 1));
                hashMap.put("intersection_id", new TableInfo.Column("intersection_id", "TEXT", false, 0, null, 1));
                hashMap.put("is_exclude_tunnel", new TableInfo.Column("is_exclude_tunnel", "INTEGER", true, 0, null, 1));
                hashMap.put("address_code", new TableInfo.Column("address_code", "TEXT", false, 0, null, 1));
                hashMap.put("section_priority_id", new TableInfo.Column("section_priority_id", "INTEGER", false, 0, null, 1));
                hashMap.put("touring_road_id", new TableInfo.Column("touring_road_id", "TEXT", false, 0, null, 1));
                hashMap.put("end_lat", new TableInfo.Column("end_lat", "INTEGER", false, 0, null, 1));
                hashMap.put("end_lon", new TableInfo.Column("end_lon", "INTEGER", false, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                TableInfo expected = new TableInfo("ROUTE_SEARCH_SPOT_T", hashMap, foreignKeys, indices);
                TableInfo existing = TableInfo.read(connection, "ROUTE_SEARCH_SPOT_T");
                // A mismatch returns an invalid result whose message shows both the expected and
                // the found table. A match returns a valid result with no message.
                return !expected.equals(existing) ? new RoomOpenDelegate.ValidationResult(false, "ROUTE_SEARCH_SPOT_T(com.sysazo.local.bike.infra.database.route.data.RouteSearchSpot).\n Expected:\n" + expected + "\n Found:\n" + existing) : new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views, so only
        // ROUTE_SEARCH_SPOT_T is observed.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "ROUTE_SEARCH_SPOT_T");
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return new ArrayList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Maps the DAO to its empty converter list, so Room has no converter instances to supply.
        hashMap.put(RouteSpotDao.class, RouteSpotDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public RouteSpotDao routeSpot() {
        RouteSpotDao routeSpotDao;
        // This is the fast path without locking once the DAO exists. The second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (_routeSpotDao != null) {
            return _routeSpotDao;
        }
        synchronized (this) {
            if (_routeSpotDao == null) {
                _routeSpotDao = new RouteSpotDao_Impl(this);
            }
            routeSpotDao = _routeSpotDao;
        }
        return routeSpotDao;
    }
}
