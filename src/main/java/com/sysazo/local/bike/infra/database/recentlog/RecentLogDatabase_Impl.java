/*
 * Gives Room the schema and wiring for a database with one table, recent_logs. The open delegate
 * creates, drops and validates that table at schema version 1, and its onOpen connects the
 * invalidation tracker to the new connection. Validation builds the expected table description and
 * compares it with the one read from disk, failing with both printed when they differ.
 * recentLogDao lazily builds one DAO that the whole database shares.
 */
package com.sysazo.local.bike.infra.database.recentlog;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;


import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import androidx.sqlite.SQLiteConnection;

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
        // The first argument is the schema version. The first string is the same value that
        // createAllTables writes into room_master_table.
        final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "facd801a9c625aaaca790b7e59aa18e5", "788b048dbfafc3561d527c73999710b4") {
            @Override
            public void createAllTables(final SQLiteConnection db) {
                // IF NOT EXISTS leaves an existing table untouched. heading and speed are the only
                // columns without NOT NULL, which matches the DAO binding NULL for them.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `recent_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `heading` INTEGER, `speed` INTEGER)");
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // OR REPLACE lets this run again without a conflict, overwriting the same row.
                SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'facd801a9c625aaaca790b7e59aa18e5')");
            }

            @Override
            public void dropAllTables(final SQLiteConnection db) {
                // Only recent_logs is dropped, and room_master_table stays in place.
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `recent_logs`");
            }

            @Override
            public void onCreate(final SQLiteConnection db) {
            }

            @Override
            public void onOpen(final SQLiteConnection db) {
                // Without this call, observers of recent_logs would not be told about changes made
                // through this connection.
                RecentLogDatabase_Impl.this.internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(final SQLiteConnection db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(final SQLiteConnection db) {
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(
                    final SQLiteConnection db) {
                final HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(8);
                // The third argument marks NOT NULL and the fourth the primary-key position: only
                // id has position 1, and only heading and speed allow null. These must agree with
                // the CREATE TABLE above, or a freshly created table would fail its own
                // validation.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, 1));
                columns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                columns.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                columns.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                columns.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, 1));
                columns.put("heading", new TableInfo.Column("heading", "INTEGER", false, 0, null, 1));
                columns.put("speed", new TableInfo.Column("speed", "INTEGER", false, 0, null, 1));
                final HashSet foreignKeys = new HashSet(0);
                final HashSet<TableInfo.Index> indices = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecentLogs = new TableInfo("recent_logs", columns, foreignKeys, indices);
                final TableInfo _existingRecentLogs = TableInfo.read(db, "recent_logs");
                // Any difference in columns, foreign keys or indices makes the open fail, with the
                // expected and found descriptions in the message.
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
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "recent_logs");
    }

    @Override
    public void clearAllTables() {
        // Empties recent_logs through the base class while leaving the schema and
        // room_master_table alone.
        super.performClear(false, "recent_logs");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The map is keyed by the DAO interface, and its value is the empty converter list.
        _typeConvertersMap.put(RecentLogDao.class, RecentLogDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // An empty set and an empty list mean that no automatic migrations are declared.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public RecentLogDao recentLogDao() {
        // The unlocked fast path relies on the field being volatile, so a thread that sees a
        // non-null value also sees a fully built DAO. The second null check inside the lock means
        // that two racing threads create only one instance.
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
