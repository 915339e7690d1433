/*
 * Defines the SQLite schema and open-time behaviour of a Room database holding one table,
 * emergency_call_history. Room calls the open delegate to create the table and record the schema's
 * identity hash, to check an existing table against the expected columns, and to start change
 * tracking when a connection opens. The invalidation tracker and the DAO both hold this database
 * instance. The DAO is built lazily, at most once, however many threads ask for it.
 */
package com.sysazo.database.emergencycall;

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
public final class EmergencyHistoryDatabase_Impl extends EmergencyHistoryDatabase {
  // Volatile so that a DAO assigned inside the lock in emergencyHistoryDao is fully visible to
  // threads that read the field on the unlocked fast path.
  private volatile EmergencyHistoryDao _emergencyHistoryDao;

  @Override
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version is 1; the first hash is the same string that createAllTables writes into
    // room_master_table, so the two must stay identical for Room's identity check to pass.
    return new RoomOpenDelegate(1, "726231f805cf84a2d658eb7b2adfdfda", "a0f16c10314123392cbf5437c0085b85") {
      @Override
      public void createAllTables(final SQLiteConnection db) {
        // latitude, longitude and reason may be NULL while completed_at and is_auto may not; these
        // flags must agree with the columns built in onValidateSchema or validation fails.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `emergency_call_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `completed_at` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `reason` TEXT, `is_auto` INTEGER NOT NULL)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed key 42 with INSERT OR REPLACE keeps exactly one identity row, so running this
        // again overwrites the hash instead of adding a second row.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '726231f805cf84a2d658eb7b2adfdfda')");
      }

      @Override
      public void dropAllTables(final SQLiteConnection db) {
        // Only the entity table is dropped; room_master_table stays and is rewritten by
        // createAllTables.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `emergency_call_history`");
      }

      @Override
      public void onCreate(final SQLiteConnection db) {
      }

      @Override
      public void onOpen(final SQLiteConnection db) {
        // Sets up change tracking on this connection so that observers of emergency_call_history
        // are notified of later writes.
        EmergencyHistoryDatabase_Impl.this.internalInitInvalidationTracker(db);
      }

      @Override
      public void onPostMigrate(final SQLiteConnection db) {
      }

      @Override
      public void onPreMigrate(final SQLiteConnection db) {
        // Runs before any migration step, so FTS sync triggers are cleared before tables are
        // altered.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares the existing table with the schema expected by the entity.
      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          final SQLiteConnection db) {
        final HashMap<String, TableInfo.Column> _columnsEmergencyCallHistory = new HashMap<String, TableInfo.Column>(6);
        // Arguments are name, declared type, NOT NULL, primary-key position (1 for id, 0 for the
        // rest), default value (none) and source; equals compares these fields column by column.
        _columnsEmergencyCallHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEmergencyCallHistory.put("completed_at", new TableInfo.Column("completed_at", "INTEGER", true, 0, null, 1));
        _columnsEmergencyCallHistory.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsEmergencyCallHistory.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        _columnsEmergencyCallHistory.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, 1));
        _columnsEmergencyCallHistory.put("is_auto", new TableInfo.Column("is_auto", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysEmergencyCallHistory = new HashSet(0);
        final HashSet _indicesEmergencyCallHistory = new HashSet(0);
        final TableInfo _infoEmergencyCallHistory = new TableInfo("emergency_call_history", _columnsEmergencyCallHistory, _foreignKeysEmergencyCallHistory, _indicesEmergencyCallHistory);
        // Reads the live table from the connection; if the table is missing, the result has no
        // columns and the comparison below fails.
        final TableInfo _existingEmergencyCallHistory = TableInfo.read(db, "emergency_call_history");
        if (!_infoEmergencyCallHistory.equals(_existingEmergencyCallHistory)) {
          // The message names the table and its entity class and prints both schemas, so a
          // mismatch such as a nullable column that became NOT NULL can be seen directly.
          return new RoomOpenDelegate.ValidationResult(false, "emergency_call_history(com.sysazo.database.emergencycall.EmergencyHistoryEntity).\n"
                  + " Expected:\n" + _infoEmergencyCallHistory + "\n"
                  + " Found:\n" + _existingEmergencyCallHistory);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so the tracker watches emergency_call_history alone.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
        "emergency_call_history");
  }

  @Override
  protected Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys the DAO class to whatever converter classes its implementation declares, so Room can
    // check that they were supplied.
    _typeConvertersMap.put(EmergencyHistoryDao.class, EmergencyHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // An empty set and list here mean that no automatic migrations exist for this schema.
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
  public EmergencyHistoryDao emergencyHistoryDao() {
    // Fast path without locking once the DAO exists.
    if (_emergencyHistoryDao != null) {
      return _emergencyHistoryDao;
    } else {
      synchronized(this) {
        // A second check under the lock stops two threads that both saw null from building two DAO
        // instances.
        if(_emergencyHistoryDao == null) {
          _emergencyHistoryDao = new EmergencyHistoryDao_Impl(this);
        }
        return _emergencyHistoryDao;
      }
    }
  }
}
