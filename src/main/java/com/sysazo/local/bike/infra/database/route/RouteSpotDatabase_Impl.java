package com.sysazo.local.bike.infra.database.route;

import dbutil.DbUtil;
import dbutil.TableInfo;

import text.BooleanLabelFormatter;
import text.Strings;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import migration.Migration;

import app.sqlite.ContinuationCallback;
import app.sqlite.SqliteUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database holding the single table ROUTE_SEARCH_SPOT_T, plus the lazily built DAO for it.
 */
public final class RouteSpotDatabase_Impl extends RouteSpotDatabase {
    private volatile RouteSpotDao _routeSpotDao;

    @Override
    public void clearAllTables() {
        performClear(false, "ROUTE_SEARCH_SPOT_T");
    }

    @Override
    public RoomOpenDelegate createOpenDelegate() {
        // Schema version 6. The first hash is the same value createAllTables stores in
        // room_master_table. A schema change must keep the table definition, this hash and that
        // stored value in step.
        return new RoomOpenDelegate(6, "cf4d19ba0b1b8eb3de6364ca9aa7bab4", "0e1bdeb399d6191026f6903236e5a453") {
            @Override
            public void createAllTables(ContinuationCallback connection) {
                // Must match onValidateSchema column for column, or opening an existing database
                // fails validation.
                SqliteUtils.execute("CREATE TABLE IF NOT EXISTS `ROUTE_SEARCH_SPOT_T` (`index` INTEGER NOT NULL, `lat` INTEGER, `lon` INTEGER, `name` TEXT, `spot_search_type` INTEGER NOT NULL, `road_category` INTEGER, `code` TEXT, `node_id` TEXT, `intersection_id` TEXT, `is_exclude_tunnel` INTEGER NOT NULL, `address_code` TEXT, `section_priority_id` INTEGER, `touring_road_id` TEXT, `end_lat` INTEGER, `end_lon` INTEGER, PRIMARY KEY(`index`))", connection);
                SqliteUtils.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection);
                // INSERT OR REPLACE on a fixed id keeps exactly one row, however often the tables
                // are created.
                SqliteUtils.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf4d19ba0b1b8eb3de6364ca9aa7bab4')", connection);
            }

            @Override
            public void dropAllTables(ContinuationCallback connection) {
                // Only the spot table is dropped; room_master_table stays.
                SqliteUtils.execute("DROP TABLE IF EXISTS `ROUTE_SEARCH_SPOT_T`", connection);
            }

            @Override
            public void onCreate(ContinuationCallback connection) {
            }

            @Override
            public void onOpen(ContinuationCallback connection) {
                // Invalidation tracking is set up on every open.
                RouteSpotDatabase_Impl.this.internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPostMigrate(ContinuationCallback connection) {
            }

            @Override
            public void onPreMigrate(ContinuationCallback connection) {
                DbUtil.prepareMigration(connection);
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(ContinuationCallback connection) {
                HashMap hashMap = new HashMap(15);
                // The first argument is 1 only for index, the primary key. The boolean is true
                // exactly for the NOT NULL columns of the CREATE TABLE statement.
                hashMap.put("index", new TableInfo.Column(1, "index", "INTEGER", null, true, 1));
                hashMap.put("lat", new TableInfo.Column(0, "lat", "INTEGER", null, false, 1));
                hashMap.put("lon", new TableInfo.Column(0, "lon", "INTEGER", null, false, 1));
                hashMap.put("name", new TableInfo.Column(0, "name", "TEXT", null, false, 1));
                hashMap.put("spot_search_type", new TableInfo.Column(0, "spot_search_type", "INTEGER", null, true, 1));
                hashMap.put("road_category", new TableInfo.Column(0, "road_category", "INTEGER", null, false, 1));
                hashMap.put("code", new TableInfo.Column(0, "code", "TEXT", null, false, 1));
                hashMap.put("node_id", new TableInfo.Column(0, "node_id", "TEXT", null, false, 1));
                hashMap.put("intersection_id", new TableInfo.Column(0, "intersection_id", "TEXT", null, false, 1));
                hashMap.put("is_exclude_tunnel", new TableInfo.Column(0, "is_exclude_tunnel", "INTEGER", null, true, 1));
                hashMap.put("address_code", new TableInfo.Column(0, "address_code", "TEXT", null, false, 1));
                hashMap.put("section_priority_id", new TableInfo.Column(0, "section_priority_id", "INTEGER", null, false, 1));
                hashMap.put("touring_road_id", new TableInfo.Column(0, "touring_road_id", "TEXT", null, false, 1));
                hashMap.put("end_lat", new TableInfo.Column(0, "end_lat", "INTEGER", null, false, 1));
                HashSet foreignKeys = BooleanLabelFormatter.putAndCreateSet(hashMap, "end_lon", new TableInfo.Column(0, "end_lon", "INTEGER", null, false, 1), 0);
                // The table has no indices, so the expected set is empty.
                HashSet indices = new HashSet(0);
                TableInfo expected = new TableInfo("ROUTE_SEARCH_SPOT_T", hashMap, foreignKeys, indices);
                TableInfo existing = TableInfo.Reader.read("ROUTE_SEARCH_SPOT_T", connection);
                // A mismatch reports both the expected and the found table description. Equal
                // tables pass with no message.
                return !expected.equals(existing) ? new RoomOpenDelegate.ValidationResult(false, Strings.concat("ROUTE_SEARCH_SPOT_T(com.sysazo.local.bike.infra.database.route.data.RouteSearchSpot).\n Expected:\n", expected, "\n Found:\n", existing)) : new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Only ROUTE_SEARCH_SPOT_T is tracked; both maps are empty.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "ROUTE_SEARCH_SPOT_T");
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<Object>, Object> map) {
        // No automatic migrations are defined. Each call returns a new empty list.
        return new ArrayList();
    }

    @Override
    public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(RouteSpotDao.class, RouteSpotDao_Impl.getRequiredConverters());
        return hashMap;
    }

    /**
     * Double-checked locking on the volatile field gives one DAO per database instance. Once the
     * field is set, the fast path skips the lock.
     */
    @Override
    public RouteSpotDao routeSpot() {
        RouteSpotDao routeSpotDao;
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
