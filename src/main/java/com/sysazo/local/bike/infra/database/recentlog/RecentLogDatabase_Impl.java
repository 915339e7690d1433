package com.sysazo.local.bike.infra.database.recentlog;

import a7.n_2;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import app.sqlite.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RecentLogDatabase_Impl extends RecentLogDatabase {
    private volatile RecentLogDao _recentLogDao;

    @Override
    public RoomOpenDelegate createOpenDelegate() {
        // The schema version is 1. The first hash must equal the identity_hash written into
        // room_master_table below, so a schema change has to update both.
        final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "facd801a9c625aaaca790b7e59aa18e5", "78f2ec9150e3a5f95afbc257ac3e40c3") {
            @Override
            public void createAllTables(final b_2 db) {
                d7.a_2.a("CREATE TABLE IF NOT EXISTS `recent_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `heading` INTEGER, `speed` INTEGER)", db);
                // OR REPLACE on the fixed id 42 keeps room_master_table at a single row, even when
                // this runs again.
                d7.a_2.a("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", db);
                d7.a_2.a("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'facd801a9c625aaaca790b7e59aa18e5')", db);
            }

            @Override
            public void dropAllTables(final b_2 db) {
                // Only recent_logs is dropped here; room_master_table stays.
                d7.a_2.a("DROP TABLE IF EXISTS `recent_logs`", db);
            }

            @Override
            public void onCreate(final b_2 db) {
            }

            @Override
            public void onOpen(final b_2 db) {
                // The tracker is set up on every open, so observers are told about writes to
                // recent_logs.
                RecentLogDatabase_Impl.this.internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(final b_2 db) {
                a7.b_2.a(db);
            }

            @Override
            public void onPostMigrate(final b_2 db) {
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(
                    final b_2 db) {
                // These entries must match the CREATE TABLE above column by column. Heading and
                // speed are the only ones marked false, matching their missing NOT NULL.
                final HashMap<String, n_2.a_2> columns = new HashMap<String, n_2.a_2>(8);
                columns.put("id", new n_2.a_2(1, "id", "INTEGER", null, true, 1));
                columns.put("sessionId", new n_2.a_2(0, "sessionId", "INTEGER", null, true, 1));
                columns.put("timestamp", new n_2.a_2(0, "timestamp", "INTEGER", null, true, 1));
                columns.put("latitude", new n_2.a_2(0, "latitude", "REAL", null, true, 1));
                columns.put("longitude", new n_2.a_2(0, "longitude", "REAL", null, true, 1));
                columns.put("accuracy", new n_2.a_2(0, "accuracy", "REAL", null, true, 1));
                columns.put("heading", new n_2.a_2(0, "heading", "INTEGER", null, false, 1));
                columns.put("speed", new n_2.a_2(0, "speed", "INTEGER", null, false, 1));
                final HashSet foreignKeys = new HashSet(0);
                final HashSet<n_2.d_2> indices = new HashSet<n_2.d_2>(0);
                final n_2 _infoRecentLogs = new n_2("recent_logs", columns, foreignKeys, indices);
                final n_2 _existingRecentLogs = n_2.b_2.a("recent_logs", db);
                // Any difference fails the open and reports the expected and found table
                // descriptions side by side.
                if (!_infoRecentLogs.equals(_existingRecentLogs)) {
                    return new RoomOpenDelegate.ValidationResult(false, "recent_logs(com.sysazo.local.bike.infra.database.recentlog.RecentLogEntity).\n"
                            + " Expected:\n" + _infoRecentLogs + "\n"
                            + " Found:\n" + _existingRecentLogs);
                }
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
        return _openDelegate;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        // recent_logs is the only tracked table; there are no shadow tables and no views.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "recent_logs");
    }

    @Override
    public void clearAllTables() {
        super.performClear(false, "recent_logs");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(RecentLogDao.class, RecentLogDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<y6.a_2> getAutoMigrations(
            final Map<Class<Object>, Object> autoMigrationSpecs) {
        final List<y6.a_2> _autoMigrations = new ArrayList<y6.a_2>();
        return _autoMigrations;
    }

    @Override
    public RecentLogDao recentLogDao() {
        // This is double-checked locking. The field is volatile, so a thread that skips the lock
        // still sees a fully built DAO, and at most one DAO is created per database.
        if (_recentLogDao != null) {
            return _recentLogDao;
        } else {
            synchronized(this) {
                if(_recentLogDao == null) {
                    _recentLogDao = new RecentLogDao_Impl(this);
                }
                return _recentLogDao;
            }
        }
    }
}
