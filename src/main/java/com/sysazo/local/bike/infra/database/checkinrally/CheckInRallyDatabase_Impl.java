/*
 * Defines and checks the on-disk schema of the check-in database and hands out its DAO. The open
 * delegate creates CHECKED_IN_SPOT_T and room_master_table and drops the data table when asked. On
 * each open it compares the live table with the expected columns and reports any mismatch as a
 * failed validation. The invalidation tracker watches that single table, and checkInRally builds
 * the DAO lazily, once per database instance.
 */
package com.sysazo.local.bike.infra.database.checkinrally;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckInRallyDatabase_Impl extends CheckInRallyDatabase {
  // Marked volatile so that a thread which sees a non-null value also sees the fully built DAO
  // behind it.
  private volatile CheckInRallyDao _checkInRallyDao;

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // This is schema version 1. The first string is the same value that createAllTables writes
    // into room_master_table.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "d4a0cbb08ddcb784cad00117410df8b5", "0bb3ede350d5dfd851210d48edd456a2") {
      @Override
      public void createAllTables(final SQLiteConnection connection) {
        // IF NOT EXISTS lets these statements run on a file that already has the tables without
        // error. INSERT OR REPLACE keeps a single row under key 42 instead of adding one per run.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CHECKED_IN_SPOT_T` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `RALLY_ID` TEXT NOT NULL, `RALLY_SPOT_ID` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd4a0cbb08ddcb784cad00117410df8b5')");
      }

      @Override
      public void dropAllTables(final SQLiteConnection connection) {
        // Only the data table is dropped; room_master_table stays.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CHECKED_IN_SPOT_T`");
      }

      @Override
      public void onCreate(final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(final SQLiteConnection connection) {
        // Starts change tracking on each opened connection, so the tracker built in
        // createInvalidationTracker can notice later writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(final SQLiteConnection connection) {
      }

      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          final SQLiteConnection connection) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(3);
        // true marks a NOT NULL column, and the 1 on ID gives its primary-key position, matching
        // the CREATE TABLE above. Any change to that statement must be copied here, or validation
        // fails.
        _columns.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, 1));
        _columns.put("RALLY_ID", new TableInfo.Column("RALLY_ID", "TEXT", true, 0, null, 1));
        _columns.put("RALLY_SPOT_ID", new TableInfo.Column("RALLY_SPOT_ID", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeys = new HashSet(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckedInSpotT = new TableInfo("CHECKED_IN_SPOT_T", _columns, _foreignKeys, _indices);
        final TableInfo _existingCheckedInSpotT = TableInfo.read(connection, "CHECKED_IN_SPOT_T");
        // TableInfo.read returns the live table's shape. Any difference in columns, types,
        // nullability or key gives a failed result that carries both descriptions.
        if (!_infoCheckedInSpotT.equals(_existingCheckedInSpotT)) {
          return new RoomOpenDelegate.ValidationResult(false, "CHECKED_IN_SPOT_T(com.sysazo.local.bike.infra.database.checkinrally.data.CheckedInSpotEntity).\n"
                  + " Expected:\n" + _infoCheckedInSpotT + "\n"
                  + " Found:\n" + _existingCheckedInSpotT);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only CHECKED_IN_SPOT_T is tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CHECKED_IN_SPOT_T");
  }

  @Override
  public void clearAllTables() {
    performClear(false, "CHECKED_IN_SPOT_T");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CheckInRallyDao.class, CheckInRallyDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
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
  public CheckInRallyDao checkInRally() {
    // Double-checked locking: the read without a lock serves the usual case, and the second null
    // check under the lock stops two threads from each building a DAO.
    if (_checkInRallyDao != null) {
      return _checkInRallyDao;
    } else {
      synchronized(this) {
        if(_checkInRallyDao == null) {
          _checkInRallyDao = new CheckInRallyDao_Impl(this);
        }
        return _checkInRallyDao;
      }
    }
  }
}
