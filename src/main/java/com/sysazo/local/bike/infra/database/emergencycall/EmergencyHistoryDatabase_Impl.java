/*
 * Describes the schema of the emergency call history database, checks it against the stored file
 * on open, and hands out its single DAO. createAllTables builds emergency_call_history and
 * room_master_table. The history table has a self-increasing key, a required completion time and
 * flag, and an optional position and reason. onValidateSchema rebuilds that shape in memory and
 * compares it with what TableInfo.read finds. Clearing, invalidation tracking and the DAO all
 * refer to that one table name.
 */
package com.sysazo.local.bike.infra.database.emergencycall;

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
public final class EmergencyHistoryDatabase_Impl extends EmergencyHistoryDatabase {
  // The fast path reads this without a lock, so it is volatile to make a DAO set by one thread
  // fully visible to the others.
  private volatile EmergencyHistoryDao _emergencyHistoryDao;

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // This is schema version 1. The first string matches the value written into room_master_table
    // below.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "726231f805cf84a2d658eb7b2adfdfda", "a0f16c10314123392cbf5437c0085b85") {
      @Override
      public void createAllTables(final SQLiteConnection connection) {
        // latitude, longitude and reason have no NOT NULL, so they accept NULL; the other three
        // columns reject it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `emergency_call_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `completed_at` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `reason` TEXT, `is_auto` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE lets this run again and again while keeping a single row under key 42.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '726231f805cf84a2d658eb7b2adfdfda')");
      }

      @Override
      public void dropAllTables(final SQLiteConnection connection) {
        // room_master_table is left in place; only the history table is removed.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `emergency_call_history`");
      }

      @Override
      public void onCreate(final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(final SQLiteConnection connection) {
        // Hooks the invalidation tracker into each newly opened connection, so writes to
        // emergency_call_history can be detected.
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
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(6);
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columns.put("completed_at", new TableInfo.Column("completed_at", "INTEGER", true, 0, null, 1));
        // false here mirrors the nullable latitude, longitude and reason columns, and true for id,
        // completed_at and is_auto mirrors NOT NULL. Only id has primary-key position 1.
        _columns.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columns.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        _columns.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, 1));
        _columns.put("is_auto", new TableInfo.Column("is_auto", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeys = new HashSet(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmergencyCallHistory = new TableInfo("emergency_call_history", _columns, _foreignKeys, _indices);
        final TableInfo _existingEmergencyCallHistory = TableInfo.read(connection, "emergency_call_history");
        // Any drift between the expected and the live table, such as a changed type or
        // nullability, gives a failed result whose message shows both.
        if (!_infoEmergencyCallHistory.equals(_existingEmergencyCallHistory)) {
          return new RoomOpenDelegate.ValidationResult(false, "emergency_call_history(com.sysazo.local.bike.infra.database.emergencycall.EmergencyHistoryEntity).\n"
                  + " Expected:\n" + _infoEmergencyCallHistory + "\n"
                  + " Found:\n" + _existingEmergencyCallHistory);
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
    // Empty shadow-table and view maps leave emergency_call_history as the only tracked table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "emergency_call_history");
  }

  @Override
  public void clearAllTables() {
    // performClear is given only this table name, so room_master_table is not listed for clearing.
    performClear(false, "emergency_call_history");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EmergencyHistoryDao.class, EmergencyHistoryDao_Impl.getRequiredConverters());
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
  public EmergencyHistoryDao emergencyCallHistoryDao() {
    // The second check inside the synchronized block covers two threads that both saw null. Only
    // the first to take the lock builds the DAO, and later calls return that same instance.
    if (_emergencyHistoryDao != null) {
      return _emergencyHistoryDao;
    } else {
      synchronized(this) {
        if(_emergencyHistoryDao == null) {
          _emergencyHistoryDao = new EmergencyHistoryDao_Impl(this);
        }
        return _emergencyHistoryDao;
      }
    }
  }
}
