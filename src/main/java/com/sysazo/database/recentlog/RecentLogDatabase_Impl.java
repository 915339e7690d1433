/*
 * Implements a Room database for location samples stored in a recent_logs table. The open delegate
 * creates the table along with Room's identity row, validates an existing table column by column,
 * and starts the invalidation tracker on each open. One DAO instance is built on first request and
 * reused after that, with locking only while it is first created.
 */
package com.sysazo.database.recentlog;

import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentLogDatabase_Impl extends RecentLogDatabase {
  // Volatile so that the unlocked read in recentLogDao sees a completely constructed DAO once
  // another thread has assigned it.
  private volatile RecentLogDao _recentLogDao;

  @Override
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 1 with two schema hashes; the first must equal the string stored in
    // room_master_table by createAllTables.
    return new RoomOpenDelegate(1, "facd801a9c625aaaca790b7e59aa18e5", "788b048dbfafc3561d527c73999710b4") {
      @Override
      public void createAllTables(final SQLiteConnection db) {
        // Coordinates and accuracy are REAL NOT NULL, while heading and speed are nullable
        // integers; any change here needs the matching change in onValidateSchema.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `recent_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `heading` INTEGER, `speed` INTEGER)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Key 42 plus INSERT OR REPLACE leaves one identity row however often this runs.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'facd801a9c625aaaca790b7e59aa18e5')");
      }

      @Override
      public void dropAllTables(final SQLiteConnection db) {
        // Drops only recent_logs, not the identity table.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `recent_logs`");
      }

      @Override
      public void onCreate(final SQLiteConnection db) {
      }

      @Override
      public void onOpen(final SQLiteConnection db) {
        // Registers change tracking on the opened connection, so reactive queries on recent_logs
        // refresh after writes.
        RecentLogDatabase_Impl.this.internalInitInvalidationTracker(db);
      }

      @Override
      public void onPostMigrate(final SQLiteConnection db) {
      }

      @Override
      public void onPreMigrate(final SQLiteConnection db) {
        // Clears FTS sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares the existing table with the schema expected by the entity.
      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          final SQLiteConnection db) {
        final HashMap<String, TableInfo.Column> _columnsRecentLogs = new HashMap<String, TableInfo.Column>(8);
        // Column arguments: name, type, NOT NULL, primary-key position, default, source; only id
        // has position 1, which marks it as the single primary-key column.
        _columnsRecentLogs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRecentLogs.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, 1));
        _columnsRecentLogs.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsRecentLogs.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsRecentLogs.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsRecentLogs.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, 1));
        // heading and speed are the only nullable columns, matching their CREATE TABLE definitions
        // without NOT NULL.
        _columnsRecentLogs.put("heading", new TableInfo.Column("heading", "INTEGER", false, 0, null, 1));
        _columnsRecentLogs.put("speed", new TableInfo.Column("speed", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysRecentLogs = new HashSet(0);
        final HashSet _indicesRecentLogs = new HashSet(0);
        final TableInfo _infoRecentLogs = new TableInfo("recent_logs", _columnsRecentLogs, _foreignKeysRecentLogs, _indicesRecentLogs);
        // Reads the table as it exists on disk; a missing table yields an empty column set, which
        // never equals the expected one.
        final TableInfo _existingRecentLogs = TableInfo.read(db, "recent_logs");
        if (!_infoRecentLogs.equals(_existingRecentLogs)) {
          // Failure text includes the entity class and both expected and found schemas for
          // diagnosing the mismatch.
          return new RoomOpenDelegate.ValidationResult(false, "recent_logs(com.sysazo.database.recentlog.RecentLogEntity).\n"
                  + " Expected:\n" + _infoRecentLogs + "\n"
                  + " Found:\n" + _existingRecentLogs);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty shadow-table and view maps leave recent_logs as the only tracked table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recent_logs");
  }

  @Override
  protected Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the converter classes that the DAO implementation requires.
    _typeConvertersMap.put(RecentLogDao.class, RecentLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // No automatic migration specs or migrations are defined.
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(
      final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public RecentLogDao recentLogDao() {
    // Returns the cached DAO without taking the lock.
    if (_recentLogDao != null) {
      return _recentLogDao;
    } else {
      synchronized(this) {
        // Re-checks under the lock so concurrent first callers share a single instance.
        if(_recentLogDao == null) {
          _recentLogDao = new RecentLogDao_Impl(this);
        }
        return _recentLogDao;
      }
    }
  }
}
